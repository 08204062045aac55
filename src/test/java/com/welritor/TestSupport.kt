package com.welritor

import android.app.Activity
import android.content.Intent
import com.welritor.activity.SplashActivity
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowToast
import androidx.core.content.FileProvider
import com.welritor.activity.HomeActivity
import com.welritor.activity.SignInActivity
import com.welritor.utils.SharedPref
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import com.welritor.api.ApiClient
import com.welritor.stubs.backend.Backend
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** One backend stand-in for the test run; the app is pointed at it through ApiClient.strBaseUrl. */
object TestBackend {
    val backend: Backend by lazy { Backend.start() }

    fun use(): Backend {
        ApiClient.strBaseUrl = backend.baseUrl()
        // FileProvider keeps its roots in a static map, while Robolectric gives every test new
        // directories: each test starts with the roots of its own app, as a freshly started app does.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // Retrofit picks its platform from java.vm.name when first built: as on a device ("Dalvik"),
        // it then hands its answers to the main looper.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            ApiClient.getClient()
        } finally {
            System.setProperty("java.vm.name", vm)
        }
        return backend
    }

    private var users = 0

    /** A new account made through the backend's own sign-up calls; returns its mobile number (password "secret1"). */
    fun newUser(first: String = "Test", last: String = "User"): String {
        val mobile = "7" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0').take(8) + (users++ % 10)
        val fields = mapOf("mobile" to mobile, "firstname" to first, "lastname" to last)
        post("signup_sendotp", fields)
        post("signup", fields + mapOf("password" to "secret1", "pincode" to "400001", "otp" to backend.lastOtp(mobile)))
        return mobile
    }

    private fun post(path: String, fields: Map<String, String>) {
        val form = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(backend.baseUrl() + path).post(form).build()
        OkHttpClient().newCall(request).execute().use {
            val json = JSONObject(it.body()!!.string())
            check(json.getString("status_code") == "1") { "$path: ${json.optString("status_message")}" }
        }
    }
}

/** Signs in through the app's own sign-in screen, as a user does; a new account unless one is named. */
fun signIn(mobile: String = TestBackend.newUser(), password: String = "secret1"): SignInActivity {
    TestBackend.use()
    val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    type(signIn.findViewById(R.id.etMobile), mobile)
    type(signIn.findViewById(R.id.etPassword), password)
    tap(signIn.findViewById(R.id.ivLogin))
    waitUntil { SharedPref.getPrefString(signIn, "isLogin") == "1" }
    // The app then loads its init data and opens its post-login screen; the test goes on from there.
    val app = shadowOf(signIn.application)
    waitUntil { app.peekNextStartedActivity() != null }
    while (app.nextStartedActivity != null) Unit
    return signIn
}

/**
 * Taps a view as a user can: fails unless it is shown, has a size, lies inside its window and shows something
 * (text, hint, image, background, or a child that does).
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val name = viewName(view)
    assertTrue("$name is not shown", view.isShown)
    assertTrue("$name has zero size", view.width > 0 && view.height > 0)
    assertTrue("$name lies outside its window or is covered", view.getGlobalVisibleRect(Rect()))
    assertTrue("$name shows nothing", shows(view))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The user taps a tab of Home's bottom bar. */
fun HomeActivity.tab(item: Int) = tap(findViewById(item))

/** Scrolls the view's screen until the view is in sight, as a user does before tapping it; returns the view. */
fun <T : View> reveal(view: T): T {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    return view
}

/** Types into a field one key at a time, as a keyboard does; fails unless the field is shown with a hint. */
fun type(field: EditText, text: String) {
    val name = viewName(field)
    assertTrue("$name is not shown", field.isShown)
    var hinted = !field.hint.isNullOrEmpty()
    var p = field.parent
    while (!hinted && p is View) {
        hinted = p is TextInputLayout && !p.hint.isNullOrEmpty()
        p = p.parent
    }
    assertTrue("$name shows no hint", hinted)
    if (text.isEmpty()) field.setText("") else for (i in 1..text.length) field.setText(text.substring(0, i))
    shadowOf(Looper.getMainLooper()).idle()
}

private fun viewName(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

private fun shows(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0 && (
    (v.background != null && v !is EditText) ||
        (v is TextView && (v.text.isNotEmpty() || !v.hint.isNullOrEmpty() || v.compoundDrawables.any { it != null })) ||
        (v is ImageView && v.drawable != null) ||
        (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }))

/** The row at [position] of a list, scrolled to as a user does and laid out by its own window. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true && !isLayoutRequested }
    return reveal(findViewHolderForAdapterPosition(position)!!.itemView)
}

fun RecyclerView.count() = adapter?.itemCount ?: 0

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The words a panel shows a user: the texts shown inside it; fails unless the panel is shown. */
fun View.says(id: Int): String {
    val panel = findViewById<View>(id)
    assertTrue("${viewName(panel)} is not shown", panel.isShown)
    fun words(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }
    return words(panel).joinToString(" ")
}

/** Runs the main looper (where Retrofit delivers its answers) until the condition holds. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The text of the app's last toast (its CustomToast), "" when none was shown. */
fun lastToast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString() ?: ""

/** Runs the main looper until the app shows a toast with this text. */
fun waitForToast(message: String) = try {
    waitUntil { lastToast() == message }
} catch (e: IllegalStateException) {
    throw AssertionError("expected the toast \"$message\", the last was \"${lastToast()}\"")
}

/**
 * From the launcher on a device past the onboarding (signed in or not), to the screen the splash opens:
 * HomeActivity, or the screen that notification extras in [launch] name.
 */
fun <T : Activity> fromSplash(next: Class<T>, launch: Intent = Intent()): T {
    val app = RuntimeEnvironment.getApplication()
    TestBackend.use()
    SharedPref.setPrefBoolean(app, "isOnboardingShow", true)
    SharedPref.setPrefBoolean(app, "is_called_one_time_init", false)
    Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
    // Another screen's init request still on its way may set the flag first: the splash moves on two
    // seconds after its own answer.
    waitUntil {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        SharedPref.getPrefBoolean(app, "is_called_one_time_init") && shadowOf(app).peekNextStartedActivity() != null
    }
    return startNext(next)
}

/** Starts the activity the app started last, as Android would, and checks which one it is. */
fun <T : Activity> startNext(expected: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(expected.name, intent?.component?.className)
    return Robolectric.buildActivity(expected, intent).setup().get()
}

/** Saves what the activity shows under target/screens/. */
fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

/** Saves what a window shows (an activity's or a dialog's `window.decorView`) under target/screens/. */
fun screenshot(view: View, name: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Robolectric calls this before it sets up each test. A test can end while the app still waits for answers; these
 * are handed to the main looper when they come. One that came while the next test was half set up ran there and
 * threw. Waiting here until no app request runs lets the setup clear them from the looper.
 */
class RequestsSettleBeforeEachTest : org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val end = System.currentTimeMillis() + 10_000
        // OkHttp names a dispatcher thread after the request it runs.
        while (Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") } && System.currentTimeMillis() < end) {
            Thread.sleep(5)
        }
    }
}
