/*
 * Tests the two password flows: reset through Forgot Password from the sign-in screen, and change
 * through My Account. Success cases finish the flow, then sign in with the new password to show
 * that the backend accepted it. Failure cases check the field errors from local validation first,
 * then the backend's messages, and end with the screen still open. OTPs come from the test
 * backend's record of the last code it sent to a number.
 */
package com.welritor.account

import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ChangePasswordActivity
import com.welritor.activity.ForgotPasswordActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.screenshot
import com.welritor.signIn
import com.welritor.tap
import com.welritor.type
import com.welritor.startNext
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend get() = TestBackend.backend

    @Test
    fun forgotPasswordSetsANewPasswordThatSignsIn() {
        val mobile = TestBackend.newUser()
        val signIn = guestToSignIn()
        tap(signIn.findViewById(R.id.tvForgotPassword))
        val forgot = startNext(ForgotPasswordActivity::class.java)
        type(forgot.findViewById(R.id.etMobile), mobile)
        tap(forgot.findViewById(R.id.ivForgotPassword))
        waitUntil { forgot.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        screenshot(forgot, "forgot-password")
        type(forgot.findViewById(R.id.etfpOtp), backend.lastOtp(mobile))
        type(forgot.findViewById(R.id.etfpNewPassword), "fresh42")
        tap(forgot.findViewById(R.id.ivForgotPassword))
        waitUntil { forgot.isFinishing }
        // login reuses the sign-in screen the test started from. That screen finishing with
        // isLogin set to 1 shows the new password was accepted.
        signIn.login(mobile, "fresh42")
        waitUntil { signIn.isFinishing }
        assertEquals("1", SharedPref.getPrefString(app, "isLogin"))
    }

    @Test
    fun forgotPasswordChecksItsFieldsAndTheBackendsAnswers() {
        val signIn = guestToSignIn()
        tap(signIn.findViewById(R.id.tvForgotPassword))
        val forgot = startNext(ForgotPasswordActivity::class.java)
        val button = forgot.findViewById<View>(R.id.ivForgotPassword)
        // No waitUntil follows this empty-form tap, so the required-mobile error must already be
        // set when tap returns.
        tap(button)
        assertEquals(forgot.getString(R.string.valid_msg_required_mobile), forgot.findViewById<TextInputLayout>(R.id.tlMobile).error)
        type(forgot.findViewById(R.id.etMobile), "7000000001")
        tap(button)
        waitForToast("This mobile number is not registered")

        val mobile = TestBackend.newUser()
        type(forgot.findViewById(R.id.etMobile), mobile)
        tap(button)
        waitUntil { forgot.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        // A second tap, with the OTP section showing but both fields empty, must report both
        // missing fields together, not just the first.
        tap(button)
        assertEquals(forgot.getString(R.string.valid_msg_required_otp), forgot.findViewById<TextInputLayout>(R.id.tlOtp).error)
        assertEquals(forgot.getString(R.string.valid_msg_required_psw), forgot.findViewById<TextInputLayout>(R.id.tlPsw).error)
        // Adding one modulo 10000 and padding keeps four digits but always differs from the real
        // code: 0420 becomes 0421, and 9999 wraps to 0000.
        val wrong = ((backend.lastOtp(mobile).toInt() + 1) % 10000).toString().padStart(4, '0')
        type(forgot.findViewById(R.id.etfpOtp), wrong)
        type(forgot.findViewById(R.id.etfpNewPassword), "fresh42")
        tap(button)
        waitForToast("Invalid OTP")
        assertFalse(forgot.isFinishing)
    }

    /**
     * Reaches Change Password the way a user does: sign in as mobile, open Home's account menu,
     * then My Account, then the change-password row.
     */
    private fun changePasswordScreen(mobile: String): ChangePasswordActivity {
        val (_, account) = accountMenu(mobile)
        tap(account.requireView().findViewById(R.id.llMyAccount))
        val myAccount = startNext(MyAccountActivity::class.java)
        tap(myAccount.findViewById(R.id.rlChangePassword))
        return startNext(ChangePasswordActivity::class.java)
    }

    @Test
    fun changedPasswordWorksAtTheNextSignIn() {
        val mobile = TestBackend.newUser()
        val change = changePasswordScreen(mobile)
        // secret1 is typed as the current password, the same one the email test's login call sends
        // for a newUser account.
        type(change.findViewById(R.id.etcpOldPassword), "secret1")
        type(change.findViewById(R.id.etcpNewPassword), "newer77")
        screenshot(change, "change-password")
        tap(change.findViewById(R.id.ivcpChangePassword))
        waitUntil { change.isFinishing }
        assertEquals("Password changed successfully", lastToast())
        // startNext takes Home as the next started activity after the change screen finishes;
        // signIn with the new password then shows that the backend stored it.
        startNext(HomeActivity::class.java)
        signIn(mobile, "newer77")
    }

    @Test
    fun changePasswordChecksItsFieldsAndTheOldPassword() {
        val change = changePasswordScreen(TestBackend.newUser())
        val button = change.findViewById<View>(R.id.ivcpChangePassword)
        tap(button)
        assertEquals(change.getString(R.string.valid_msg_required_old_psw), change.findViewById<TextInputLayout>(R.id.tlOldPsw).error)
        assertEquals(change.getString(R.string.valid_msg_required_new_psw), change.findViewById<TextInputLayout>(R.id.tlNewPsw).error)
        type(change.findViewById(R.id.etcpOldPassword), "not-mine")
        // x passes the required check but fails the validity check, so the new-password error
        // changes from required to valid_msg_valid_psw.
        type(change.findViewById(R.id.etcpNewPassword), "x")
        tap(button)
        assertEquals(change.getString(R.string.valid_msg_valid_psw), change.findViewById<TextInputLayout>(R.id.tlNewPsw).error)
        type(change.findViewById(R.id.etcpNewPassword), "newer77")
        tap(button)
        waitForToast("Old password is incorrect")
        assertFalse(change.isFinishing)
    }
}
