/*
 * Builds a short toast whose custom card layout shows the given message, background colour, icon
 * text and icon colour. The caller still has to call show().
 */
package com.welritor.support

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.welritor.R

class CustomToast(activity: Context?, msg: String?, bgColor: Int, fontIconColor: Int, fontIcon: String?) : Toast(activity) {


    init {
        var layout = LayoutInflater.from(activity).inflate(R.layout.toast_custom, null)

        layout?.apply {
            var cardLayout = findViewById<CardView>(R.id.llMain)
            cardLayout.setCardBackgroundColor(bgColor)
            var tvMsg = findViewById<TextView>(R.id.tvMsg)
            tvMsg.text = msg
            var tvFontIcon = findViewById<TextView>(R.id.tvFontIcon)
            tvFontIcon.text = fontIcon
            tvFontIcon.setTextColor(fontIconColor)


        }

        // The toast sits at the bottom and stretches across the width, offset 100 px horizontally
        // and 50 px up from the bottom edge.
        this.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 100, 50)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
    }

}
