/*
 * Sets up the app process: it initialises the Facebook and Firebase SDKs, turns on crash
 * reporting, and loads Remote Config with local defaults before it fetches server values. The
 * companion object holds shared constants and small string helpers that any class can call without
 * an App instance.
 */
package com.welritor

import android.app.Application
import android.util.Log
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(getApplicationContext())
        // Firebase is initialised before the Crashlytics and Remote Config instances below are
        // requested.
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val time: Long = 60
        val defaultValues=HashMap<String,Any>()
        defaultValues.put("force_update_required",false)
        defaultValues.put("current_version",34)
        defaultValues.put("static_redirection_type",true)
        remoteConfig.setDefaultsAsync(defaultValues)
        // A cached result up to 60 seconds old can be reused. Fetched values reach readers only
        // after activate(); until then the defaults above apply.
        remoteConfig.fetch(time).addOnCompleteListener { task: Task<Void> ->
            if (task.isSuccessful) {
                Log.d(TAG, "remote config is fetched.")
                remoteConfig.activate()
            }
        }
    }

    companion object {
        var TAG = "App"
        var strMapKey = "YOUR_MAPS_API_KEY"
        var MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
        fun isNumeric(str: String): Boolean {
            return try {
                str.toDouble()
                true
            } catch (e: NumberFormatException) {
                false
            }
        }

        fun isEmptyString(strData: String?): Boolean {
            // Characters up to and including space are trimmed, so null, "" and " \t" all count as
            // empty.
            if (strData == null || strData.trim { it <= ' ' }.isEmpty()) {
                return true
            }
            return false
        }

        /**
         * Blank input becomes "". Any other input is returned untrimmed, so " a " stays " a ".
         */
        fun getString(strData: String?): String {
            if (strData == null || strData.trim { it <= ' ' }.isEmpty()) {
                return ""
            }
            return strData
        }
    }
}
