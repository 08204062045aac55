/*
 * Decides whether to tell the caller that a newer app version exists, by comparing a Firebase
 * Remote Config value against a built-in version number. Callers go through with(context),
 * optionally set a listener with onUpdateNeeded, then call check(), which builds the checker and
 * runs it at once. The check only reads the values the Remote Config instance already holds and
 * triggers no fetch. Snoozing depends on two SharedPref keys that this class reads but never
 * writes.
 */
package com.welritor.utils

import android.content.Context
import android.text.format.DateUtils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ForceUpdateChecker(
    private val context: Context,
    private val onUpdateNeededListener: OnUpdateNeededListener?
) {

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(forceUpdateRequired: Boolean)
    }

    companion object {

        const val CURRENT_VERSION = "current_version"
        const val FORCE_UPDATE_REQUIRED = "force_update_required"
        @JvmStatic
        fun with(context: Context): Builder {
            return Builder(context)
        }
    }

    /**
     * For check app update status
     */
    fun check() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // With no value available for the key, getLong gives 0, which is never above 34, so no
        // update is reported.
        val latestAppVersion = firebaseRemoteConfig.getLong(CURRENT_VERSION).toInt()

        var isForceUpdate = firebaseRemoteConfig.getBoolean(FORCE_UPDATE_REQUIRED)

        // Example: a remote value of 35 against the built-in 34 goes on to notify, while 34 or
        // lower stops here; without a listener nothing happens at all.
        if (latestAppVersion > appVersion) {
            if (onUpdateNeededListener != null) {
                if (SharedPref.getPrefBoolean(
                        context,
                        "is_click_on_not_now"
                    )
                ) {
                    // After the user chose not now, the prompt is repeated only when the stored
                    // millisecond timestamp does not fall on today.
                    if (!DateUtils.isToday(
                            SharedPref.getPrefLong(
                                context,
                                "last_checked_date"
                            )
                        )
                    ) {
                        onUpdateNeededListener.onUpdateNeeded(isForceUpdate)
                    }
                } else {
                    onUpdateNeededListener.onUpdateNeeded(isForceUpdate)
                }
            }
        }
    }

    /**
     * Fixed at 34 rather than read from the installed package, so this is the number the remote
     * value is compared to.
     */
    private val appVersion: Int
        get() = 34

    class Builder(private val context: Context) {

        private var onUpdateNeededListener: OnUpdateNeededListener? = null

        fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener?): Builder {
            this.onUpdateNeededListener = onUpdateNeededListener
            return this
        }

        fun build(): ForceUpdateChecker {
            return ForceUpdateChecker(context, onUpdateNeededListener)
        }

        /**
         * Unlike build(), this runs the check immediately before returning the checker.
         */
        fun check(): ForceUpdateChecker {
            val forceUpdateChecker = build()
            forceUpdateChecker.check()
            return forceUpdateChecker
        }
    }
}
