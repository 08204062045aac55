package com.welritor.records

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.api.ApiClient
import com.welritor.activity.HomeActivity
import com.welritor.fragment.AccountFragment
import com.welritor.fragment.HomeFragment
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.tap
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import java.io.File

/**
 * Read on each use, so every test sees the application Robolectric made for it.
 */
private val app get() = RuntimeEnvironment.getApplication()

/** The first row of a list whose [id] view shows [text]. */
fun RecyclerView.rowWith(id: Int, text: String): View = row((0 until count()).first { row(it).text(id) == text })

/** Scrolls a list to its end as a user's fling does (the paging listeners react to the scroll). */
fun RecyclerView.scrollToEnd() {
    row(0)
    // Far beyond any list length here, so the list lands at its end; idling then runs what the
    // scroll listeners started.
    scrollBy(0, 100_000)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts, as Android would, the activity the app started last; keeps its controller to move it on. */
fun <T : Activity> open(expected: Class<T>): ActivityController<T> {
    val intent = shadowOf(app).nextStartedActivity
    // Fails at once if the app started some other screen.
    assertEquals(expected.name, intent?.component?.className)
    return Robolectric.buildActivity(expected, intent).setup()
}

/** The user comes back to [screen] from the one it opened. */
fun <T : Activity> ActivityController<T>.comeBack(): T {
    // Goes through the whole stop and restart, so what a screen does on restart and resume runs as
    // on a device.
    pause().stop().restart().resume()
    shadowOf(Looper.getMainLooper()).idle()
    return get()
}

/** The user leaves this screen for one it opened: as on a device, it is paused and stopped meanwhile. */
fun ActivityController<*>.leave(): ActivityController<*> = pause().stop()

/**
 * The user comes back to this screen from [from], which it had started with [request]: as on a device, the
 * result arrives after the restart and before the resume.
 */
fun ActivityController<*>.comeBackWith(from: Activity, request: Intent) {
    restart()
    deliver(from, get(), request)
    resume()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until no request of the app is in flight and every answer has been handled. */
fun settle() {
    // The app's Retrofit instance is private; reflection reaches its OkHttp dispatcher to count
    // the running calls.
    val retrofit = ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit
    val calls = (retrofit.callFactory() as OkHttpClient).dispatcher()
    // Counted again after idling, because an answer that is handled can start another request.
    waitUntil { calls.runningCallsCount() == 0 && run { shadowOf(Looper.getMainLooper()).idle(); calls.runningCallsCount() == 0 } }
}

/** Hands what [from] set as its result to [to], which had started it with [request]. */
fun deliver(from: Activity, to: Activity, request: Intent) {
    val result = shadowOf(from)
    // A result only counts once the activity has finished.
    assertTrue(from.isFinishing)
    shadowOf(to).receiveResult(request, result.resultCode, result.resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The user grants what the app asks for before picking a photo. */
fun grantPhotoPermissions() = shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

/** A small photo on the device, as the gallery or camera leaves it. */
fun photo(file: File = File(app.cacheDir, "photo-${System.nanoTime()}.png")): File {
    // A file given by the caller may sit in a folder that does not exist yet.
    file.parentFile!!.mkdirs()
    val bmp = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
    bmp.eraseColor(0xff3366cc.toInt())
    // Written as PNG (first byte 0x89), so an uploaded file starting with 0xFF is the cropper's
    // JPEG, not this photo.
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/**
 * The app asked [screen] for a gallery picture: the gallery answers, then the cropper the app opens is
 * shown and "Crop" tapped; its result goes back to [screen]. With its [controller], [screen] is stopped
 * while the gallery and the cropper are shown and takes each result before its resume, as on a device.
 */
fun pickAndCrop(screen: Activity, controller: ActivityController<*>? = null) {
    val ask = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_GET_CONTENT, ask.action)
    // The screen is stopped while the gallery shows and restarted before the result, which comes
    // before its resume.
    controller?.leave()?.restart()
    shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
    controller?.resume()
    val crop = open(CropImageActivity::class.java)
    // The cropper covers the screen, which stays stopped until comeBackWith.
    controller?.leave()
    screenshot(crop.get(), "cropper")
    val found = ArrayList<View>()
    crop.get().window.decorView.findViewsWithText(found, "Crop", View.FIND_VIEWS_WITH_TEXT)
    // Only the Button, as other views may show the same label.
    tap(found.first { it is Button })
    if (controller == null) deliver(crop.get(), screen, crop.intent) else controller.comeBackWith(crop.get(), crop.intent)
}

/** A signed-in user (new unless named) opens Home; returns it with its dashboard fragment. */
fun home(mobile: String? = null): Pair<HomeActivity, HomeFragment> {
    if (mobile == null) signIn() else signIn(mobile)
    val home = fromSplash(HomeActivity::class.java)
    val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
    // Home counts as ready once llMain is shown.
    waitUntil { fragment.binding.llMain.visibility == View.VISIBLE }
    return home to fragment
}

/** Home's profile tab: the account menu. */
fun HomeActivity.accountMenu(): AccountFragment {
    tab(R.id.action_profile)
    // Tag "3" is the profile tab's fragment.
    return supportFragmentManager.findFragmentByTag("3") as AccountFragment
}

/** Calls the backend as another device of the signed-in user would (to set up data in bulk). */
fun backendCall(path: String, fields: Map<String, String>, file: Pair<String, File>? = null): JSONObject {
    val ctx = app
    // Sends the credentials the app stored, so this only works after sign-in; "setup" marks these
    // calls as not the app's own.
    val all = mapOf("userid" to SharedPref.getPrefString(ctx, "user_id"), "accesstoken" to SharedPref.getPrefString(ctx, "access_token"),
        "device_id" to "setup") + fields
    val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        all.forEach { (k, v) -> addFormDataPart(k, v) }
        // Sent as image/png, which is what photo() writes.
        file?.let { (name, f) -> addFormDataPart(name, f.name, RequestBody.create(MediaType.parse("image/png"), f)) }
    }.build()
    val request = Request.Builder().url(TestBackend.backend.baseUrl() + path).post(body).build()
    OkHttpClient().newCall(request).execute().use {
        val json = JSONObject(it.body()!!.string())
        // A status code other than "1" fails the test and shows the backend's message.
        assertEquals(json.optString("status_message"), "1", json.getString("status_code"))
        return json
    }
}

fun patientId(): String = SharedPref.getPrefString(app, "patient_id")
