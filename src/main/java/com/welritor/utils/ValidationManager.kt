/*
 * Validates form input by trimming text from an EditText and then checking emptiness, email
 * format, minimum length, password length and ten-character phone numbers. Each EditText overload
 * first trims through getEditTextValue, while the String overloads check their argument exactly as
 * given.
 */
package com.welritor.utils

import android.util.Patterns
import android.widget.EditText

import java.util.regex.Pattern

object ValidationManager {
    private const val EMAIL_PATTERN =
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"

    // Returns the EditText content with leading and trailing whitespace and control chars removed
    fun getEditTextValue(mEditText: EditText): String {
        val str: CharSequence = mEditText.text.toString()
        var end = str.length - 1
        var startFound = false
        var start = 0
        while (start <= end) {
            // One index serves both scans: it walks forward from the start until the first visible
            // character, then walks backward from the end.
            val index = if (!startFound) start else end
            // Any character whose code is at or below the space character counts as whitespace, so
            // tabs, newlines and other control characters are stripped too.
            val isWhitespace = str[index] <= ' '
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true
                } else {
                    start++
                }
            } else if (!isWhitespace) {
                break
            } else {
                end--
            }
        }
        // For "  " the forward scan leaves start at 2 and end at 1, so the result is
        // subSequence(2, 2), an empty string.
        return str.subSequence(start, end + 1).toString()
    }

    @JvmStatic
    fun isEmptyString(strData: String?): Boolean {
        // A string made only of spaces is not treated as empty here.
        return if (strData == null) {
            true
        } else {
            strData.length == 0
        }
    }

    @JvmStatic
    fun isEditTextValid(mEditText: EditText?): Boolean {
        return (mEditText != null) && getEditTextValue(mEditText).length > 0
    }


    @JvmStatic
    fun isValidEmail(mEditText: EditText): Boolean {
        val mData = getEditTextValue(mEditText)
        // This overload uses the local regex on the trimmed text, while the String overload below
        // uses the platform email pattern without trimming.
        return Pattern.compile(EMAIL_PATTERN).matcher(mData).matches()
    }


    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun isValidLength(value: String, minLength: Int): Boolean {
        return value.length >= minLength
    }

    @JvmStatic
    fun isValidPassWordLength(password: String): Boolean {
        return password.length >= 3
    }

    @JvmStatic
    fun isValidPassWordLength(mEditText: EditText): Boolean {
        val mData = getEditTextValue(mEditText)
        return mData.length >= 3
    }

    @JvmStatic
    fun isValidMobile(mEditText: EditText): Boolean {
        val mData = getEditTextValue(mEditText)
        // Exactly ten characters are required, and they must also match the platform phone
        // pattern.
        return mData.length == 10 && android.util.Patterns.PHONE.matcher(mData).matches()
    }

    @JvmStatic
    fun isValidMobile(mobile: String): Boolean {
        return mobile.length == 10 && android.util.Patterns.PHONE.matcher(mobile)
            .matches()
    }
}
