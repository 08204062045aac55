package com.welritor

import android.app.Activity
import android.view.View
import com.welritor.activity.HomeActivity
import com.welritor.activity.OnBoardingScreenActivity
import com.welritor.activity.SplashActivity
import com.welritor.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start: the backend stand-in runs, the app is pointed at it, and the manifest's launcher activity
 * starts; from there the app goes on by its own code. Each screen reached is saved under target/screens/.
 * `mvn test -Dtest=StartTest` runs just this.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts whichever activity the manifest marks as launcher, with its launch intent, so the
     * test follows the manifest rather than naming the first screen.
     */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Splash stores the device id, guest tokens and init data, then waits two seconds. */
    private fun passSplash() {
        val splash = launch()
        assertTrue(splash is SplashActivity)
        waitUntil { SharedPref.getPrefBoolean(app, "is_called_one_time_init") }
        // A guest's access token is stored as "0".
        assertEquals("0", SharedPref.getPrefString(app, "access_token"))
        assertTrue(SharedPref.getPrefString(app, "device_id").isNotEmpty())
        screenshot(splash, "1-splash")
        // Moves the main looper's clock past the splash's two-second wait, so the splash starts
        // its next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test
    fun firstRunShowsOnboardingThenHomeAndLaterRunsGoHome() {
        TestBackend.use()
        passSplash()
        val onboarding = startNext(OnBoardingScreenActivity::class.java)
        val continueButton = onboarding.findViewById<View>(R.id.tvContinue)
        // One more than the taps so far. Three pages take three taps and leave 4, so pages > 2
        // needs at least two pages.
        var pages = 1
        while (!onboarding.isFinishing) {
            screenshot(onboarding, "2-onboarding-$pages")
            tap(continueButton)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            pages++
        }
        assertTrue("more than one onboarding page", pages > 2)
        assertTrue(SharedPref.getPrefBoolean(app, "isOnboardingShow"))
        val home = startNext(HomeActivity::class.java)
        waitUntil { home.findViewById<View>(R.id.llMain).visibility == View.VISIBLE }
        screenshot(home, "3-home")

        // A later run skips the onboarding.
        passSplash()
        // Onboarding is already marked shown, so the splash goes straight to Home.
        startNext(HomeActivity::class.java)
        // Home itself starts nothing further.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
