package com.welritor.content

import com.welritor.tab
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.fragment.HomeFragment
import com.welritor.tap
import com.welritor.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A call to the backend as another user's phone would make it; returns "data" (checks status "1"). */
fun call(path: String, fields: Map<String, String>): Any? {
    // Each field is sent form-encoded, the way the app's own calls are.
    val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
    val request = Request.Builder().url(TestBackend.backend.baseUrl() + path).post(form).build()
    // use closes the response body even when the check throws.
    OkHttpClient().newCall(request).execute().use {
        val json = JSONObject(it.body()!!.string())
        // Any status other than "1" throws IllegalStateException, naming the path and the
        // backend's message.
        check(json.getString("status_code") == "1") { "$path: ${json.optString("status_message")}" }
        // opt gives null when the response has no "data".
        return json.opt("data")
    }
}

/**
 * Shared by every caller in the test JVM; it only moves forward.
 */
private var friends = 0

/**
 * Friends sign up with [code] as their referral code; the first [ordering] of them then place a
 * pickup order, which pays the referrer. The rest stay pending.
 */
fun referFriends(code: String, ordering: Int, pending: Int) {
    repeat(ordering + pending) { i ->
        val mobile = "6" + (System.nanoTime() % 100_000_000L).toString().padStart(8, '0') + (friends++ % 10)
        val who = mapOf("mobile" to mobile, "firstname" to "Friend$i", "lastname" to "Of$code", "referral_code" to code)
        call("signup_sendotp", who)
        val user = call("signup", who + mapOf("password" to "secret1", "pincode" to "400001",
            "otp" to TestBackend.backend.lastOtp(mobile))) as JSONObject
        // Indices 0 until ordering place an order; the rest only sign up.
        if (i < ordering) {
            val session = mapOf("userid" to user.getString("userid"), "accesstoken" to user.getString("accesstoken"))
            call("addtocart", session + mapOf("medicine_id" to "101", "qty" to "1"))
            // The order is a pickup, so no address is needed, and it uses the new user's own
            // patient id.
            call("placed_order", session + mapOf("delivery_type" to "pickup", "patientid" to user.getString("patient_id")))
        }
    }
}

/** Home's bottom bar: taps a tab as a user does and returns the fragment it shows. */
fun tab(home: HomeActivity, itemId: Int, tag: String): Fragment {
    home.tab(itemId)
    // Throws if no fragment carries the tag once the tab is selected.
    return home.supportFragmentManager.findFragmentByTag(tag)!!
}

/** Home's health menu (Health Record, Screening Tools, Family Members, Wallet), once the dashboard shows. */
fun healthMenu(home: HomeActivity): RecyclerView {
    val b = (home.supportFragmentManager.findFragmentByTag("1") as HomeFragment).binding
    // The menu list belongs to the dashboard, which stays hidden until it has loaded.
    waitUntil { b.llMain.visibility == View.VISIBLE }
    return b.rvHealthSection
}

/** Scrolls to the end of the list, as a user does, until it holds [count] rows, the last one a real row. */
fun scrollUntil(list: RecyclerView, count: Int) {
    waitUntil {
        // Scrolling to the last row is what asks for the next page, so it is repeated on every
        // check.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Lets the scroll and any appended page run before counting.
        ShadowLooper.idleMainLooper()
        val n = list.adapter!!.itemCount
        // A count alone can be met while the last row is still the loading row.
        n == count && list.adapter!!.getItemViewType(n - 1) == 1   // VIEW_TYPE_NORMAL, not the loading row
    }
}

/** A share target installed on the device (e.g. a messenger) for [types], so share intents resolve. */
fun installShareApp(vararg types: String) {
    // Any component works; it only has to exist in the package manager with a matching filter.
    val component = ComponentName("com.example.messenger", "com.example.messenger.ShareActivity")
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.addActivityIfNotPresent(component)
    pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_SEND).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        // With no types, the filter matches only intents that have no type.
        types.forEach { addDataType(it) }
    })
}

/** The text of the app's last CustomToast, if one was shown. */
fun lastToastOrNull(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()

/** The text of the screen's own view [id]: the shallowest one, not one of a list row's. */
fun Activity.text(id: Int): String {
    val queue = ArrayDeque<View>(listOf(window.decorView))
    while (queue.isNotEmpty()) {
        val v = queue.removeFirst()
        if (v.id == id) return (v as TextView).text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) queue.addLast(v.getChildAt(i))
    }
    // Names the id's resource entry so a failing test shows which view was missing.
    error("no view ${resources.getResourceEntryName(id)}")
}
