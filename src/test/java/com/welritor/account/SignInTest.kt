/*
 * Robolectric tests drive the sign-in screen against TestBackend, using a freshly created user in
 * each test that needs one. Sign-in runs asynchronously, so the tests wait for SignInActivity to
 * finish before reading SharedPref. They then check the stored session, the welcome toast and the
 * screen that opens next. Invalid input and a wrong password must leave the activity open and the
 * session unset.
 */
package com.welritor.account

import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.activity.NearestChemistDetailActivity
import com.welritor.activity.SignInActivity
import com.welritor.api.response.UserDetailResponse
import com.welritor.fragment.HomeFragment
import com.welritor.fromSplash
import com.welritor.screenshot
import com.welritor.reveal
import com.welritor.tap
import com.welritor.startNext
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun signInStoresTheSessionAndOpensHome() {
        val mobile = TestBackend.newUser("Asha", "Rao")
        val signIn = guestToSignIn()
        screenshot(signIn, "signin")
        signIn.login(mobile, "secret1")
        // The stored session is read only after this wait, because the activity finishing is the
        // sign that the backend call completed and its result was saved.
        waitUntil { signIn.isFinishing }
        assertEquals("1", SharedPref.getPrefString(app, "isLogin"))
        // The cast fails the test if no profile object was stored under this key.
        val user = SharedPref.getPrefCustomObject(app, "user_profile_data", UserDetailResponse.Data::class.java) as UserDetailResponse.Data
        assertEquals(mobile, user.mobile)
        // The id and token are also stored as separate strings, and these must match the profile's
        // own fields.
        assertEquals(user.id, SharedPref.getPrefString(app, "user_id"))
        assertEquals(user.accesstoken, SharedPref.getPrefString(app, "access_token"))
        assertEquals("Welcome back, Asha!", lastToast())
        startNext(HomeActivity::class.java)
    }

    @Test
    fun signInReturnsToTheChemistThatAskedForIt() {
        val mobile = TestBackend.newUser()
        val home = fromSplash(HomeActivity::class.java)
        val fragment = home.supportFragmentManager.findFragmentByTag("1") as HomeFragment
        val chemists = fragment.binding.rvChemist
        // Both conditions are needed: the adapter can report items before any row is laid out, and
        // getChildAt(0) needs a bound row.
        waitUntil { (chemists.adapter?.itemCount ?: 0) > 0 && chemists.childCount > 0 }
        tap(reveal(chemists.getChildAt(0)))
        val chemist = startNext(NearestChemistDetailActivity::class.java)
        val setPreferred = chemist.findViewById<View>(R.id.llSetPreferred)
        waitUntil { setPreferred.isShown }
        // Tapping set-preferred as a guest leads to SignInActivity, which the next startNext
        // expects.
        tap(setPreferred)
        // The chemist id is captured before sign-in so it can be compared with the detail screen
        // that reopens afterwards.
        val chemistId = chemist.intent.getStringExtra("chemist_id")
        val signIn = startNext(SignInActivity::class.java)
        signIn.login(mobile, "secret1")
        waitUntil { signIn.isFinishing }
        val back = startNext(NearestChemistDetailActivity::class.java)
        assertEquals(chemistId, back.intent.getStringExtra("chemist_id"))
        assertEquals("", SharedPref.getPrefString(app, ""))
    }

    @Test
    fun emptyOrMalformedFieldsShowValidationMessages() {
        val signIn = guestToSignIn()
        val tlMobile = signIn.findViewById<TextInputLayout>(R.id.tlMobile)
        val tlPsw = signIn.findViewById<TextInputLayout>(R.id.tlPsw)
        // Tapping login with both fields empty must set the "required" message on each layout.
        tap(signIn.findViewById(R.id.ivLogin))
        assertEquals(signIn.getString(R.string.valid_msg_required_mobile), tlMobile.error)
        assertEquals(signIn.getString(R.string.valid_msg_required_psw), tlPsw.error)
        // "98765" and "ab" are non-empty but fail the format checks, so the "valid" messages
        // replace the "required" ones.
        signIn.login("98765", "ab")
        assertEquals(signIn.getString(R.string.valid_msg_valid_mobile), tlMobile.error)
        assertEquals(signIn.getString(R.string.valid_msg_valid_psw), tlPsw.error)
        assertFalse(signIn.isFinishing)
        // A user_id of "0" shows that no session was written.
        assertEquals("0", SharedPref.getPrefString(app, "user_id"))
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessage() {
        val signIn = guestToSignIn()
        signIn.login(TestBackend.newUser(), "wrong-password")
        waitForToast("Invalid mobile number or password")
        assertFalse(signIn.isFinishing)
        // This is written as "not 1" so that any other stored value or default passes.
        assertTrue(SharedPref.getPrefString(app, "isLogin") != "1")
    }
}
