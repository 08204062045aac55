/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is saved to preferences and
 * reported to the server along with the stored user, device and access identifiers, and each
 * incoming message becomes a system notification. Message data goes from onMessageReceived into a
 * JSONObject, then through setupNotification, which tries to download an image, then into
 * showNotification, which builds and posts the notification. By the time the JSON reaches
 * showNotification it must hold title, body and type keys. If a key is missing, a JSONException is
 * thrown and caught in onMessageReceived, and that message shows nothing.
 */
package com.welritor.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.response.InitDataResp
import com.welritor.support.Global
import com.welritor.support.PreferencesKeys
import com.welritor.utils.SharedPref
import com.welritor.utils.routeNotificationClick

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFirebaseMessagingService : FirebaseMessagingService() {

    //region variable initialization
    companion object {
        private const val TAG: String = "===MyFirebaseMsgService===="
        /**
         * The same ID is used when building each notification and when creating the channel on
         * Android O and later, so notifications always land in that channel.
         */
        private const val CHANNEL_ID = "eVital_patient"
        private const val CHANNEL_NAME = "CarePoint"
    }
    //endregion

    //region Fetch pushnotification refresh token
    override fun onNewToken(s: String) {
        super.onNewToken(s)

        Log.d("notification", "Refreshed token received")
        // The token is saved before the network call, so it stays stored even if the upload fails.
        SharedPref.setPrefString(this, PreferencesKeys.strFCMToken, s)
        sendRegistrationToServer(s)
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.e("new token============", "token refreshed")
        val params = HashMap<String, String?>()
        params["userid"] = SharedPref.getPrefString(this@MyFirebaseMessagingService, PreferencesKeys.strUserId)
        params["device_id"] = SharedPref.getPrefString(this@MyFirebaseMessagingService, PreferencesKeys.strDeviceId)
        params["fcmtoken"] = token
        params["accesstoken"] = SharedPref.getPrefString(this@MyFirebaseMessagingService, PreferencesKeys.strAccessToken)
        // app_version is sent as a fixed string, not read from the build.
        params["app_version"] = "34"
        params["os"] = Global.APP_PLATFORM
        params["device_name"] = Build.BRAND + ""
        params["device_model"] = Build.MODEL + ""
        params["device_manufacture"] = Build.MANUFACTURER + ""
        params["device_release"] = Build.VERSION.RELEASE + ""
        params["device_sdk_version"] = Build.VERSION.SDK_INT.toString() + ""

        // The call runs asynchronously. The one-time-init flag is set only when the HTTP call
        // succeeds and status_code equals "1", ignoring case. A failure is only logged, and this
        // method does not retry.
        ApiClient.getClient().initDataAPI(params as HashMap<String, String>).enqueue(object : Callback<InitDataResp> {
            override fun onResponse(call: Call<InitDataResp>, response: Response<InitDataResp>) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    if (resp.status_code.equals("1", true))
                        SharedPref.setPrefBoolean(applicationContext, PreferencesKeys.isCalledOneTimeInit, true)
                }
            }

            override fun onFailure(call: Call<InitDataResp>, t: Throwable) {
                t.printStackTrace()
            }
        })

    }
    //endregion

    //region onMessageReceived
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "====Arrive notification======onMessageReceived=====")
        Log.v("noti..", "from: ${remoteMessage.from}")
        Log.v("noti..", "data: ${remoteMessage.data.toString()}")
        try {

            if (remoteMessage.notification != null) {
                Log.d(TAG, "Message Notification Body: ${remoteMessage.notification!!.body}")
                // For a notification payload, the data map is copied and the visible title, body
                // and image URL are added, overwriting data entries with the same keys. org.json
                // removes a key when null is put, so a message without an image ends up with no
                // image key.
                val jsonObject = JSONObject(remoteMessage.data)
                jsonObject.put("title", remoteMessage.notification!!.title)
                jsonObject.put("body", remoteMessage.notification!!.body)
                jsonObject.put("image", remoteMessage.notification!!.imageUrl)
                setupNotification(jsonObject)
            } else {
                // For a data-only payload, the keys are used as they are, so the sender must
                // supply title, body and type. An empty map is ignored.
                val jsonObject = JSONObject(remoteMessage.data)
                Log.v("noti..", "JSON_OBJECT:$jsonObject")
                if (jsonObject.length() == 0) return
                setupNotification(jsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    // region setupNotification
    @Throws(JSONException::class)
    private fun setupNotification(jsonObject: JSONObject?) {
        val imageUrl: String?
        var bitmap: Bitmap? = null
        imageUrl = if (jsonObject!!.has("image")) {
            jsonObject.getString("image")
        } else null
        // An image key with an empty value is treated the same as a missing key.
        if (imageUrl != null && imageUrl.length != 0) {
            try {
                val url = URL(imageUrl)
                // The connection is wrapped for Firebase Performance monitoring, and the download
                // blocks the calling thread.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                bitmap = BitmapFactory.decodeStream(input)
            } catch (e: Exception) {
                bitmap = null
                e.printStackTrace()
                try {
                    showNotification(jsonObject, null)
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            if (bitmap != null) {
                try {
                    showNotification(jsonObject, bitmap)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        } else showNotification(jsonObject, null)
    }
    //endregion

    //region showNotification
    @Throws(JSONException::class)
    private fun showNotification(jsonObject: JSONObject?, image: Bitmap?) {
        val title = jsonObject!!.getString("title")
        val text = jsonObject.getString("body")
        val type = jsonObject.getString("type")
        // The ID is the current time in milliseconds cut to its low 32 bits; for example,
        // 4294967297 ms becomes 1. Messages arriving in different milliseconds therefore normally
        // get different IDs and stack rather than replace each other.
        val id = System.currentTimeMillis().toInt()
        var notification: Notification? = null
        var builder: NotificationCompat.Builder
        val bigPictureStyle: NotificationCompat.Style
        val large_icon: Bitmap
        builder = NotificationCompat.Builder(this@MyFirebaseMessagingService, CHANNEL_ID)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setSmallIcon(R.drawable.icon_small)
        builder.setSubText("Your Health Portal")

        large_icon = BitmapFactory.decodeResource(resources,
                R.drawable.icon_small)
        builder.setLargeIcon(large_icon)
        builder.setChannelId(CHANNEL_ID)
        val intent = routeNotificationClick(this, jsonObject, type)
        // A time-based request code keeps each PendingIntent distinct, so a later notification
        // does not reuse an earlier one's extras. FLAG_ONE_SHOT lets the intent fire only once.
        builder.setContentIntent(PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_ONE_SHOT))
        // Without a picture, the expanded view shows the full body text. With a picture, it shows
        // the image and uses the body as the summary.
        if (image == null) {
            bigPictureStyle = NotificationCompat.BigTextStyle()
                    .bigText(text)
                    .setBigContentTitle(title)
                    .setSummaryText("CarePoint")
            builder.setStyle(bigPictureStyle)
        } else {
            bigPictureStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .setSummaryText(text)
            builder.setStyle(bigPictureStyle)
        }
        // These sound and vibration defaults apply before Android O. From O onward, the channel
        // importance controls them instead.
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        builder.setAutoCancel(true)
        notification = builder.build()
        val mgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (mgr != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists does not change its importance, so
                // repeating this for every message keeps whatever the user has set.
                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
                mgr.createNotificationChannel(channel)
            }
            // using the same tag and Id causes the new notification to replace an existing one
            mgr.notify(id, notification)
        }
    }
    //endregion

}
