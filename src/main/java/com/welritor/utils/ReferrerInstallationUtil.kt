package com.welritor.utils

import android.content.Context
import java.net.URLDecoder

object ReferrerInstallationUtil {
    /**
     * Stores every key=value pair of the Play install referrer (for example
     * "utm_source=app&utm_medium=referral&utm_campaign=invite&utm_content=x&referral_code=AB12")
     * under its own key, so getUTMData reads the utm_* values and getReferer the referral_code.
     */
    fun setReferrerDataIntoPref(context: Context, referrerUrl: String?) {
        referrerUrl?.split("&")?.forEach {
            // limit = 2 keeps any "=" inside the value: "a=b=c" stores "b=c" under a.
            val pair = it.split("=", limit = 2)
            // Pairs with no "=" or an empty key are skipped. A repeated key keeps the last value.
            if (pair.size == 2 && pair[0].isNotEmpty()) {
                // Bad percent-encoding makes decode throw, so the raw text is stored instead. A
                // "+" decodes to a space.
                val value = runCatching { URLDecoder.decode(pair[1], "UTF-8") }.getOrDefault(pair[1])
                NonRemovedSharedPref.setUTMData(context, pair[0], value)
            }
        }
    }
}
