/*
 * Shared helpers for the contest tests. home() and accountMenu() reach Home's dashboard and its
 * profile tab. backendCall posts a form to the test backend with the user id and access token from
 * SharedPref, so it acts as the signed-in user only after sign-in has stored them.
 * SoundingRecorder shadows MediaRecorder so that a stopped recording leaves known bytes in its
 * output file.
 */
package com.welritor.contest

import com.welritor.tab
import android.app.Activity
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.fragment.AccountFragment
import com.welritor.fragment.HomeFragment
import com.welritor.fromSplash
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A getter, so each use reads the application of the test now running rather than one captured
 * once.
 */
private val app get() = RuntimeEnvironment.getApplication()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Home of the signed-in user (or a guest), with its dashboard loaded. */
fun home(): Pair<HomeActivity, HomeFragment> {
    val home = fromSplash(HomeActivity::class.java)
    // If no fragment is under tag "1", or the fragment there has another type, this cast throws.
    val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
    waitUntil { fragment.binding.llMain.visibility == View.VISIBLE }
    return home to fragment
}

/** Home's profile tab: the account menu. */
fun HomeActivity.accountMenu(): AccountFragment {
    tab(R.id.action_profile)
    // Idling the main looper runs the fragment change from the tab switch before the lookup by tag
    // "3".
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentByTag("3") as AccountFragment
}

/** Calls the backend as another device of the signed-in user would (to set up data). */
fun backendCall(path: String, fields: Map<String, String>): JSONObject {
    // The caller's fields are added last. Map plus keeps the right-hand value, so a field named
    // "userid", "accesstoken" or "device_id" replaces the default.
    val all = mapOf("userid" to SharedPref.getPrefString(app, "user_id"), "accesstoken" to SharedPref.getPrefString(app, "access_token"),
        "device_id" to "setup") + fields
    val body = FormBody.Builder().apply { all.forEach { (k, v) -> add(k, v) } }.build()
    val request = Request.Builder().url(TestBackend.backend.baseUrl() + path).post(body).build()
    OkHttpClient().newCall(request).execute().use {
        val json = JSONObject(it.body()!!.string())
        // Fails the test with the backend's status_message unless status_code is "1".
        assertEquals(json.optString("status_message"), "1", json.getString("status_code"))
        return json
    }
}

/** A microphone for MediaRecorder: what it "heard" is in the output file once recording stops. */
@Implements(MediaRecorder::class)
class SoundingRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).apply { parentFile?.mkdirs() }.writeBytes(SOUND)
    }

    companion object {
        val SOUND = "#!AMR\n".toByteArray() + ByteArray(64) { it.toByte() }
    }
}
