package com.welritor.account

import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ChangePasswordActivity
import com.welritor.activity.ForgotPasswordActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.signIn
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

    private fun ForgotPasswordActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun forgotPasswordSetsANewPasswordThatSignsIn() {
        val mobile = TestBackend.newUser()
        val signIn = guestToSignIn()
        signIn.findViewById<View>(R.id.tvForgotPassword).performClick()
        val forgot = startNext(ForgotPasswordActivity::class.java)
        forgot.type(R.id.etMobile, mobile)
        forgot.findViewById<View>(R.id.ivForgotPassword).performClick()
        waitUntil { forgot.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        forgot.type(R.id.etfpOtp, backend.lastOtp(mobile))
        forgot.type(R.id.etfpNewPassword, "fresh42")
        forgot.findViewById<View>(R.id.ivForgotPassword).performClick()
        waitUntil { forgot.isFinishing }
        signIn.login(mobile, "fresh42")
        waitUntil { signIn.isFinishing }
        assertEquals("1", SharedPref.getPrefString(app, "isLogin"))
    }

    @Test
    fun forgotPasswordChecksItsFieldsAndTheBackendsAnswers() {
        val signIn = guestToSignIn()
        signIn.findViewById<View>(R.id.tvForgotPassword).performClick()
        val forgot = startNext(ForgotPasswordActivity::class.java)
        val button = forgot.findViewById<View>(R.id.ivForgotPassword)
        button.performClick()
        assertEquals(forgot.getString(R.string.valid_msg_required_mobile), forgot.findViewById<TextInputLayout>(R.id.tlMobile).error)
        forgot.type(R.id.etMobile, "7000000001")
        button.performClick()
        waitForToast("This mobile number is not registered")

        val mobile = TestBackend.newUser()
        forgot.type(R.id.etMobile, mobile)
        button.performClick()
        waitUntil { forgot.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        button.performClick()
        assertEquals(forgot.getString(R.string.valid_msg_required_otp), forgot.findViewById<TextInputLayout>(R.id.tlOtp).error)
        assertEquals(forgot.getString(R.string.valid_msg_required_psw), forgot.findViewById<TextInputLayout>(R.id.tlPsw).error)
        val wrong = ((backend.lastOtp(mobile).toInt() + 1) % 10000).toString().padStart(4, '0')
        forgot.type(R.id.etfpOtp, wrong)
        forgot.type(R.id.etfpNewPassword, "fresh42")
        button.performClick()
        waitForToast("Invalid OTP")
        assertFalse(forgot.isFinishing)
    }

    private fun changePasswordScreen(mobile: String): ChangePasswordActivity {
        val (_, account) = accountMenu(mobile)
        account.requireView().findViewById<View>(R.id.llMyAccount).performClick()
        val myAccount = startNext(MyAccountActivity::class.java)
        myAccount.findViewById<View>(R.id.rlChangePassword).performClick()
        return startNext(ChangePasswordActivity::class.java)
    }

    @Test
    fun changedPasswordWorksAtTheNextSignIn() {
        val mobile = TestBackend.newUser()
        val change = changePasswordScreen(mobile)
        change.findViewById<EditText>(R.id.etcpOldPassword).setText("secret1")
        change.findViewById<EditText>(R.id.etcpNewPassword).setText("newer77")
        change.findViewById<View>(R.id.ivcpChangePassword).performClick()
        waitUntil { change.isFinishing }
        assertEquals("Password changed successfully", lastToast())
        startNext(HomeActivity::class.java)
        signIn(mobile, "newer77")
    }

    @Test
    fun changePasswordChecksItsFieldsAndTheOldPassword() {
        val change = changePasswordScreen(TestBackend.newUser())
        val button = change.findViewById<View>(R.id.ivcpChangePassword)
        button.performClick()
        assertEquals(change.getString(R.string.valid_msg_required_old_psw), change.findViewById<TextInputLayout>(R.id.tlOldPsw).error)
        assertEquals(change.getString(R.string.valid_msg_required_new_psw), change.findViewById<TextInputLayout>(R.id.tlNewPsw).error)
        change.findViewById<EditText>(R.id.etcpOldPassword).setText("not-mine")
        change.findViewById<EditText>(R.id.etcpNewPassword).setText("x")
        button.performClick()
        assertEquals(change.getString(R.string.valid_msg_valid_psw), change.findViewById<TextInputLayout>(R.id.tlNewPsw).error)
        change.findViewById<EditText>(R.id.etcpNewPassword).setText("newer77")
        button.performClick()
        waitForToast("Old password is incorrect")
        assertFalse(change.isFinishing)
    }
}
