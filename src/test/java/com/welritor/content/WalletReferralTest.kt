/*
 * Robolectric tests cover the wallet, the referral screen and puzzle-image sharing. They use
 * friends created on the backend with the user's referral code, and each ordering friend adds a
 * reward. The wallet balance and transactions, the referral totals, the pending-friend info sheet,
 * copying the code and the invite share are all checked. The puzzle test turns the puzzle on
 * through Remote Config defaults and restores the default afterwards.
 */
package com.welritor.content

import com.welritor.row
import com.welritor.text
import android.Manifest
import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welritor.TestBackend
import com.welritor.activity.PuzzleActivity
import com.welritor.activity.ShareImageActivity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.activity.ReferralActivity
import com.welritor.activity.WalletActivity
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.reveal
import com.welritor.tap
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletReferralTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This reads one key of the stored profile JSON and throws if the key is absent.
     */
    private fun profile(key: String): String = JSONObject(SharedPref.getPrefString(app, "user_profile_data")).getString(key)

    @Test
    fun walletShowsTheBalanceAndPagesTheTransactions() {
        signIn()
        referFriends(profile("patient_code"), ordering = 11, pending = 0)   // signup bonus 50 + 11 rewards of 100
        val home = fromSplash(HomeActivity::class.java)
        val health = healthMenu(home)
        // Row 3 of the health menu is Wallet.
        tap(health.row(3).findViewById<View>(R.id.llMain))
        val wallet = startNext(WalletActivity::class.java)
        val list = wallet.findViewById<RecyclerView>(R.id.rvWallet)
        // The balance is 50 + 11 × 100 = 1150, shown with two decimals.
        waitUntil { wallet.text(R.id.tvWalletBalance) == "₹ 1150.00" }
        screenshot(wallet, "wallet")
        // The 12 rows are the signup bonus plus 11 rewards.
        scrollUntil(list, 12)                                     // two pages
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.rlWalletHead).visibility)
    }

    @Test
    fun referralsListTheFriendsAndShareTheCode() {
        signIn()
        val code = profile("patient_code")
        // Ten friends order and pay the referrer. Two only sign up and stay pending.
        referFriends(code, ordering = 10, pending = 2)
        val home = fromSplash(HomeActivity::class.java)
        tap(tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llOngoingOffers))
        val referral = startNext(ReferralActivity::class.java)
        val list = referral.findViewById<RecyclerView>(R.id.rvReferrals)
        scrollUntil(list, 12)                                      // 12 friends, two pages
        assertEquals(code, referral.text(R.id.tvReferralCode))
        // Only the ten ordering friends count: 10 × 100 = 1000.
        assertEquals("₹ 1000.00", referral.text(R.id.tvReferralAmount))

        // A pending friend (the newest, first rows) explains when the reward comes.
        val pending = list.row(0)
        screenshot(referral, "referrals")
        // The status icon of a pending row opens a bottom sheet explaining when the reward
        // arrives.
        tap(pending.findViewById(R.id.ivCheckStatus))
        val info = ShadowDialog.getLatestDialog() as BottomSheetDialog
        screenshot(info.window!!.decorView, "referral-info")
        assertTrue(info.findViewById<android.widget.TextView>(R.id.tvTagReferralInfo)!!.text.contains("first order"))

        // Tapping the code box copies the referral code to the clipboard.
        tap(referral.findViewById(R.id.rlReferralCode))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())

        // Invite starts a chooser whose wrapped share text must carry the profile's referral_url.
        tap(referral.findViewById(R.id.rlInvite))
        val chooser = shadowOf(app).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(profile("referral_url")))
    }

    @Test
    fun aPuzzleImageIsShared() {
        val config = FirebaseRemoteConfig.getInstance()
        // With the puzzle_status default set to true, Home shows the puzzle entry.
        config.setDefaultsAsync(mapOf<String, Any>("puzzle_status" to true))
        try {
            // An image/jpeg target makes the image share resolve, and the storage permissions let
            // the image be written and read.
            installShareApp("image/jpeg")
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            val home = fromSplash(HomeActivity::class.java)
            healthMenu(home)
            // The puzzle entry may sit below the fold, so it is scrolled into view before the tap.
            tap(reveal(home.findViewById<View>(R.id.llPuzzle)))
            val puzzle = startNext(PuzzleActivity::class.java)
            waitUntil { puzzle.findViewById<View>(R.id.tvShare)?.isShown == true }
            tap(puzzle.findViewById<View>(R.id.tvShare))
            val share = startNext(ShareImageActivity::class.java)
            // The image is ready once the view holds a bitmap.
            waitUntil { share.findViewById<ImageView>(R.id.ivShareImage).drawable is BitmapDrawable }
            screenshot(share, "share-image")
            tap(share.findViewById(R.id.shareToOther))
            val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("image/jpeg", sent.type)
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(TestBackend.backend.baseUrl()))
        } finally {
            // Resetting the default to false keeps the puzzle off for the other tests, even when
            // an assertion fails.
            config.setDefaultsAsync(mapOf<String, Any>("puzzle_status" to false))
        }
    }

    @Test
    fun aNewUserHasNoReferralsYet() {
        signIn()
        val home = fromSplash(HomeActivity::class.java)
        tap(tab(home, R.id.action_profile, "3").requireView().findViewById<View>(R.id.llOngoingOffers))
        val referral = startNext(ReferralActivity::class.java)
        // A user with no referrals sees the include view, and the referral header stays hidden.
        waitUntil { referral.findViewById<View>(R.id.include).visibility == View.VISIBLE }
        assertEquals(View.GONE, referral.findViewById<View>(R.id.rlHeadRefer).visibility)
    }
}
