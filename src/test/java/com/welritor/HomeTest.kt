/*
 * Robolectric tests of start-up and the home screen against the test backend. Most tests run
 * through fromSplash, which drives SplashActivity until it starts its next activity. They then
 * check the HomeFragment's lists, the bottom navigation, a remote-config update prompt and routing
 * by notification extras. The main looper is idled by hand, since Retrofit delivers its answers
 * there and nothing runs until it is idled.
 */
package com.welritor

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welritor.activity.CartActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.SplashActivity
import com.welritor.activity.BlogDetailActivity
import com.welritor.fragment.HomeFragment
import com.welritor.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun refusedInitDataKeepsTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // Points ApiClient at the test backend before the splash makes any request.
        TestBackend.use()
        // A session the backend no longer knows: init_data answers with status_code "404".
        SharedPref.setPrefString(app, "isLogin", "1")
        SharedPref.setPrefString(app, "user_id", "999999")
        SharedPref.setPrefString(app, "access_token", "stale")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The sleeps give the HTTP threads time to answer, and each idle runs any answer that has
        // reached the main looper.
        repeat(100) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // Advances the clock past the splash's two-second wait, so any move to a next screen would
        // already have been started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // The init flag stays false, so the refused answer was not stored as a finished init.
        assertFalse(SharedPref.getPrefBoolean(app, "is_called_one_time_init"))
    }

    @Test
    fun dashboardShowsTheBackendsDataAndRefreshes() {
        val home = fromSplash(HomeActivity::class.java)
        // Tag "1" is the home tab, the same fragment the navigation test checks after returning to
        // action_home.
        val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
        val b = fragment.binding
        // The counts below are what the test backend returns for the dashboard.
        waitUntil { b.llMain.visibility == View.VISIBLE }
        assertEquals(3, b.rvOffer.adapter!!.itemCount)
        assertEquals(5, b.rvSearch.adapter!!.itemCount)
        assertTrue(b.rvArticles.adapter!!.itemCount > 0)
        assertEquals(11, b.rvChemist.adapter!!.itemCount)
        assertTrue(b.rvHealthSection.adapter!!.itemCount > 0)
        // The nearby-chemist heading starts with the chemist count, the same 11 as the list.
        assertTrue(b.tvDashboardNearByChemist.text.startsWith("11"))
        assertEquals(View.VISIBLE, b.tvPuzzleTimer.visibility)
        assertEquals(View.GONE, b.llLastOrder.visibility)

        // Set by hand as a swipe would set it; the refresh counts as done when the fragment clears
        // it.
        b.mSwipeRefreshLayout.isRefreshing = true
        fragment.onRefresh()
        waitUntil { !b.mSwipeRefreshLayout.isRefreshing }
        assertEquals(3, b.rvOffer.adapter!!.itemCount)
    }

    @Test
    fun bottomNavigationSendsAGuestToSignInAndOpensTheCart() {
        val home = fromSplash(HomeActivity::class.java)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Without a session, the notification and profile tabs each start SignInActivity.
        // startNext consumes each start, so every check sees only the next one.
        tap(nav.findViewById(R.id.action_notification))
        startNext(SignInActivity::class.java)
        tap(nav.findViewById(R.id.action_profile))
        startNext(SignInActivity::class.java)
        tap(nav.findViewById(R.id.action_cart))
        startNext(CartActivity::class.java)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After those taps the bar is still on the home tab, and the home fragment is still the
        // one shown.
        assertEquals(R.id.action_home, nav.selectedItemId)
        assertTrue(home.supportFragmentManager.findFragmentByTag("1")!!.isVisible)
    }

    @Test
    fun aSignedInUserSwitchesBetweenTheTabs() {
        // A signed-in user gets the notification and profile fragments, tags "2" and "3", instead
        // of the sign-in screen.
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        listOf(R.id.action_notification to "2", R.id.action_profile to "3", R.id.action_home to "1").forEach { (item, tag) ->
            tap(nav.findViewById(item))
            assertTrue(home.supportFragmentManager.findFragmentByTag(tag)!!.isVisible)
            screenshot(home, "home-tab-$tag")
        }
    }

    @Test
    fun newerRemoteVersionAsksForAnUpdate() {
        val config = FirebaseRemoteConfig.getInstance()
        // A remote current_version of 35 with force_update_required set makes the splash show an
        // Update dialog. The finally block puts back 34 and false for the other tests.
        config.setDefaultsAsync(mapOf<String, Any>("current_version" to 35, "force_update_required" to true))
        try {
            fromSplash(HomeActivity::class.java)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        } finally {
            config.setDefaultsAsync(mapOf<String, Any>("current_version" to 34, "force_update_required" to false))
        }
    }

    @Test
    fun notificationExtrasRouteToTheScreenTheyName() {
        // Type "blog" with an id and a slug makes the splash open BlogDetailActivity, with from
        // set to "notification".
        val launch = Intent().putExtra("type", "blog").putExtra("id", "1").putExtra("slug", "blog-1")
        val blog = fromSplash(BlogDetailActivity::class.java, launch)
        assertEquals("notification", blog.intent.getStringExtra("from"))
        // A login-only screen sends a guest Home instead.
        fromSplash(HomeActivity::class.java, Intent().putExtra("type", "wallet"))
    }
}
