/*
 * Shows the splash screen and prepares app state before sending the user on to the next screen.
 * onCreate does four things: it reads a notification "type" from the launch extras, seeds "0"
 * login values for guests, carries over an FCM token stored by the old preferences file, and
 * assigns a device id. onResume sends the device details to the init-data API. A response with
 * status_code "1" stores the config and calls displaySplash, which waits 2000 ms and then routes
 * to a notification target, Home or onboarding. The initRequested flag ties the request and
 * navigation together so they run once per successful init.
 */
package com.welritor.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.DeviceInfoResponse
import com.welritor.api.response.InitDataResp
import com.welritor.utils.SharedPref
import com.welritor.utils.routeNotificationClick
import java.io.File
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Delay in milliseconds before navigating, converted to Long for postDelayed, so 2000
         * gives two seconds.
         */
        private const val TIME = 2000
    }

    var model: DeviceInfoResponse? = null
    private var notificationType: String? = null
    /**
     * True while a request is in flight and after a successful init. Callbacks reset it to false
     * on failure or a non-"1" status.
     */
    private var initRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
        // Only "type" is read here. A non-null value makes displaySplash take the notification
        // route, and the other fields are read from the extras at that time.
        if (intent.extras != null) {
            val extras = intent.extras
            notificationType = extras!!.getString("type")
        }
        // Guest sessions get "0" written for both access_token and user_id on every launch.
        if (!isLoginUser) {
            SharedPref.setPrefString(activity, "access_token", "0")
            SharedPref.setPrefString(activity, "user_id", "0")
        }
        val token = SharedPref.getPrefString(activity, "fcmToken")
        // Runs only while the current store has no token; a value in the old "prf_welritor" file
        // is copied over once, and any error just leaves the token empty.
        if (token.isEmpty()) { // carry over the token stored by the old preferences file
            try {
                val oldfcm = File(
                    "/data/data/com.welritor/shared_prefs/prf_welritor.xml"
                )
                if (oldfcm.exists()) {
                    val shr: SharedPreferences = getSharedPreferences("prf_welritor", MODE_PRIVATE)
                    val oldFCM = shr.getString("fcmToken", "")
                    if (oldFCM != null && oldFCM.isNotEmpty()) {
                        SharedPref.setPrefString(activity, "fcmToken", oldFCM)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val device_id = SharedPref.getPrefString(activity, "device_id")
        // The id is written only when empty, so it is generated once and reused afterwards. It
        // falls back to a random UUID when ANDROID_ID is null.
        if (device_id.isEmpty()) {
            var android_id: String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            if (android_id == null) {
                android_id = UUID.randomUUID().toString()
            }
            SharedPref.setPrefString(activity, "device_id", android_id)
        }
        // The subscription result is only logged, and startup continues whether it succeeds or
        // fails.
        FirebaseMessaging.getInstance().subscribeToTopic("global").addOnCompleteListener { task ->
            Log.d(
                "APPPPPPPPPPPPP",
                if (!task.isSuccessful) "Subcribe fail" else "Subcribe"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on resume unless a request is in flight or has already led to navigation, so a
        // return to this screen does not queue another delayed navigation.
        if (!initRequested) {
            initRequested = true
            callInitDataAPI()
        }
    }

    private fun displaySplash() {
        // Posts to the main looper so the screen change runs on the UI thread after the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (notificationType != null) {
                val param = JSONObject()
                // Each of the four fields becomes "" when its extra is missing. These lines read
                // the activity's intent, because the local intent declared below does not exist
                // yet.
                param.put("id", intent.extras?.getString("id") ?: "")
                param.put("url", intent.extras?.getString("url") ?: "")
                param.put("title", intent.extras?.getString("title") ?: "")
                param.put("slug", intent.extras?.getString("slug") ?: "")
                val intent = routeNotificationClick(activity, param, notificationType!!)
                intent.putExtra("from", "notification")
                startActivity(intent)
            } else {
                // The stored isOnboardingShow flag chooses between Home and the onboarding screen.
                if (SharedPref.getPrefBoolean(
                        activity,
                        "isOnboardingShow"
                    )
                ) {
                    startActivity(Intent(activity, HomeActivity::class.java))
                } else {
                    startActivity(
                        Intent(
                            activity,
                            OnBoardingScreenActivity::class.java
                        )
                    )
                }
            }
            try {
                // Closes this activity and the ones below it in the same task, falling back to
                // finish() if that throws.
                finishAffinity()
            } catch (e: Exception) {
                finish()
            }
        }, TIME.toLong())
    }

    private fun callInitDataAPI() {
        // Copies defaultParams() into a new map so adding device fields leaves the original
        // untouched. The "" + prefix turns each Build value into a String, matching the
        // HashMap<String, String> cast below.
        val map: MutableMap<String, Any?> = HashMap(defaultParams())
        map["device_name"] = "" + Build.BRAND
        map["device_model"] = "" + Build.MODEL
        map["device_manufacture"] = "" + Build.MANUFACTURER
        map["device_release"] = "" + Build.VERSION.RELEASE
        map["device_sdk_version"] = "" + Build.VERSION.SDK_INT
        ApiClient.getClient().initDataAPI(map as HashMap<String, String>).enqueue(RetrofitCallback(activity, object :
            Callback<InitDataResp> {
            override fun onResponse(call: Call<InitDataResp>, response: Response<InitDataResp>) {
                // Reset first so every outcome except success lets the next onResume retry. For
                // example, an HTTP 500 or status_code "0" leaves the flag false.
                initRequested = false
                if (response.isSuccessful) {
                    // The body is force-unwrapped on any HTTP success, and status_code is compared
                    // to "1" ignoring case.
                    if (response.body()!!.status_code.equals("1", true)) {
                        initRequested = true
                        SharedPref.setPrefBoolean(activity, "is_called_one_time_init", true)
                        SharedPref.setPrefCustomObject(
                            activity, "configResponse", response.body()!!.data
                        )
                        displaySplash()
                    }
                }
            }

            override fun onFailure(call: Call<InitDataResp>, t: Throwable) {
                // A network failure clears the flag, so the request is sent again only on the next
                // onResume.
                initRequested = false
                t.printStackTrace()
            }
        }))
    }
}
