package com.welritor.shop

import com.welritor.row
import com.welritor.count
import com.welritor.text
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.activity.SearchActivity
import com.welritor.databinding.ActivitySearchBinding
import com.welritor.fragment.HomeFragment
import com.welritor.fromSplash
import com.welritor.startNext
import com.welritor.tap
import com.welritor.type
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

val app get() = RuntimeEnvironment.getApplication()

/**
 * Runs every task already posted to the main looper, including callbacks from finished requests.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets requests that change nothing on screen reach the backend and come back. */
fun settle() = repeat(40) {
    Thread.sleep(5)
    idle()
}

/** The root of the layout an activity set as its content, to bind its views. */
fun content(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/** The dialog the app showed last, checked to be of [type] and showing. */
fun <T : Dialog> shownDialog(type: Class<T>): T {
    idle()
    // All dialogs ever shown stay in this list, so the newest one of the type that is still
    // showing is taken.
    val d = ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }
    assertTrue("no ${type.simpleName} shown", d != null)
    return type.cast(d)!!
}

/** Waits for the app to start [expected] (after a request), then starts it as startNext does. */
fun <T : Activity> awaitNext(expected: Class<T>): T {
    // Peeking leaves the intent queued for startNext to consume.
    waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == expected.name }
    return startNext(expected)
}

/** Like startNext, but keeps the controller so the screen can later be returned to. */
fun <T : Activity> openNext(expected: Class<T>): ActivityController<T> {
    // Consumes the started intent; fails if no screen or a different one was started.
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(expected.name, intent?.component?.className)
    return Robolectric.buildActivity(expected, intent).setup()
}

/** The user comes back to this screen from the one it opened. */
fun ActivityController<*>.returnTo() {
    // The lifecycle order Android runs when the user returns to a stopped activity.
    pause().stop().restart().start().resume()
    idle()
}

/** The screen [from] finished with a result for the request [request] of [to]. */
fun deliver(from: Activity, to: Activity, request: Intent) {
    // Result code and data are read from the shadow, so the screen must already have finished.
    assertTrue(from.isFinishing)
    val r = shadowOf(from)
    shadowOf(to).receiveResult(request, r.resultCode, r.resultIntent)
    idle()
}

/** Home of a user past the splash, with its dashboard loaded. */
fun home(): Pair<HomeActivity, HomeFragment> {
    val home = fromSplash(HomeActivity::class.java)
    val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
    // llMain is shown only once the dashboard answer has been applied.
    waitUntil { fragment.binding.llMain.visibility == View.VISIBLE }
    return home to fragment
}

/** Home's search box opens the search screen. */
fun openSearch(fragment: HomeFragment = home().second): Pair<SearchActivity, ActivitySearchBinding> {
    tap(fragment.binding.llSearch)
    val search = startNext(SearchActivity::class.java)
    return search to ActivitySearchBinding.bind(content(search))
}

/** Searches and adds the results at [positions] to the cart. */
fun ActivitySearchBinding.add(query: String, vararg positions: Int) {
    type(etSearch, query)
    // Needs at least one position, since max() of an empty array throws. Every tapped row must
    // exist, and llAdd on row 0 tells results from suggestions.
    waitUntil { rvMedicine.count() > positions.max() && rvMedicine.row(0).findViewById<View>(R.id.llAdd) != null }
    for (p in positions) {
        tap(rvMedicine.row(p).findViewById(R.id.llAdd))
        // Each add waits for its request to end before the next tap.
        waitUntil { progressBar.visibility == View.GONE }
    }
    waitUntil { llCart.visibility == View.VISIBLE }
}

/** Whether Home's bottom bar shows the cart badge. */
fun HomeActivity.cartBadge(): Boolean {
    idle()
    val menu = findViewById<BottomNavigationView>(R.id.bottomNavigationView).getChildAt(0) as BottomNavigationMenuView
    // Relies on the cart being the fourth item of the bottom bar; the badge view exists only while
    // shown.
    return menu.getChildAt(3).findViewById<View>(R.id.badge_text_view) != null
}

/** The user grants what the app asks for before picking a photo. */
fun grantPhotoPermissions() = shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

private fun photo(): File {
    // nanoTime keeps each picked photo in its own file.
    val file = File(app.cacheDir, "photo-${System.nanoTime()}.png")
    val bmp = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
    bmp.eraseColor(0xff3366cc.toInt())
    file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The gallery (or the camera) answers [screen]'s request for a picture; the cropper it opens is confirmed. */
fun pickAndCrop(screen: Activity, camera: Boolean) {
    val ask = shadowOf(app).nextStartedActivity
    val answer = if (camera) {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.action)
        // For the camera, the app supplies the output Uri, so the result intent carries no data.
        val out = ask.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera app writes the file behind the app's FileProvider Uri
        File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DCIM), out.lastPathSegment!!).writeBytes(photo().readBytes())
        Intent()
    } else {
        assertEquals(Intent.ACTION_GET_CONTENT, ask.action)
        // The gallery answers with a file Uri as the intent's data.
        Intent().setData(Uri.fromFile(photo()))
    }
    shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, answer)
    // The controller is kept so the cropper's result can be delivered back to the screen.
    val crop = openNext(CropImageActivity::class.java)
    val found = ArrayList<View>()
    crop.get().window.decorView.findViewsWithText(found, "Crop", View.FIND_VIEWS_WITH_TEXT)
    tap(found.first { it is Button })
    // The cropper's own start intent is the request that screen receives the result for.
    deliver(crop.get(), screen, crop.intent)
}

/** A call to the backend as another device of the signed-in user (setup the screens under test don't do). */
fun backendCall(path: String, fields: Map<String, String>): JSONObject {
    // The saved user id and token make the backend treat the call as the signed-in user; entries
    // in fields replace any of these with the same key.
    val all = mapOf("userid" to SharedPref.getPrefString(app, "user_id"), "accesstoken" to SharedPref.getPrefString(app, "access_token"),
        "device_id" to "setup") + fields
    val form = FormBody.Builder().apply { all.forEach { (k, v) -> add(k, v) } }.build()
    val request = Request.Builder().url(TestBackend.backend.baseUrl() + path).post(form).build()
    // Runs synchronously on the test thread; use() closes the response.
    OkHttpClient().newCall(request).execute().use {
        val json = JSONObject(it.body()!!.string())
        // Fails with the backend's own message unless status_code is "1".
        assertEquals(json.optString("status_message"), "1", json.getString("status_code"))
        return json
    }
}

/** Fills the add/edit address screen: a place picked in the search dialog, then city and pincode; saves it. */
fun fillAddress(screen: android.app.Activity, place: String?, city: String, pincode: String, work: Boolean = false) {
    val b = com.welritor.databinding.ActivityAddAddressBinding.bind(content(screen))
    // A null place skips the search dialog and leaves the first address line as it is.
    if (place != null) {
        tap(b.etAddr1)
        val dialog = shownDialog(com.welritor.dialog.SearchAddressDialog::class.java)
        val find = dialog.findViewById<EditText>(R.id.etFind)!!
        type(find, place)
        val list = dialog.findViewById<RecyclerView>(R.id.rvSearchPlace)!!
        waitUntil { list.count() > 0 }
        val place = list.row(0)
        val primary = place.text(R.id.tvPrimary)
        tap(place)
        waitUntil { !dialog.isShowing }
        // The picked place's primary text must begin the address line.
        assertTrue(b.etAddr1.text.toString().startsWith(primary))
    }
    type(b.etCity, city)
    type(b.etPincode, pincode)
    if (work) tap(b.rbWork)
    tap(b.fabAddAddress)
}
