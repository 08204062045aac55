package com.welritor.account

import android.app.Activity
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
import com.welritor.startNext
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

    private fun <T : Activity> View.opens(id: Int, screen: Class<T>): T {
        findViewById<View>(id).performClick()
        return startNext(screen)
    }

    @Test
    fun accountMenuAndMyAccountReachEachScreenAndShowTheBalance() {
        val (_, account) = accountMenu()
        val menu = account.requireView()
        val user = (account.requireActivity() as com.welritor.activity.BaseActivity).loginUserData()
        assertEquals(user.firstname + " " + user.lastname, menu.text(R.id.tvName))
        menu.opens(R.id.rlTopProfile, UserProfileActivity::class.java)
        mapOf(R.id.llOrder to "order", R.id.llHealthRecord to "health record", R.id.llReportHistory to "labReport",
            R.id.llPrescriptionHistory to "prescription").forEach { (id, from) ->
            assertEquals(from, menu.opens(id, SelectFamilyMemberActivity::class.java).intent.getStringExtra("from"))
        }
        menu.opens(R.id.llHelp, HelpActivity::class.java)
        menu.opens(R.id.llHealthArticles, BlogListActivity::class.java)
        menu.opens(R.id.llOngoingOffers, ReferralActivity::class.java)

        val myAccount = menu.opens(R.id.llMyAccount, MyAccountActivity::class.java)
        val balance = backendCall("get_balance", mapOf("userid" to user.id, "accesstoken" to SharedPref.getPrefString(app, "access_token")))
        waitUntil { myAccount.findViewById<TextView>(R.id.tvWallet).text == "₹ " + balance.getString("data") }
        val screen = myAccount.window.decorView
        screen.opens(R.id.rlProfile, UserProfileActivity::class.java)
        screen.opens(R.id.rlWallet, WalletActivity::class.java)
        screen.opens(R.id.rlAddress, AddressListActivity::class.java)
        screen.opens(R.id.rlReviews, ReviewActivity::class.java)
        screen.opens(R.id.rlLinkFamily, LinkFamilyActivity::class.java)
        screen.opens(R.id.rlChangePassword, ChangePasswordActivity::class.java)
        screen.opens(R.id.rlReferEarn, ReferralActivity::class.java)
    }

    @Test
    fun logoutReturnsToAGuest() {
        val (_, account) = accountMenu()
        val deviceId = SharedPref.getPrefString(app, "device_id")
        account.requireView().findViewById<View>(R.id.llLogout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CustomSimpleDialog
        dialog.findViewById<View>(R.id.tvOk)!!.performClick()
        assertEquals(listOf("0", "0", "0", deviceId), listOf("isLogin", "user_id", "access_token", "device_id").map { SharedPref.getPrefString(app, it) })
        assertEquals("", SharedPref.getPrefString(app, "user_profile_data"))
        // The way back Home waits for an FCM token, which needs Google Play services: not on this host.
    }
}
