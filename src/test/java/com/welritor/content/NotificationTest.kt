/*
 * A Robolectric test fills a signed-in user's notifications through referral activity. It checks
 * the unread badge on Home, that the notification tab clears it and that the list pages to the
 * end. It then opens the newest entry, the wallet, and checks that it is marked read in the
 * adapter and then on the backend. Another referral later brings the badge back to one.
 */
package com.welritor.content

import com.welritor.row
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.activity.WalletActivity
import com.welritor.adapter.NotificationAdapter
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.screenshot
import com.welritor.startNext
import com.welritor.tap
import com.welritor.utils.SharedPref
import com.welritor.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This returns null when the badge view is not in the layout, which is how a cleared badge
     * shows.
     */
    private fun badge(home: HomeActivity): String? = home.findViewById<TextView>(R.id.badge_text_view)?.text?.toString()

    /** The user's notifications as the backend keeps them, newest first. */
    private fun stored(): org.json.JSONArray = (call("list_notification", mapOf(
        "userid" to SharedPref.getPrefString(app, "user_id"),
        "accesstoken" to SharedPref.getPrefString(app, "access_token"))) as JSONObject).getJSONArray("results")

    @Test
    fun notificationsPageMarkReadOpenTheWalletAndTheBadgeFollows() {
        signIn()
        val code = JSONObject(SharedPref.getPrefString(app, "user_profile_data")).getString("patient_code")
        referFriends(code, ordering = 11, pending = 0)           // 1 + 11 joined + 11 rewards = 23
        val home = fromSplash(HomeActivity::class.java)
        waitUntil { badge(home) == "23" }

        val fragment = tab(home, R.id.action_notification, "2")
        // Opening the notification tab removes the badge.
        waitUntil { badge(home) == null }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        scrollUntil(list, 23)                                    // three pages

        val adapter = list.adapter as NotificationAdapter
        // The newest notification is a wallet one, so tapping it opens the wallet.
        assertEquals("wallet", adapter.getList()[0].moduleName)
        val first = list.row(0)
        screenshot(home, "notifications")
        tap(first.findViewById(R.id.rlMainRow))
        startNext(WalletActivity::class.java)
        // The adapter marks the row read at once, while the backend copy catches up later, hence
        // the wait on the next line.
        assertEquals("read", adapter.getList()[0].status)
        waitUntil { stored().getJSONObject(0).getString("status") == "read" }
        // Only the tapped notification changes; the one below it stays unread.
        assertEquals("unread", stored().getJSONObject(1).getString("status"))

        referFriends(code, ordering = 0, pending = 1)            // one more joins
        val again = fromSplash(HomeActivity::class.java)
        // A fresh Home launch shows a badge of "1" for the single friend who joined after the list
        // was opened.
        waitUntil { badge(again) == "1" }
    }
}
