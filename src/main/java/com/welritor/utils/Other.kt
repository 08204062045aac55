/*
 * Groups stateless helpers that callers use one at a time: setting a view's bottom margin, tinting
 * an order-status badge and its icon glyph, formatting a millisecond span as a countdown,
 * converting dp to pixels, and scaling a bitmap so its longer side equals a given size. No state
 * is shared; each reads only its arguments and the context passed in.
 */
package com.welritor.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welritor.R
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

object Other {

    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Int) {
        // Only views whose layout params carry margins are changed, and left, top and right
        // margins keep their values; any other params type leaves the view untouched.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottomMargin)
            view.requestLayout()
        }
    }

    @JvmStatic
    fun OrderStatusChange(activity: Activity, llBg: View, tvStatus: TextView, tvStatusIcon: TextView, status: String?, strStatusIcon: String?) {
        tvStatus.text = status
        // strStatusIcon is read as a hex code point and wrapped in an HTML character entity, so
        // the icon font glyph shows as one character.
        tvStatusIcon.text = Html.fromHtml("&#x" + strStatusIcon + ";")
        // The cast requires llBg's background to be a GradientDrawable, otherwise
        // ClassCastException is thrown; setColor tints its fill, and a null status falls to the
        // else branch.
        val drawable = llBg.background as GradientDrawable

        when (status?.lowercase(Locale.getDefault())) {
            "pending" -> drawable.setColor(ContextCompat.getColor(activity, R.color.pending))
            "confirmed" -> drawable.setColor(ContextCompat.getColor(activity, R.color.confirmed))
            "shipped", "ready for pickup" -> drawable.setColor(ContextCompat.getColor(activity, R.color.shipped))
            "completed" -> drawable.setColor(ContextCompat.getColor(activity, R.color.completed))
            "cancelled" -> drawable.setColor(ContextCompat.getColor(activity, R.color.canceled))
            "invalid" -> {
                drawable.setColor(ContextCompat.getColor(activity, R.color.Invalid))
            }
            else -> {
                drawable.setColor(ContextCompat.getColor(activity, R.color.clrBlue))
                tvStatusIcon.text = ""
            }
        }
    }


    @JvmStatic
    fun formatTimeRemaining(startDate: Long, endDate: Long): String {
        Log.e("date", "")

        //milliseconds
        val timeRemaining = endDate - startDate

        // Each unit comes from Long integer division before the modulus, so parts are whole:
        // 90061000 ms gives 1 s, 1 m, 1 h and 1 d.
        val seconds = (timeRemaining / 1000).toDouble() % 60
        val minutes = (timeRemaining / (1000 * 60)).toDouble() % 60
        val hours = (timeRemaining / (1000 * 60 * 60)).toDouble() % 24
        val days = (timeRemaining / (1000 * 60 * 60 * 24)).toDouble()

        val f = DecimalFormat("00")
        var time = ""

        // Leading zero units are dropped: 90061000 ms prints "01d : 01h : 01m : 01s", while 61000
        // ms prints "01m : 01s".
        if (days.toLong() != 0L) {
            time = f.format(days.toLong()) + "d : " + f.format(hours.toLong()) + "h : " + f.format(minutes.toLong()) + "m : " + f.format(seconds.toLong()) + "s"
        } else if (hours.toLong() != 0L) {
            time = f.format(hours.toLong()) + "h : " + f.format(minutes.toLong()) + "m : " + f.format(seconds.toLong()) + "s"
        } else {
            time = f.format(minutes.toLong()) + "m : " + f.format(seconds.toLong()) + "s"
        }

        return time
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // 160 dpi is the baseline density, so on a 480 dpi screen 10 dp becomes 30 px.
        return dp * (metrics.densityDpi / 160f)
    }

    @JvmStatic
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        // The longer side becomes maxSize and the other follows the aspect ratio: 2000x1000 with
        // maxSize 500 gives 500x250. Square and portrait images take the else branch, and smaller
        // images are enlarged the same way.
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
}
