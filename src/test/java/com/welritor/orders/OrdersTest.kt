/*
 * Robolectric tests for the order screens: the list and its paging, the empty view, the detail,
 * cancelling, reordering, rating and completing a pickup by QR scan. Each test signs in, creates
 * orders on the test backend through Shop, then reaches the screens with myOrders or newestOrder.
 * Those helpers tap from home through the member picker and hand each next activity on with
 * startNext. Assertions check the views, then read the backend back through Shop.call or
 * Shop.orderStatus, so a passing test shows the app both displayed the change and sent it.
 */
package com.welritor.orders

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.says
import com.welritor.lastToast
import com.welritor.screenshot
import com.welritor.tap
import com.welritor.type

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.client.android.Intents
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.CartActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.MyOrderListActivity
import com.welritor.activity.OrderCompleteCaptureActivity
import com.welritor.activity.OrderDetailActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.adapter.RvOrderListAdapter
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.dialog.CancelOrderDialog
import com.welritor.dialog.RatingReviewDialog
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /** Home -> account tab -> My Orders -> the member (self) -> the member's orders. */
    private fun myOrders(): MyOrderListActivity {
        val home = fromSplash(HomeActivity::class.java)
        home.tab(R.id.action_profile)
        // The account tab's fragment is found by its tag, so the tab switch just above must come
        // first; the !! fails the test if that fragment is absent.
        tap(home.supportFragmentManager.findFragmentByTag("3")!!.requireView().findViewById(R.id.llOrder))
        val family = startNext(SelectFamilyMemberActivity::class.java)
        val members = family.findViewById<RecyclerView>(R.id.rvFamilyMember)
        // The picker fills after it starts, so row 0 (the user) is tapped only once the adapter is
        // in place and holds at least one member.
        waitUntil { members.adapter is SelectFamilyListAdapter && members.count() > 0 }
        tap(members.row(0).findViewById(R.id.llMain))
        return startNext(MyOrderListActivity::class.java)
    }

    private fun MyOrderListActivity.list(): RecyclerView = findViewById(R.id.rvOrderList)

    /** My Orders -> the newest order's detail. */
    private fun newestOrder(): OrderDetailActivity {
        val list = myOrders().list()
        // The newest order is row 0 only after the list's adapter has been set and filled, so the
        // tap waits for both.
        waitUntil { list.adapter is RvOrderListAdapter && list.count() > 0 }
        tap(list.row(0).findViewById(R.id.rlMainRow))
        return startNext(OrderDetailActivity::class.java)
    }

    @Test
    fun myOrdersListsNewestFirstAndLoadsTheNextPage() {
        signIn()
        // Eleven orders are created oldest first, so ids.last() is the newest and ids.first() the
        // oldest.
        val ids = (1..11).map { Shop.order() }
        val orders = myOrders()
        val list = orders.list()
        waitUntil { list.adapter is RvOrderListAdapter && list.count() == 11 }
        screenshot(orders, "my-orders")
        val adapter = list.adapter as RvOrderListAdapter
        // Row 0 shows the newest order, with a hash before its WR number.
        assertEquals("#WR${ids.last()}", list.row(0).text(R.id.tvOrderId))
        // Newest first means index 9 holds the tenth newest order, ids[1]; ids[0] is not checked
        // until the list has been scrolled to its end.
        assertEquals("WR${ids[1]}", adapter.getList()[9].orderNumber)
        list.scrollToEnd()
        // Scrolling to the end is what brings in ids[0]; the wait ends once the adapter's last
        // entry is that oldest order, and the count is still eleven.
        waitUntil { adapter.getList().last().orderNumber == "WR${ids.first()}" }
        assertEquals(11, list.count())
    }

    @Test
    fun noOrdersShowsTheEmptyView() {
        signIn()
        val orders = myOrders()
        // With no orders the no-data view shows and the list itself is hidden.
        waitUntil { orders.findViewById<View>(R.id.includeNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, orders.list().visibility)
    }

    @Test
    fun orderDetailShowsItemsStatusAndTotalsAndCancelsWithAReason() {
        signIn()
        // One line with quantity two, so the detail counts one item (lines, not units) and rvOtc
        // has one row.
        val id = Shop.order(qty = 2)
        val detail = newestOrder()
        assertEquals("Order #WR$id", detail.findViewById<android.widget.TextView>(R.id.tvOrderId).text.toString())
        assertEquals("Order Placed", detail.window.decorView.text(R.id.tvStatus))
        assertEquals("Total 1 Item(s)", detail.window.decorView.text(R.id.tvTotalItems))
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rvOtc).count())
        // The expected total is read from the backend rather than worked out here, and is shown
        // after the rupee sign.
        val total = Shop.call("get_order_details", mapOf("order_id" to id)).getJSONObject("data").getString("total")
        assertEquals("\u20b9 $total", detail.window.decorView.text(R.id.tvPayAmount))
        screenshot(detail, "order-detail-pending")

        // On a pending order rlReorder opens the cancel dialog; the next test shows the same view
        // reordering a cancelled order.
        tap(detail.findViewById(R.id.rlReorder))
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CancelOrderDialog>().last()
        val reasons = dialog.v<RecyclerView>(R.id.rv)
        // Four reasons load into the dialog; the last, index 3, is the one that reveals the
        // free-text field.
        waitUntil { reasons.count() == 4 }
        screenshot(dialog.window!!.decorView, "order-cancel-dialog")
        // The dialog refuses in order: no reason chosen, then the free-text reason left empty;
        // only after both pass does it send and finish the detail.
        tap(dialog.v<View>(R.id.tvOk))
        assertEquals("Please select reason.", lastToast())
        tap(reasons.row(3).findViewById<CheckBox>(R.id.cbSelect))
        assertEquals(View.VISIBLE, dialog.v<View>(R.id.etReason).visibility)
        tap(dialog.v<View>(R.id.tvOk))
        assertEquals("Please add any reason here.", lastToast())
        type(dialog.v(R.id.etReason), "Bought it nearby")
        tap(dialog.v<View>(R.id.tvOk))
        waitUntil { detail.isFinishing }
        assertEquals("Order #WR$id cancelled", lastToast())
        assertEquals("Cancelled", Shop.orderStatus(id))
    }

    @Test
    fun aCancelledOrderIsOrderedAgainIntoTheCart() {
        signIn()
        val id = Shop.order(medicineId = "103", qty = 3)
        // The status is set straight on the backend, so the detail opens already cancelled and
        // labels the button Reorder.
        TestBackend.backend.setOrderStatus(id, "Cancelled")
        val detail = newestOrder()
        assertEquals("Reorder", detail.window.decorView.text(R.id.tvTagReorder))
        screenshot(detail, "order-detail-cancelled")
        tap(detail.findViewById(R.id.rlReorder))
        waitUntil { detail.isFinishing }
        // The reorder finishes the detail and starts the cart; the backend's cart must then hold
        // medicine 103 with quantity 3.
        startNext(CartActivity::class.java)
        val cart = Shop.call("getcart", emptyMap()).getJSONObject("data").getJSONArray("medicine_details")
        assertEquals("103", cart.getJSONObject(0).getString("medicine_id"))
        assertEquals("3", cart.getJSONObject(0).getString("quantity"))
    }

    @Test
    fun aCompletedOrderIsRatedAndReviewed() {
        signIn()
        val id = Shop.order()
        TestBackend.backend.setOrderStatus(id, "Completed")
        val detail = newestOrder()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.rlChemistRate).visibility)
        screenshot(detail, "order-detail-completed")
        val stars = detail.findViewById<RatingBar>(R.id.ratingBar)
        // Four stars on the detail's own bar open RatingReviewDialog and leave the bar at 4.
        stars.touch(4)
        waitUntil { ShadowDialog.getLatestDialog() is RatingReviewDialog }
        assertEquals(4f, stars.rating)
        assertEquals("Write a review", detail.window.decorView.says(R.id.rlWriteReview))
        screenshot(detail, "order-detail-rated")
        val dialog = ShadowDialog.getLatestDialog() as RatingReviewDialog
        // In the dialog the stars send at once; the review is written and sent after.
        dialog.v<RatingBar>(R.id.ratingBar).touch(5)
        // The dialog's five stars also reach the detail's bar, so the wait watches the detail's
        // stars rather than the dialog's.
        waitUntil { stars.rating == 5f }
        assertEquals(View.VISIBLE, dialog.v<View>(R.id.tvThanksMsg).visibility)
        tap(dialog.v<View>(R.id.tvWriteReview))
        type(dialog.v(R.id.etReview), "Quick and friendly")
        screenshot(dialog.window!!.decorView, "order-rating-dialog")
        tap(dialog.v<View>(R.id.ivSubmitReview))
        // Submitting closes the dialog; the detail then shows the review and the backend stores
        // rating 5 with the same text.
        waitUntil { !dialog.isShowing }
        assertEquals("Quick and friendly", detail.window.decorView.text(R.id.tvReview))
        val review = Shop.call("get_order_details", mapOf("order_id" to id)).getJSONObject("data").getJSONObject("ratings_details")
        assertEquals("5", review.getString("rating"))
        assertEquals("Quick and friendly", review.getString("review"))
    }

    @Test
    fun aPickupIsCompletedByScanningTheChemistsCode() {
        signIn()
        val id = Shop.order()
        val chemist = Shop.call("get_order_details", mapOf("order_id" to id)).getJSONObject("data").getString("chemist_id")
        val code = Shop.call("get_chemist_details", mapOf("chemist_id" to chemist)).getJSONObject("data")
            .getJSONObject("chemist_details").getString("chemist_code")
        // Camera, storage and internet permissions are granted to the app before the detail opens,
        // so the scan screen can be started and set up below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = newestOrder()

        // Taps the QR button, checks that the started activity is the capture screen, builds it
        // from that same intent to check its title, finishes it, then hands the detail a ZXing
        // scan result carrying text.
        fun scan(text: String) {
            tap(detail.findViewById(R.id.llQrCode))
            val scanner = shadowOf(detail).nextStartedActivityForResult
            assertEquals(OrderCompleteCaptureActivity::class.java.name, scanner.intent.component!!.className)
            val capture = Robolectric.buildActivity(OrderCompleteCaptureActivity::class.java, scanner.intent).setup().get()
            assertEquals("Scan Chemist QR Code", capture.window.decorView.text(R.id.tvAdharTitle))
            capture.finish()
            // The camera is the device's: the scanner's answer is handed in as it returns it.
            shadowOf(detail).receiveResult(scanner.intent, Activity.RESULT_OK,
                Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text))
        }

        // A code that is not the order's chemist brings a refusal toast and leaves the order open;
        // the real chemist_code then completes it, hides the QR button and sets the backend
        // status, compared without regard to case.
        scan("NOT-A-CHEMIST")
        waitUntil { lastToast().startsWith("This QR code does not belong to") }
        scan(code)
        waitUntil { detail.window.decorView.text(R.id.tvStatus) == "Order Completed" }
        assertEquals("Pickup completed. Thank you!", lastToast())
        assertFalse(detail.findViewById<View>(R.id.llQrCode).isShown)
        assertTrue(Shop.orderStatus(id).equals("Completed", ignoreCase = true))
    }
}
