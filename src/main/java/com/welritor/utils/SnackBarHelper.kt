/*
 * Restyles a given Snackbar in place: it adds margins around its view, sets a rounded background
 * tinted with the given color, and sets an elevation of 6.
 */
package com.welritor.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.welritor.R
import kotlin.jvm.JvmStatic

object SnackBarHelper {

    @JvmStatic
    fun configSnackbar(context: Context, snack: Snackbar, bgColor: Int) {
        addMargins(snack)
        setRoundBordersBg(context, snack, bgColor)
        ViewCompat.setElevation(snack.view, 6f)
    }


    private fun addMargins(snack: Snackbar) {
        // The cast requires FrameLayout params on the snackbar view, or it throws
        // ClassCastException; the margins are raw pixels, not dp.
        val layoutParams = snack.view.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(25, 50, 25, 100)
        snack.view.layoutParams = layoutParams
        snack.view.layoutParams = layoutParams
    }

    private fun setRoundBordersBg(context: Context, snackbar: Snackbar, bgColor: Int) {
        snackbar.view.background = ContextCompat.getDrawable(context, R.drawable.shape_snackbar)
        // The shape_snackbar resource must inflate to a GradientDrawable for this cast to succeed.
        val drawable = snackbar.view.background as GradientDrawable
        drawable.setColor(bgColor)
    }

}
