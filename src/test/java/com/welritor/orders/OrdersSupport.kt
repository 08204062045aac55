package com.welritor.orders

import com.welritor.row
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Scrolls a list to its end as a user's fling does (the paging listeners react to the scroll). */
fun RecyclerView.scrollToEnd() {
    // The list must have a first row before it is scrolled.
    row(0)
    // 100,000 px is far more than the rows of one page, so a single scroll reaches the end.
    scrollBy(0, 100_000)
    // Idling runs the work the scroll listeners post, including the next page's load.
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger lifted on the [stars]-th star of a rating bar. */
fun RatingBar.touch(stars: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    // An unlaid bar has zero width and the computed x would be meaningless.
    assertTrue("the rating bar is not laid out", width > 0)
    assertTrue("the rating bar is not shown in its window", isShown && getGlobalVisibleRect(Rect()))
    // This aims at the centre of the star. For example, width 250, no padding, 5 stars and stars =
    // 4 give x = 250 × 3.5 / 5 = 175.
    val x = paddingLeft + (width - paddingLeft - paddingRight) * (stars - 0.5f) / numStars
    val y = height / 2f
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Throws a NullPointerException when the dialog has no view with this id.
 */
fun <T : View> Dialog.v(id: Int): T = findViewById<T>(id)!!

/**
 * What a pharmacy and the user's other devices do at the backend, as the signed-in user of the app
 * (its stored user id and token): orders placed elsewhere, ratings given elsewhere.
 */
object Shop {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Uses the app's stored user id and token, so the app must already be signed in.
     */
    fun call(path: String, fields: Map<String, String>): JSONObject {
        val form = FormBody.Builder().apply {
            add("userid", SharedPref.getPrefString(app, "user_id"))
            add("accesstoken", SharedPref.getPrefString(app, "access_token"))
            add("device_id", "orders-test")
            fields.forEach { (k, v) -> add(k, v) }
        }.build()
        val request = Request.Builder().url(TestBackend.backend.baseUrl() + path).post(form).build()
        OkHttpClient().newCall(request).execute().use {
            val json = JSONObject(it.body()!!.string())
            // Any status_code other than "1" throws IllegalStateException with the path and the
            // backend's message.
            check(json.getString("status_code") == "1") { "$path: ${json.optString("status_message")}" }
            return json
        }
    }

    /** Puts [qty] of a medicine into the cart and orders it; returns the new order's id. */
    fun order(type: String = "pickup", medicineId: String = "101", qty: Int = 2): String {
        call("addtocart", mapOf("medicine_id" to medicineId, "qty" to "$qty"))
        val fields = mutableMapOf("delivery_type" to type, "patientid" to "0")
        // Only delivery orders need an address; its saved id goes into the order.
        if (type == "delivery") {
            val address = call("save_address", mapOf("address" to "1 Test Street", "city" to "Ahmedabad", "zipcode" to "380009"))
            fields["addressid"] = address.getJSONObject("data").getString("id")
        }
        return call("placed_order", fields).getJSONObject("data").getString("id")
    }

    /** An order the pharmacy has completed, rated [rating] stars. */
    fun ratedOrder(rating: Int): String {
        val id = order()
        // The order is completed before it is rated, because rating follows completion.
        TestBackend.backend.setOrderStatus(id, "Completed")
        call("update_ratings", mapOf("order_id" to id, "rating" to "$rating", "review" to "Review $id"))
        return id
    }

    fun orderStatus(id: String): String = call("get_order_details", mapOf("order_id" to id)).getJSONObject("data").getString("order_status")
}

/**
 * The device's location for Play services' fused provider, which needs the Play services app that
 * Robolectric lacks: the client answers from the device's own LocationManager (set the fix with
 * shadowOf(locationManager).setLastKnownLocation).
 */
@Implements(LocationServices::class)
class DeviceLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        private fun client(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the calls listed below are answered. Any other call throws
            // UnsupportedOperationException, so an unexpected use shows up at once.
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
                arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when (method.name) {
                    "getLastLocation" -> Tasks.forResult<Location?>(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "requestLocationUpdates", "removeLocationUpdates" -> Tasks.forResult<Void?>(null)
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient
        }
    }
}
