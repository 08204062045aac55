/*
 * Provides helpers for empty-text checks, number formatting, capitalisation and HTML parsing.
 */
package com.welritor.utils

import android.text.Spanned
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

object StringUtil {
    @JvmStatic
    fun checkIsEmpty(et: EditText): Boolean {
        return et.text.toString().isEmpty()
    }

    @JvmStatic
    fun checkIsEmpty(tv: TextView): Boolean {
        return tv.text.toString().isEmpty()
    }

    @JvmStatic
    fun commaFormateTwoDecimal(prc: Double?): String {
        // DecimalFormat uses only the last grouping interval, so this groups by three: 1234567.5
        // gives "1,234,567.50" in an English locale.
        val decimalFormat = DecimalFormat("##,##,##0.00")
        // A null value makes DecimalFormat.format throw IllegalArgumentException.
        return decimalFormat.format(prc)
    }

    @JvmStatic
    fun commaFormateTwoDecimal(prc: String): String {
        val decimalFormat = DecimalFormat("##,##,##0.00")
        return decimalFormat.format(prc.toDouble())
    }

    @JvmStatic
    fun commaFormate(prc: Double?): String {
        val decimalFormat = DecimalFormat("##,##,##0")
        return decimalFormat.format(prc)
    }

    @JvmStatic
    fun commaFormate(prc: String): String {
        val decimalFormat = DecimalFormat("##,##,##0")
        return decimalFormat.format(prc.toDouble())
    }

    @JvmStatic
    fun stringToTwoDecimal(prc: String): String {
        var v = prc
        try {
            // "3.456" becomes "3.46"; unparseable text is returned unchanged. The decimal
            // separator follows the default locale.
            v = String.format("%.2f", v.toDouble())
        } catch (e: Exception) {
        }
        return v
    }

    @JvmStatic
    fun stringToTwoDecimal(prc: Double): String {
        var v = ""
        try {
            v = String.format("%.2f", prc)
        } catch (e: Exception) {
            // If formatting fails, the result is the number's default string form.
            v += prc
        }
        return v
    }

    @JvmStatic
    fun capitlizeFirstChar(myString: String?): String? {
        // Just to check if the string is not empty
        return if (myString != null && myString.isNotEmpty()) {
            // "hELLO" becomes "Hello", using default-locale case rules; an empty or null input is
            // returned as is.
            myString.substring(0, 1).toUpperCase() + myString.substring(1).toLowerCase()
        } else myString
    }

    @JvmStatic
    fun getHtmlText(htmlData: String): Spanned {
        // Legacy mode puts block-level HTML elements on separate lines in the result.
        return HtmlCompat.fromHtml(htmlData, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
