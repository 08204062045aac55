package com.welritor

import com.welritor.activity.SplashActivity
import com.welritor.api.ApiClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application and the manifest's launcher activity start as Android starts them. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appAndLauncherStart() {
        // Nothing listens here: the init request fails and the splash stays, as it does offline.
        ApiClient.strBaseUrl = "http://127.0.0.1:9/"
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(!splash.isFinishing)
    }
}
