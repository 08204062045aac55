/*
 * Drives email verification from the profile screen against the test backend. A signed-in user
 * opens the profile, taps the email row, submits an address, reads the OTP the backend recorded
 * for it, and submits that. The happy path hands the verify screen's result back to the profile,
 * then reopens the profile to check that the verified mark survives a fresh load. The second test
 * first has another account claim an address through direct backend calls, so the app's
 * duplicate-email answer can be checked without touching the app's own session.
 */
package com.welritor.account

import com.welritor.text
import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.EmailVerifyActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.reveal
import com.welritor.tap
import com.welritor.type
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailVerifyTest {
    private val backend get() = TestBackend.backend

    private fun openEmailVerify(profile: UserProfileActivity): EmailVerifyActivity {
        tap(reveal(profile.findViewById(R.id.llEmail)))
        return startNext(EmailVerifyActivity::class.java)
    }

    @Test
    fun emailOtpIsSentAndVerifiedAndTheProfileShowsItVerified() {
        val (account, profile) = openProfile()
        assertEquals(View.GONE, profile.findViewById<View>(R.id.ivEmailVerify).visibility)
        val verify = openEmailVerify(profile)
        // nanoTime makes the address new on every run, so a backend that keeps earlier
        // verifications never answers "already used" here.
        val email = "v${System.nanoTime()}@example.com"
        type(verify.findViewById(R.id.etEmail), email)
        tap(verify.findViewById(R.id.btSubmit))
        waitUntil { verify.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        screenshot(verify, "email-verify")
        type(verify.findViewById(R.id.etOtp), backend.lastOtp(email))
        tap(verify.findViewById(R.id.btSubmit))
        waitUntil { verify.isFinishing }
        // The verify screen has only finished at this point; its result reaches the profile
        // through deliverResult, which is why the email field and the mark are checked after it.
        deliverResult(profile, verify)
        assertEquals(email, profile.window.decorView.text(R.id.etupEmail))
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.ivEmailVerify).visibility)

        // Finishing and reopening makes the profile load again, so the mark checked below comes
        // from saved state, not from the result just delivered.
        profile.finish()
        tap(account.requireView().findViewById(R.id.rlTopProfile))
        val again = startNext(UserProfileActivity::class.java)
        waitUntil { again.window.decorView.text(R.id.etupEmail) == email }
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ivEmailVerify).visibility)
    }

    @Test
    fun emailVerifyChecksTheAddressTheOtpAndTheBackendsAnswers() {
        val taken = "t${System.nanoTime()}@example.com"
        // The other account signs in and verifies through raw backend calls, so taken is already
        // someone else's verified address before the app's user tries it.
        val other = backendCall("login", mapOf("mobile" to TestBackend.newUser(), "password" to "secret1")).getJSONObject("data")
        val session = mapOf("userid" to other.getString("id"), "accesstoken" to other.getString("accesstoken"), "email" to taken)
        backendCall("send_email_otp", session)
        backendCall("verify_email_otp", session + ("otp" to backend.lastOtp(taken)))

        val (_, profile) = openProfile()
        val verify = openEmailVerify(profile)
        type(verify.findViewById(R.id.etEmail), "not-an-email")
        tap(verify.findViewById(R.id.btSubmit))
        assertEquals("Please Enter valid Email", lastToast())
        type(verify.findViewById(R.id.etEmail), taken)
        tap(verify.findViewById(R.id.btSubmit))
        waitForToast("This email is already used by another account")
        assertEquals(View.GONE, verify.findViewById<View>(R.id.tlOtp).visibility)

        val email = "w${System.nanoTime()}@example.com"
        type(verify.findViewById(R.id.etEmail), email)
        tap(verify.findViewById(R.id.btSubmit))
        waitUntil { verify.findViewById<View>(R.id.tlOtp).visibility == View.VISIBLE }
        tap(verify.findViewById(R.id.btSubmit))
        assertEquals("Please Enter valid OTP", lastToast())
        // A four-digit OTP plus one, modulo 10000 and zero-padded, is always a different
        // four-digit code: 0420 gives 0421, and 9999 wraps to 0000.
        type(verify.findViewById(R.id.etOtp), ((backend.lastOtp(email).toInt() + 1) % 10000).toString().padStart(4, '0'))
        tap(verify.findViewById(R.id.btSubmit))
        waitForToast("Invalid OTP")
        assertFalse(verify.isFinishing)
    }
}
