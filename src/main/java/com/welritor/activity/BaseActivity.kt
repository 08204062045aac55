/*
 * Gives every screen that extends it shared setup, request parameters, user feedback and session
 * handling. onCreate must run first, because it assigns activity, which every helper reads for
 * preferences, colors and dialogs. The request helpers build the common auth and device fields
 * from SharedPref. isValidResp turns a Retrofit response into pass or fail, and on status 404 it
 * logs the user out. logout wipes the stored session but keeps the device id, then waits for a
 * Firebase messaging token before calling the init endpoint and restarting at HomeActivity.
 */
package com.welritor.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.InitDataResp.DataBean
import com.welritor.api.response.UserDetailResponse.Data
import com.welritor.dialog.CustomProgressDialog
import com.welritor.support.CustomToast
import com.welritor.support.Global
import com.welritor.utils.InternetUtils
import com.welritor.utils.NonRemovedSharedPref
import com.welritor.utils.SharedPref
import com.welritor.utils.SnackBarHelper
import com.welritor.utils.hideKeyboard
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseActivity : AppCompatActivity() {
    /**
     * Set to this in onCreate; reading it earlier throws UninitializedPropertyAccessException. The
     * JvmName keeps its getter from clashing with getActivity() below.
     */
    @get:JvmName("activityRef") lateinit var activity: BaseActivity
    fun getActivity(): BaseActivity = activity
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var mixpanel: MixpanelAPI
    /**
     * Built from BaseActivity::class, so it reads "BaseActivity" in every subclass; logout uses it
     * for its warning.
     */
    @JvmField
    var TAG = BaseActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        mixpanel = MixpanelAPI.getInstance(activity, App.MIXPANEL_TOKEN)
    }

    override fun onPause() {
        // Closes the soft keyboard whenever the screen leaves the foreground.
        hideKeyboard(activity)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends any queued Mixpanel events before the screen goes away.
        mixpanel.flush()
    }

    /**
     * The layout must contain tvTitle and tvBack, or the lookups return null and the calls throw.
     */
    protected fun findViewByToolbar(title: String?) {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<View>(R.id.tvBack).setOnClickListener { finish() }
    }

    /**
     * Values are read from SharedPref at call time, so after logout user_id and access_token go
     * out as "0"; app_version is fixed at "34".
     */
    fun defaultParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["userid"] = SharedPref.getPrefString(activity, "user_id")
        params["device_id"] = SharedPref.getPrefString(activity, "device_id")
        params["fcmtoken"] = SharedPref.getPrefString(activity, "fcmToken")
        params["accesstoken"] = SharedPref.getPrefString(activity, "access_token")
        params["app_version"] = "34"
        params["os"] = Global.APP_PLATFORM
        return params
    }

    /**
     * Same keys as defaultParams, wrapped as multipart parts; a key added to one map should be
     * added to the other.
     */
    fun defaultParamsWithPart(): HashMap<String, RequestBody> {
        val params = HashMap<String, RequestBody>()
        params["userid"] = ApiClient.createPartFromString(SharedPref.getPrefString(activity, "user_id"))
        params["device_id"] = ApiClient.createPartFromString(SharedPref.getPrefString(activity, "device_id"))
        params["fcmtoken"] = ApiClient.createPartFromString(SharedPref.getPrefString(activity, "fcmToken"))
        params["accesstoken"] = ApiClient.createPartFromString(SharedPref.getPrefString(activity, "access_token"))
        params["app_version"] = ApiClient.createPartFromString("34")
        params["os"] = ApiClient.createPartFromString(Global.APP_PLATFORM)
        return params
    }

    fun isLoginUser(): Boolean = isLoginUser
    /**
     * True only when the stored "isLogin" equals "1", ignoring case; logout writes "0".
     */
    @get:JvmName("isLoginUserValue") val isLoginUser: Boolean
        get() = SharedPref.getPrefString(activity, "isLogin").equals("1", ignoreCase = true)

    /**
     * A visible dialog is dismissed before a new one is made, so only one shows at a time. The
     * dialog is held in the companion object, so any activity can dismiss one opened by another.
     */
    fun showProgressDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            }
            progressDialog = CustomProgressDialog(activity)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgressDialog() {
        try {
            // If no dialog was ever shown, the !! throws; the catch prints it instead of crashing.
            progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * HTTP failure returns false. Status "1" returns true, and "404" logs out and returns false
     * whatever isDialog is. Any other status returns false with a toast of status_message.
     * Example: HTTP 200 with status_code "0" and isDialog true shows the server's message and
     * returns false.
     */
    fun isValidResp(cResponse: Response<*>, isDialog: Boolean): Boolean {
        var isValidResp = false
        if (!cResponse.isSuccessful) {
            if (isDialog) {
                showMessageToast(resources.getString(R.string.msg_server_error))
            }
        } else {
            // The body must be a CommonResponse or a subclass; a null body throws at the !! on the
            // next line.
            val commonResponse = cResponse.body() as CommonResponse?
            if (commonResponse!!.status_code == "1") {
                isValidResp = true
            } else if (commonResponse.status_code == "404") {
                logout()
            } else {
                if (isDialog) {
                    showMessageToast(commonResponse.status_message)
                }
            }
        }
        return isValidResp
    }

    /**
     * The three toasts differ only in text color and icon: blue with warning here, red with
     * warning for alerts, blue with check circle for success.
     */
    fun showMessageToast(msg: String?) {
        val color = ContextCompat.getColor(activity, R.color.bg_snack_dark)
        val textColor = ContextCompat.getColor(activity, R.color.bg_icon_blue)
        val strFAUnicode = activity.getString(R.string.font_awesome_warning)
        val customToast = CustomToast(activity, msg, color, textColor, strFAUnicode)
        customToast.show()
    }

    fun showAlertToast(msg: String?) {
        val color = ContextCompat.getColor(activity, R.color.bg_snack_dark)
        val textColor = ContextCompat.getColor(activity, R.color.bg_snack_red)
        val strFAUnicode = activity.getString(R.string.font_awesome_warning)
        val customToast = CustomToast(activity, msg, color, textColor, strFAUnicode)
        customToast.show()
    }

    fun showSuccessToast(msg: String?) {
        val color = ContextCompat.getColor(activity, R.color.bg_snack_dark)
        val textColor = ContextCompat.getColor(activity, R.color.bg_icon_blue)
        val strFAUnicode = activity.getString(R.string.font_awesome_check_circle)
        val customToast = CustomToast(activity, msg, color, textColor, strFAUnicode)
        customToast.show()
    }

    fun logout() {
        // Read before the clear so the device id survives logout; the other keys are then reset to
        // placeholder "0" values.
        val device_id = SharedPref.getPrefString(activity, "device_id")
        NonRemovedSharedPref.clearPrefValues(activity)
        SharedPref.clearPrf(activity)
        SharedPref.setPrefString(activity, "device_id", device_id)
        SharedPref.setPrefString(activity, "isLogin", "0")
        SharedPref.setPrefString(activity, "user_id", "0")
        SharedPref.setPrefString(activity, "access_token", "0")
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted.
        notificationManager.cancelAll()

        // The token arrives asynchronously. Only a non-empty token leads to initApi, so an empty
        // token or a failed fetch leaves the user on the current screen.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            if (!TextUtils.isEmpty(it)) {
                SharedPref.setPrefString(activity, "fcmToken", it);

                initApi()
            } else
                Log.w(TAG, "token should not be null...")
        }

    }

    private fun initApi() {
        // Copies defaultParams, which by now holds the new fcmToken, and adds device details.
        val params: HashMap<String, String> = HashMap(defaultParams())
        params["device_name"] = "" + Build.BRAND
        params["device_model"] = "" + Build.MODEL
        params["device_manufacture"] = "" + Build.MANUFACTURER
        params["device_release"] = "" + Build.VERSION.RELEASE
        params["device_sdk_version"] = "" + Build.VERSION.SDK_INT;
        val call = ApiClient.getClient().initDataAPI(params)
        call.enqueue(RetrofitCallback(activity, object : Callback<InitDataResp> {
            override fun onResponse(call: Call<InitDataResp>, response: Response<InitDataResp>) {
                if (response.isSuccessful) {
                    val resp = response.body()!!

                    // Only status "1" stores the init flag and config, then opens HomeActivity.
                    // finishAffinity clears the task so back navigation cannot return to the
                    // logged-in screens. Any other outcome changes nothing on screen.
                    if (resp.status_code.equals("1", true)) {
                        SharedPref.setPrefBoolean(activity, "is_called_one_time_init", true)
                        SharedPref.setPrefCustomObject(activity, "configResponse", resp.data)
                        val i = Intent(activity, HomeActivity::class.java)
                        startActivity(i)
                        finishAffinity()
                    }

                }
            }

            // Network failures are only printed; the user gets no message.
            override fun onFailure(call: Call<InitDataResp>, t: Throwable) {
                t.printStackTrace()
            }
        }))
    }

    /**
     * Returns true when connected. Otherwise it shows an indefinite snackbar with an action that
     * opens Wi-Fi settings and returns false, so callers should skip the request.
     */
    fun checkConnectivity(): Boolean {
        return if (InternetUtils.isNetworkConnected(activity)) {
            true
        } else {
            val snackbar = Snackbar.make(findViewById(android.R.id.content), resources.getString(R.string.strNetError), BaseTransientBottomBar.LENGTH_INDEFINITE)
            val sbView = snackbar.view
            val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
            // Lets the longer network error text wrap instead of being cut off.
            textView.maxLines = 5

            snackbar.setAction("Setting") { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
            val bgColor = ContextCompat.getColor(activity, R.color.bg_snack_dark)
            SnackBarHelper.configSnackbar(this, snackbar, bgColor)
            snackbar.show()
            false
        }
    }

    /**
     * Returns the config saved by initApi, or an empty DataBean when none is stored, so callers
     * never get null.
     */
    fun configData(): DataBean {
        val dbData = SharedPref.getPrefCustomObject(activity, "configResponse", DataBean::class.java) as DataBean?
        return dbData ?: DataBean()
    }

    /**
     * Returns an empty Data when no profile is stored under that key, so callers never receive
     * null.
     */
    fun loginUserData(): Data {
        val dbData: Data? = SharedPref.getPrefCustomObject(activity, "user_profile_data", Data::class.java) as Data?
        return dbData ?: Data()
    }

    companion object {
        /**
         * Static, so it holds the dialog, and through it the activity that created it, until
         * showProgressDialog replaces it.
         */
        private var progressDialog: CustomProgressDialog? = null
    }
}
