/*
 * Robolectric tests that take a guest through sign-up on the app's own screens. Each test opens
 * the choice dialog from sign-in and picks the plain or the Facebook path. On success it fills the
 * form, taps register once to get an OTP, and types the code the backend last issued for that
 * mobile. A second register tap then submits the form and leads to HomeActivity. Results are
 * checked in saved preferences and by direct backend calls, and the failure cases cover required
 * fields, a registered mobile, a wrong OTP and the absence of a Facebook account.
 */
package com.welritor.account

import com.welritor.text
import com.welritor.waitForToast

import android.view.View
import android.widget.EditText
import com.facebook.login.LoginManager
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.HomeActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.SignupNoFbActivity
import com.welritor.activity.SignupWithFbActivity
import com.welritor.api.response.UserDetailResponse
import com.welritor.dialog.SignUpSelectionDialog
import com.welritor.screenshot
import com.welritor.signIn
import com.welritor.reveal
import com.welritor.tap
import com.welritor.type
import com.welritor.startNext
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * The application whose preferences the tests read for the stored user and user id.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads TestBackend's lazily started backend at that moment.
     */
    private val backend get() = TestBackend.backend

    /**
     * Runs after every test, so a Facebook account set by one test never reaches the next test's
     * Facebook flow.
     */
    @After
    fun noFacebookAccount() = LoginManager.setStandInAccount(null, null, null, null, null)

    /** The OtpTextView's box, where the user types the OTP. */
    private fun View.otpBox() = findViewById<OtpTextView>(R.id.otpView).getChildAt(0) as EditText

    /**
     * Taps create-new, takes the dialog it opened, saves a screenshot and taps the option whose id
     * is choice. The latest dialog must be a SignUpSelectionDialog, or the cast throws.
     */
    private fun signUpChoice(signIn: SignInActivity, choice: Int) {
        tap(signIn.findViewById(R.id.btCrateNew))
        val dialog = ShadowDialog.getLatestDialog() as SignUpSelectionDialog
        screenshot(dialog.window!!.decorView, "signup-choice")
        tap(dialog.findViewById(choice)!!)
    }

    /**
     * A fresh number made of "6" and nine digits from nanoTime, zero-padded. For example, a
     * remainder of 12345 gives 6000012345. The leading 6 keeps these numbers apart from
     * TestBackend.newUser's numbers, which start with 7.
     */
    private fun newMobile() = "6" + (System.nanoTime() % 1_000_000_000L).toString().padStart(9, '0')

    /**
     * Reads the user stored under user_profile_data. The cast throws when nothing was stored.
     */
    private fun userData() =
        SharedPref.getPrefCustomObject(app, "user_profile_data", UserDetailResponse.Data::class.java) as UserDetailResponse.Data

    @Test
    fun signUpWithOtpCarriesPlaysReferralAndUtmValuesAndSignsIn() {
        val referrerMobile = TestBackend.newUser("Ravi", "Kumar")
        val referrer = backendCall("login", mapOf("mobile" to referrerMobile, "password" to "secret1")).getJSONObject("data")
        playInstallReferrer("utm_source=partner&utm_medium=referral&utm_campaign=invite&utm_content=banner&referral_code=" +
            referrer.getString("referral_code"))

        val signIn = guestToSignIn()
        signUpChoice(signIn, R.id.tvNotUsingFacebook)
        val signUp = startNext(SignupNoFbActivity::class.java)
        val form = signUp.window.decorView
        // The form fills the referral code on its own, so the test waits for the code instead of
        // typing it.
        waitUntil { form.text(R.id.etReferralCode) == referrer.getString("referral_code") }
        screenshot(signUp, "signup-mobile")
        val mobile = newMobile()
        type(form.findViewById(R.id.etFirstname), "Meera")
        type(form.findViewById(R.id.etLastname), "Iyer")
        type(form.findViewById(R.id.etMobile), mobile)
        tap(reveal(form.findViewById(R.id.ivRegister)))
        // The first register tap only requests an OTP, and the OTP row appearing shows that the
        // backend answered.
        waitUntil { form.findViewById<View>(R.id.llOtp).visibility == View.VISIBLE }
        // After the OTP request, the referral field shows the referrer's name in capitals instead
        // of the code.
        assertEquals("RAVI KUMAR", form.text(R.id.etReferralCode))
        screenshot(signUp, "signup-mobile-otp")
        // The OTP is read straight from the backend, so no message has to be received.
        type(form.otpBox(), backend.lastOtp(mobile))
        type(form.findViewById(R.id.etPincode), "400002")
        type(form.findViewById(R.id.etRlPassword), "secret9")
        tap(reveal(form.findViewById(R.id.ivRegister)))
        // The second tap submits the account, and the screen finishes only when the backend
        // accepts it.
        waitUntil { signUp.isFinishing }
        startNext(HomeActivity::class.java)

        val user = userData()
        assertEquals(mobile, user.mobile)
        assertEquals(user.id, SharedPref.getPrefString(app, "user_id"))
        assertEquals(listOf("partner", "referral", "invite", "banner"), listOf(user.utmSource, user.utmMedium, user.utmCampaign, user.utmContent))
        // Queries the backend as the referrer, using its id and access token, to confirm the new
        // mobile is listed as its first referral.
        val referrals = backendCall("my_referrals", mapOf("userid" to referrer.getString("id"), "accesstoken" to referrer.getString("accesstoken")))
            .getJSONObject("data").getJSONObject("my_referrals").getJSONArray("results")
        assertEquals(mobile, referrals.getJSONObject(0).getString("referred_user_mobile"))
        // Signing in with the password chosen at sign-up shows that the account was stored with
        // it.
        signIn(mobile, "secret9")
    }

    @Test
    fun signUpChecksItsFieldsAndTheBackendsAnswers() {
        val signIn = guestToSignIn()
        signUpChoice(signIn, R.id.tvNotUsingFacebook)
        val signUp = startNext(SignupNoFbActivity::class.java)
        val form = signUp.window.decorView
        val register = form.findViewById<View>(R.id.ivRegister)
        // An empty form sets errors on all three name and mobile layouts at once.
        tap(reveal(register))
        assertEquals(signUp.getString(R.string.valid_msg_required_Fname), form.findViewById<TextInputLayout>(R.id.tlFname).error)
        assertEquals(signUp.getString(R.string.valid_msg_required_Lname), form.findViewById<TextInputLayout>(R.id.tlLname).error)
        assertEquals(signUp.getString(R.string.valid_msg_required_mobile), form.findViewById<TextInputLayout>(R.id.tlMobile).error)
        type(form.findViewById(R.id.etFirstname), "Meera")
        type(form.findViewById(R.id.etLastname), "Iyer")
        type(form.findViewById(R.id.etMobile), TestBackend.newUser())
        tap(reveal(register))
        // A mobile that already has an account is refused with a toast, and no OTP row appears.
        waitForToast("This mobile number is already registered. Please login.")
        assertEquals(View.GONE, form.findViewById<View>(R.id.llOtp).visibility)

        val mobile = newMobile()
        type(form.findViewById(R.id.etMobile), mobile)
        tap(reveal(register))
        waitUntil { form.findViewById<View>(R.id.llOtp).visibility == View.VISIBLE }
        assertFalse(signUp.isLoginUser)   // an OTP alone signs no one in
        // A four-digit pincode fails validation, and the still-empty password is flagged in the
        // same tap.
        type(form.findViewById(R.id.etPincode), "4000")
        tap(reveal(register))
        assertEquals(signUp.getString(R.string.valid_msg_valid_Pincode), form.findViewById<TextInputLayout>(R.id.tlPincode).error)
        assertEquals(signUp.getString(R.string.valid_msg_required_psw), form.findViewById<TextInputLayout>(R.id.tlPsw).error)
        type(form.findViewById(R.id.etPincode), "400002")
        type(form.findViewById(R.id.etRlPassword), "secret9")
        // Builds a code that never matches: one more than the issued code, wrapped below 10000 and
        // padded to four digits. For example, 0420 becomes 0421 and 9999 becomes 0000.
        type(form.otpBox(), ((backend.lastOtp(mobile).toInt() + 1) % 10000).toString().padStart(4, '0'))
        tap(reveal(register))
        waitForToast("Invalid OTP")
        // A rejected OTP leaves the sign-up screen open.
        assertFalse(signUp.isFinishing)
    }

    @Test
    fun facebookAccountReachesSignupWithFbAndCreatesTheAccount() {
        // With a Facebook account set, the Facebook choice leads to SignupWithFbActivity, which
        // already knows the name. The stored user then carries that account's id and email, with
        // the email marked verified.
        LoginManager.setStandInAccount("fb-1001", "Kiran", "Shah", "kiran@example.com", null)
        val signIn = guestToSignIn()
        signUpChoice(signIn, R.id.btFacebook)
        // The Facebook step finishes asynchronously, so the started activity is awaited before
        // startNext reads it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val signUp = startNext(SignupWithFbActivity::class.java)
        val form = signUp.window.decorView
        assertEquals("Kiran Shah", form.text(R.id.tvName))
        screenshot(signUp, "signup-facebook")
        val mobile = newMobile()
        type(form.findViewById(R.id.etMobile), mobile)
        tap(reveal(form.findViewById(R.id.ivRegister)))
        waitUntil { form.findViewById<View>(R.id.llOtp).visibility == View.VISIBLE }
        type(form.otpBox(), backend.lastOtp(mobile))
        type(form.findViewById(R.id.etPincode), "400003")
        type(form.findViewById(R.id.etPassword), "secret8")
        tap(reveal(form.findViewById(R.id.ivRegister)))
        waitUntil { signUp.isFinishing }
        startNext(HomeActivity::class.java)
        val user = userData()
        assertEquals(listOf("Kiran", "Shah", mobile, "kiran@example.com", "verified", "fb-1001"),
            listOf(user.firstname, user.lastname, user.mobile, user.email, user.isEmailVerified, user.facebookId))
    }

    @Test
    fun withoutAFacebookAccountTheAppStaysOnSignIn() {
        val signIn = guestToSignIn()
        signUpChoice(signIn, R.id.btFacebook)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Can't connect with Facebook, Please Press Continue", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(signIn.isFinishing)
    }
}
