/*
 * Robolectric tests feed FCM messages straight into MyFirebaseMessagingService and inspect the
 * notifications it posts. They replay each notification's content PendingIntent to see which
 * screen it would open. A data message opens the screen named by its type, falling back to Home. A
 * notification message received while the app is backgrounded goes through SplashActivity, which
 * forwards to the page. A new token is stored and triggers the one-time init call.
 */
package com.welritor.content

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.activity.SplashActivity
import com.welritor.activity.StaticPagesActivity
import com.welritor.activity.WalletActivity
import com.welritor.service.MyFirebaseMessagingService
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every posted notification is read through this shadow.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** A message as FCM hands it to the app's messaging service. */
    private fun deliver(vararg extras: Pair<String, String>) {
        // Each delivery gets a new service instance, created and started as the system would.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // A unique message id keeps each delivery distinct. handleIntent then takes the same path
        // a real FCM broadcast takes.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m" + System.nanoTime())
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        service.handleIntent(intent)
        // Posting can happen off the calling thread, so the test waits until a notification
        // exists.
        waitUntil { notifications.allNotifications.isNotEmpty() }
    }

    /** Taps the last notification posted: starts what its PendingIntent holds. */
    private fun tap(): Intent = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent

    @Test
    fun aDataMessagePostsANotificationWhoseTapOpensTheScreenItNames() {
        signIn()
        deliver("type" to "wallet", "title" to "Wallet", "body" to "Rs 100 added")
        val shown = notifications.allNotifications.last()
        // "android.text" is Notification.EXTRA_TEXT, the body shown in the notification.
        assertEquals("Rs 100 added", shown.extras.getString("android.text"))
        val intent = tap()
        assertEquals(WalletActivity::class.java.name, intent.component!!.className)
        // Starting the wallet with the replayed intent checks that the intent can launch it.
        Robolectric.buildActivity(WalletActivity::class.java, intent).setup()
        // A health tools message without a page opens Home.
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // With no slug, this health_tools message must fall back to Home.
        deliver("type" to "health_tools", "title" to "Health tools", "body" to "New tools to try")
        assertEquals(HomeActivity::class.java.name, tap().component!!.className)
    }

    @Test
    fun aNotificationMessageInTheBackgroundOpensThroughTheSplash() {
        TestBackend.use()
        // The stored flag marks onboarding as already shown.
        SharedPref.setPrefBoolean(app, "isOnboardingShow", true)
        // The app's only process is reported as cached, so the app counts as backgrounded when the
        // message arrives.
        val am = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        am.setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // "gcm.n.e" set to "1" marks this as an FCM notification message rather than a data-only
        // one. The type and slug ride along as data.
        deliver("gcm.n.e" to "1", "gcm.n.title" to "Heart check", "gcm.n.body" to "Take the test",
            "type" to "health_tools", "slug" to "heart-check")
        val intent = tap()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // The wait covers the splash's init call before the splash's timed step runs.
        waitUntil { SharedPref.getPrefBoolean(app, "is_called_one_time_init") }
        // Two seconds of main-looper time lets the splash's delayed hand-off run, so it starts the
        // static page.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val page = startNext(StaticPagesActivity::class.java)
        // The slug carried through the splash names the page to load.
        assertEquals("heart-check", page.intent.getStringExtra("slug"))
    }

    @Test
    fun aNewTokenIsStoredAndSent() {
        TestBackend.use()
        // The flag is cleared first so the final wait proves that onNewToken triggered the init
        // call.
        SharedPref.setPrefBoolean(app, "is_called_one_time_init", false)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-42")
        assertEquals("token-42", SharedPref.getPrefString(app, "fcmToken"))
        waitUntil { SharedPref.getPrefBoolean(app, "is_called_one_time_init") }
    }
}
