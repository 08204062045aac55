package com.welritor.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Install-referrer values (referral code and utm_* fields) kept in their own file, so
 * SharedPref.clearPrf does not remove them; only clearPrefValues does.
 */
object NonRemovedSharedPref {
    private fun getPrefs(context: Context): SharedPreferences {
        // The file name must stay the same, or values already stored are no longer found.
        return context.getSharedPreferences("non_removed_pref", Context.MODE_PRIVATE)
    }

    /**
     * The referral code stored by ReferrerInstallationUtil, or "" when none was received.
     */
    fun getReferer(context: Context): String {
        // The elvis turns the platform String? into the non-null return.
        return getPrefs(context).getString("referral_code", "") ?: ""
    }

    /**
     * Returns null for a key never stored.
     */
    fun getUTMData(context: Context, key: String): String? {
        return getPrefs(context).getString(key, null)
    }

    fun setUTMData(context: Context, key: String, value: String?) {
        // apply writes asynchronously. A null value removes the key.
        getPrefs(context).edit().putString(key, value).apply()
    }

    fun clearPrefValues(context: Context) {
        getPrefs(context).edit().clear().apply()
    }
}
