/*
 * Robolectric tests for the review history reached from My Account: its newest-first order and
 * paging, editing a review from its row, and the empty view. Each test signs in, seeds rated
 * orders through Shop.ratedOrder, and gets the list's RecyclerView from reviews().
 */
package com.welritor.orders

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.activity.ReviewActivity
import com.welritor.adapter.ReviewAdapter
import com.welritor.dialog.RatingReviewDialog
import com.welritor.fromSplash
import com.welritor.screenshot
import com.welritor.tap
import com.welritor.type
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReviewsTest {
    /** Home -> account tab -> My Account -> Reviews. */
    private fun reviews(): RecyclerView {
        val home = fromSplash(HomeActivity::class.java)
        home.tab(R.id.action_profile)
        // As in the order tests, the account tab's fragment is found by its tag only after the tab
        // has been switched to.
        tap(home.supportFragmentManager.findFragmentByTag("3")!!.requireView().findViewById(R.id.llMyAccount))
        val account = startNext(MyAccountActivity::class.java)
        tap(account.findViewById(R.id.rlReviews))
        return startNext(ReviewActivity::class.java).findViewById(R.id.rvReviewList)
    }

    /**
     * The cast fails unless the adapter is already a ReviewAdapter, so callers wait for that
     * first.
     */
    private fun RecyclerView.items() = (adapter as ReviewAdapter).list

    @Test
    fun myReviewsAreListedNewestFirstAndPaged() {
        signIn()
        // Ratings cycle with it % 5 + 1: it = 1..11 gives 2, 3, 4, 5, 1, 2, 3, 4, 5, 1, 2, so the
        // newest order (it = 11) is rated 2.
        val ids = (1..11).map { Shop.ratedOrder(it % 5 + 1) }
        val list = reviews()
        waitUntil { list.adapter is ReviewAdapter && list.count() == 11 }
        val top = list.row(0)
        screenshot(list.context as android.app.Activity, "my-reviews")
        assertEquals("WR${ids.last()}", top.text(R.id.tvOrderNumber))
        assertEquals("Review ${ids.last()}", top.text(R.id.tvReviewDesc))
        // The star view's text splits into one word per star, so two words match the newest rating
        // of 2.
        assertEquals(2, top.text(R.id.ivReviewStar).trim().split(" ").size)
        list.scrollToEnd()
        // The oldest review, ids.first(), only arrives after scrolling to the end.
        waitUntil { list.items().last().orderNumber == "WR${ids.first()}" }
        assertEquals(11, list.count())
    }

    @Test
    fun aReviewIsEditedFromTheList() {
        signIn()
        val id = Shop.ratedOrder(3)
        val list = reviews()
        waitUntil { list.adapter is ReviewAdapter && list.count() == 1 }
        tap(list.row(0).findViewById(R.id.llMain))
        val dialog = ShadowDialog.getLatestDialog() as RatingReviewDialog
        // The dialog opens holding the stored review text, "Review <id>".
        assertEquals("Review $id", dialog.v<EditText>(R.id.etReview).text.toString())
        type(dialog.v(R.id.etReview), "Even better the second time")
        tap(dialog.v<View>(R.id.ivSubmitReview))
        waitUntil { !dialog.isShowing }
        assertEquals("Even better the second time", list.row(0).text(R.id.tvReviewDesc))
        val stored = Shop.call("get_order_details", mapOf("order_id" to id)).getJSONObject("data").getJSONObject("ratings_details")
        assertEquals("Even better the second time", stored.getString("review"))
        // Only the text was edited, so the stored rating stays 3.
        assertEquals("3", stored.getString("rating"))
    }

    @Test
    fun noReviewsShowsTheEmptyView() {
        signIn()
        val list = reviews()
        // With no reviews the no-data layout, looked up from the root view, becomes visible.
        waitUntil { list.rootView.findViewById<View>(R.id.include_data).visibility == View.VISIBLE }
    }
}
