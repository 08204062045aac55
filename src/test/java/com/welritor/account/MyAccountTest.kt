/*
 * Checks the account menu on Home's profile tab, the My Account screen reached from it, and
 * logout. The first test walks each menu row and asserts the screen that row starts. It reads the
 * wallet balance straight from the backend, using the stored user id and access token, and
 * compares it with what My Account shows. The logout test confirms through SharedPref which
 * session keys are reset and that the device id is kept.
 */
package com.welritor.account

import com.welritor.text
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welritor.R
import com.welritor.activity.AddressListActivity
import com.welritor.activity.BlogListActivity
import com.welritor.activity.ChangePasswordActivity
import com.welritor.activity.HelpActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.LinkFamilyActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.activity.ReferralActivity
import com.welritor.activity.ReviewActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.activity.WalletActivity
import com.welritor.dialog.CustomSimpleDialog
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.tap
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyAccountTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun accountMenuAndMyAccountReachEachScreenAndShowTheBalance() {
        val (_, account) = accountMenu()
        val menu = account.requireView()
        screenshot(account.requireActivity(), "home-account")
        // The expected name comes from the activity's stored user data rather than the backend, so
        // this checks that the menu header shows that same record.
        val user = (account.requireActivity() as com.welritor.activity.BaseActivity).loginUserData()
        assertEquals(user.firstname + " " + user.lastname, menu.text(R.id.tvName))
        tap(menu.findViewById(R.id.rlTopProfile))
        startNext(UserProfileActivity::class.java)
        // These four rows all open the same family-member picker, so they are told apart only by
        // the from extra that each one passes.
        mapOf(R.id.llOrder to "order", R.id.llHealthRecord to "health record", R.id.llReportHistory to "labReport",
            R.id.llPrescriptionHistory to "prescription").forEach { (id, from) ->
            tap(menu.findViewById(id))
            assertEquals(from, startNext(SelectFamilyMemberActivity::class.java).intent.getStringExtra("from"))
        }
        mapOf(R.id.llHelp to HelpActivity::class.java, R.id.llHealthArticles to BlogListActivity::class.java,
            R.id.llOngoingOffers to ReferralActivity::class.java).forEach { (id, screen) ->
            tap(menu.findViewById(id))
            startNext(screen)
        }

        tap(menu.findViewById(R.id.llMyAccount))
        val myAccount = startNext(MyAccountActivity::class.java)
        // The balance is fetched outside the app with the same user id and token the app stored.
        // The screen must show it after the rupee sign and a space, and waitUntil covers the
        // screen's own asynchronous load.
        val balance = backendCall("get_balance", mapOf("userid" to user.id, "accesstoken" to SharedPref.getPrefString(app, "access_token")))
        waitUntil { myAccount.findViewById<TextView>(R.id.tvWallet).text == "₹ " + balance.getString("data") }
        screenshot(myAccount, "my-account")
        mapOf(R.id.rlProfile to UserProfileActivity::class.java, R.id.rlWallet to WalletActivity::class.java,
            R.id.rlAddress to AddressListActivity::class.java, R.id.rlReviews to ReviewActivity::class.java,
            R.id.rlLinkFamily to LinkFamilyActivity::class.java, R.id.rlChangePassword to ChangePasswordActivity::class.java,
            R.id.rlReferEarn to ReferralActivity::class.java).forEach { (id, screen) ->
            tap(myAccount.findViewById(id))
            startNext(screen)
        }
    }

    @Test
    fun logoutReturnsToAGuest() {
        val (_, account) = accountMenu()
        // The device id is read before logout so the assertion can show that it survives, while
        // isLogin, user_id and access_token each become the string 0.
        val deviceId = SharedPref.getPrefString(app, "device_id")
        tap(account.requireView().findViewById(R.id.llLogout))
        // The logout confirmation is the most recent dialog; the cast fails the test if some other
        // dialog came up instead.
        val dialog = ShadowDialog.getLatestDialog() as CustomSimpleDialog
        screenshot(dialog.window!!.decorView, "logout-dialog")
        tap(dialog.findViewById(R.id.tvOk)!!)
        assertEquals(listOf("0", "0", "0", deviceId), listOf("isLogin", "user_id", "access_token", "device_id").map { SharedPref.getPrefString(app, it) })
        assertEquals("", SharedPref.getPrefString(app, "user_profile_data"))
        // The way back Home waits for an FCM token, which needs Google Play services: not on this host.
    }
}
