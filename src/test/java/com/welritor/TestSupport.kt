package com.welritor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
}

/** Runs the main looper (where Retrofit delivers its answers) until the condition holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Starts the activity the app started last, as Android would, and checks which one it is. */
fun <T : Activity> startNext(expected: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(expected.name, intent?.component?.className)
    return Robolectric.buildActivity(expected, intent).setup().get()
}

/** Saves what the activity shows under target/screens/ (drawn only in NATIVE graphics mode). */
fun screenshot(activity: Activity, name: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
