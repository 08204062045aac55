package com.welritor.account

import com.welritor.tab
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.activity.SignInActivity
import com.welritor.fromSplash
import com.welritor.fragment.AccountFragment
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.tap
import com.welritor.type
import com.welritor.waitUntil
import org.robolectric.Shadows.shadowOf

/** A guest on Home taps the profile tab and lands on the sign-in screen. */
fun guestToSignIn(): SignInActivity {
    // fromSplash marks the onboarding as shown, so Home is reached directly.
    val home = fromSplash(HomeActivity::class.java)
    home.tab(R.id.action_profile)
    return startNext(SignInActivity::class.java)
}

/** Fills the sign-in form and taps login. */
fun SignInActivity.login(mobile: String, password: String) {
    type(findViewById(R.id.etMobile), mobile)
    type(findViewById(R.id.etPassword), password)
    tap(findViewById(R.id.ivLogin))
}

/** A signed-in user (a fresh account unless one is named) opens Home's profile tab: the account menu. */
fun accountMenu(mobile: String? = null): Pair<HomeActivity, AccountFragment> {
    // signIn leaves the app on its post-login screen, so the splash is run again to reach Home.
    if (mobile == null) signIn() else signIn(mobile)
    val home = fromSplash(HomeActivity::class.java)
    home.tab(R.id.action_profile)
    // The cast fails unless, after the tap, Home holds an AccountFragment under tag "3".
    return home to home.supportFragmentManager.findFragmentByTag("3") as AccountFragment
}

/** A backend call made outside the app (to read what a test can't see through its own screens). */
fun backendCall(path: String, fields: Map<String, String>): org.json.JSONObject {
    val form = okhttp3.FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
    // use() also points the app at the backend.
    val request = okhttp3.Request.Builder().url(com.welritor.TestBackend.use().baseUrl() + path).post(form).build()
    // Unlike TestBackend's own calls, the answer is returned whatever its status_code.
    okhttp3.OkHttpClient().newCall(request).execute().use { return org.json.JSONObject(it.body()!!.string()) }
}

/**
 * Google Play's install-referrer service as Play answers it: the Play Store package and its
 * GetInstallReferrerService are installed, and binding to it gives [referrer].
 */
fun playInstallReferrer(referrer: String) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val pm = org.robolectric.Shadows.shadowOf(app.packageManager)
    val play = android.content.pm.PackageInfo().apply {
        packageName = "com.android.vending"
        @Suppress("DEPRECATION")
        versionCode = 83_000_000
        applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.android.vending" }
    }
    // The bind intent resolves only once the package and the service's intent filter are
    // installed.
    pm.installPackage(play)
    val service = android.content.ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
    pm.addServiceIfNotPresent(service)
    pm.addIntentFilterForService(service, android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
    org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(service, PlayReferrerService(referrer))
}

private class PlayReferrerService(private val referrer: String) : android.os.Binder(),
    com.google.android.finsky.externalreferrer.IGetInstallReferrerService {
    init {
        // With the descriptor attached, queryLocalInterface returns this object, so asInterface
        // hands back this instance directly instead of a proxy.
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
    }

    /**
     * Answers with a bundle that holds only "install_referrer".
     */
    override fun c(request: android.os.Bundle) = android.os.Bundle().apply { putString("install_referrer", referrer) }

    override fun asBinder(): android.os.IBinder = this
}

/** Hands what [finished] set with setResult back to [caller], as Android does when it finishes. */
fun deliverResult(caller: android.app.Activity, finished: android.app.Activity) {
    val result = org.robolectric.Shadows.shadowOf(finished)
    // finished.intent is the intent the caller started, which Robolectric matches to the caller's
    // request code.
    org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
}

/** The profile screen as a signed-in user opens it: Home, profile tab, the header of the account menu. */
fun openProfile(mobile: String? = null): Pair<AccountFragment, com.welritor.activity.UserProfileActivity> {
    val (_, account) = accountMenu(mobile)
    tap(account.requireView().findViewById(R.id.rlTopProfile))
    val profile = startNext(com.welritor.activity.UserProfileActivity::class.java)
    // The mobile field fills once the profile has loaded.
    waitUntil { profile.findViewById<TextView>(R.id.etupMobile).text.isNotEmpty() }
    return account to profile
}
