/*
 * Robolectric tests that carry a cart through checkout to a placed order: the price breakdown,
 * terms, promo codes, delivery addresses chosen or added from checkout, the patient choice and the
 * place-order dialog. checkout() builds the cart from search results and returns the loaded
 * checkout screen with its binding; addAddressAt(), choosePatient() and promoDialog() each drive
 * one part of it. Screens opened from checkout hand their result back through deliver(), with the
 * intent that started them as the request, so each must finish before its result is delivered. The
 * first test then looks at Home, search and My orders afterwards; the second sets a preferred
 * pharmacy on the backend and places a small order for pickup.
 */
package com.welritor.shop

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.says
import com.welritor.tap
import com.welritor.reveal
import com.welritor.type
import com.welritor.screenshot
import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.AddAddressActivity
import com.welritor.activity.AddressListActivity
import com.welritor.activity.CartActivity
import com.welritor.activity.CheckoutActivity
import com.welritor.activity.MyOrderListActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.ThankYouActivity
import com.welritor.databinding.ActivityAddressListBinding
import com.welritor.databinding.ActivityCheckoutBinding
import com.welritor.databinding.ActivityThankYouBinding
import com.welritor.dialog.PatientSelectDialog
import com.welritor.dialog.PlaceOrderDialog
import com.welritor.dialog.PromoCodeDialog
import com.welritor.fragment.AccountFragment
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /** Search -> add the results at [positions] -> cart -> checkout, loaded. */
    private fun checkout(query: String, vararg positions: Int): Pair<CheckoutActivity, ActivityCheckoutBinding> {
        val (_, s) = openSearch()
        s.add(query, *positions)
        tap(s.llCart)
        val cart = startNext(CartActivity::class.java)
        // Waits until every added result is in the cart before going on.
        waitUntil { cart.binding.recyclerView.count() == positions.size }
        tap(cart.binding.rlCheckout)
        val checkout = startNext(CheckoutActivity::class.java)
        val b = ActivityCheckoutBinding.bind(content(checkout))
        // Waits for the content to show and the subtotal to have text, so the amounts can be read.
        waitUntil { b.llInsideNestedView.visibility == View.VISIBLE && b.tvSubtotal.text.isNotEmpty() }
        return checkout to b
    }

    /** "Add" address at checkout: the form's result comes back to checkout. */
    private fun addAddressAt(checkout: CheckoutActivity, b: ActivityCheckoutBinding) {
        assertEquals("Add", b.tvAddressStatus.text.toString())
        assertEquals("No delivery address yet", b.root.says(R.id.llAddressNotAvailable))
        // reveal scrolls the control into view before it is shot and tapped.
        reveal(b.tvAddressStatus)
        screenshot(checkout, "checkout-no-address")
        tap(b.tvAddressStatus)
        val add = openNext(AddAddressActivity::class.java)
        fillAddress(add.get(), "gateway", "Mumbai", "400001")
        waitUntil { add.get().isFinishing }
        // The form's result reaches checkout as the answer to add.intent, as if checkout had
        // started it for a result.
        deliver(add.get(), checkout, add.intent)
        assertEquals(View.VISIBLE, b.llAddressAvailable.visibility)
    }

    private fun choosePatient(b: ActivityCheckoutBinding) {
        assertEquals(View.GONE, b.llPatientSelection.visibility)
        // With no patient chosen, the first checkout tap opens the patient picker instead of
        // placing the order.
        tap(b.rlCheckout)
        val patients = shownDialog(PatientSelectDialog::class.java)
        val list = patients.findViewById<RecyclerView>(R.id.rvSelectPatient)!!
        assertEquals("Self", list.row(0).text(R.id.tvPatientRelation))
        tap(list.row(0).findViewById(R.id.llMain))
        assertFalse(patients.isShowing)
        assertEquals("Test User", b.tvPatientName.text.toString())
    }

    private fun promoDialog(b: ActivityCheckoutBinding): PromoCodeDialog {
        tap(reveal(b.llApplyPromo))
        val dialog = shownDialog(PromoCodeDialog::class.java)
        // Waits for all three listed codes to load in the dialog.
        waitUntil { dialog.findViewById<RecyclerView>(R.id.rvPromoList)!!.count() == 3 }
        return dialog
    }

    @Test
    fun orderWithPromoAndChosenAddressIsPlacedAndListed() {
        signIn()
        val (checkout, b) = checkout("tablet", 4, 5, 6)
        // Results 4, 5 and 6 give two prescription drugs and one over-the-counter item.
        assertEquals(2, b.rvDrug.count())
        assertEquals(1, b.rvOtc.count())
        assertEquals("₹ 302.00", b.tvSubtotal.text.toString())
        assertEquals("-₹ 46.80", b.tvTotalDiscount.text.toString())
        // The welcome credit of the wallet is redeemed.
        assertEquals("-₹ 50.00", b.tvWalletReedem.text.toString())
        // 302.00 − 46.80 − 50.00 = 205.20.
        assertEquals("₹ 205.20", b.tvNetPayAmount.text.toString())
        tap(reveal(b.llTermAndCondition))
        // The screen scrolls down to the terms; its last frame ends the scroll.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.nestedscroll.computeScroll()
        assertEquals(View.VISIBLE, b.rvTermAndCondition.visibility)
        assertEquals(2, b.rvTermAndCondition.count())

        // A code from the list, removed, then one typed in.
        val promo = promoDialog(b)
        screenshot(promo.window!!.decorView, "checkout-promo-codes")
        tap(promo.findViewById<RecyclerView>(R.id.rvPromoList)!!.row(0))
        waitUntil { !promo.isShowing }
        assertEquals("WELCOME10 applied", b.tvPromoText.text.toString())
        // 10% of the discounted subtotal before the wallet: 302.00 − 46.80 = 255.20, giving 25.52,
        // and 205.20 − 25.52 = 179.68.
        assertEquals("-₹ 25.52", b.tvPromoCodeDiscountPrice.text.toString())
        assertEquals("₹ 179.68", b.tvNetPayAmount.text.toString())
        tap(reveal(b.tvRemovePromo))
        waitForToast("Promo code removed")
        assertEquals(View.VISIBLE, b.llApplyPromo.visibility)
        assertEquals("₹ 205.20", b.tvNetPayAmount.text.toString())
        val typed = promoDialog(b)
        type(typed.findViewById(R.id.etPromoCode)!!, "CASHBACK25")
        tap(typed.findViewById(R.id.tvApply)!!)
        waitUntil { !typed.isShowing }
        // The typed cashback code is accepted and shows the cashback line; the net amount is not
        // checked here.
        assertEquals(View.VISIBLE, b.llCashback.visibility)

        // An address added here, then one added from the list goes straight back, then the first
        // is chosen from the list.
        addAddressAt(checkout, b)
        assertTrue(b.tvAddress.text.contains("Mumbai"))
        tap(reveal(b.tvAddressStatus))
        val list = openNext(AddressListActivity::class.java)
        val l = ActivityAddressListBinding.bind(content(list.get()))
        waitUntil { l.rvAddress.count() == 1 }
        tap(l.fabAddAddress)
        val add = startNext(AddAddressActivity::class.java)
        fillAddress(add, "india gate", "Delhi", "110001", work = true)
        waitUntil { add.isFinishing }
        deliver(add, list.get(), add.intent)
        // The form's result goes to the list first; the list has then finished itself, handing the
        // new address to checkout without a tap on a row.
        deliver(list.get(), checkout, list.intent)
        assertEquals("Work", b.tvAddressTitle.text.toString())
        assertTrue(b.tvAddress.text.contains("Delhi"))
        screenshot(checkout, "checkout-address-promo")
        tap(reveal(b.tvAddressStatus))
        val again = openNext(AddressListActivity::class.java)
        val a = ActivityAddressListBinding.bind(content(again.get()))
        waitUntil { a.rvAddress.count() == 2 }
        // Row 0 is the Mumbai address added first, chosen by tapping its row.
        tap(a.rvAddress.row(0).findViewById(R.id.rlMainRow))
        deliver(again.get(), checkout, again.intent)
        assertTrue(b.tvAddress.text.contains("Mumbai"))

        choosePatient(b)
        // With a patient chosen, the same button now opens the place-order dialog.
        tap(b.rlCheckout)
        val place = shownDialog(PlaceOrderDialog::class.java)
        screenshot(place.window!!.decorView, "checkout-place-order")
        tap(place.findViewById(R.id.llHomeDelivery)!!)
        val thankYou = awaitNext(ThankYouActivity::class.java)
        screenshot(thankYou, "thank-you")
        val thanks = ActivityThankYouBinding.bind(content(thankYou))
        assertTrue(thanks.tvOrderId.text.startsWith("Order ID #WR"))
        // The paid amount matches the 205.20 net shown before the cashback code was applied.
        assertEquals("₹ 205.20", thanks.tvOrderAmount.text.toString())
        assertEquals("Thank you! Your order has been placed.", thanks.tvTitle.text.toString())

        // The cart is empty, search lists what was ordered, and the order is in My orders.
        val (home, fragment) = home()
        assertFalse(home.cartBadge())
        val (_, s) = openSearch(fragment)
        // Search lists the three ordered medicines as recent orders.
        waitUntil { s.rvRecentOrderMedicine.count() == 3 }
        assertEquals(View.VISIBLE, s.llRecentOrder.visibility)
        // ordered again from there
        tap(s.rvRecentOrderMedicine.row(0).findViewById(R.id.llAdd))
        waitUntil { s.llCart.visibility == View.VISIBLE }
        assertEquals("Added", s.rvRecentOrderMedicine.row(0).says(R.id.llAdded))
        home.tab(R.id.action_profile)
        idle()
        tap((home.supportFragmentManager.findFragmentByTag("3") as AccountFragment).requireView().findViewById(R.id.llOrder))
        val members = startNext(SelectFamilyMemberActivity::class.java).findViewById<RecyclerView>(R.id.rvFamilyMember)
        waitUntil { members.count() == 1 }
        tap(members.row(0).findViewById(R.id.llMain))
        val orders = startNext(MyOrderListActivity::class.java).findViewById<RecyclerView>(R.id.rvOrderList)
        // The user's own row in the member picker leads to My orders, which holds this one order.
        waitUntil { orders.count() == 1 }
    }

    @Test
    fun smallOrderIsRefusedPromoAndDeliveryButPicksUpAtThePreferredPharmacy() {
        signIn()
        // Sets on the backend the pharmacy that the pickup order below is expected to name.
        backendCall("set_preferred_chemist", mapOf("chemist_id" to "13"))
        val (checkout, b) = checkout("parac", 0)
        val promo = promoDialog(b)
        val field = promo.findViewById<EditText>(R.id.etPromoCode)!!
        // A code of only a space is refused with a toast.
        type(field, " ")
        tap(promo.findViewById(R.id.tvApply)!!)
        assertEquals("Please provide Promo Code.", lastToast())
        type(field, "WELCOME10")
        tap(promo.findViewById(R.id.tvApply)!!)
        val error = promo.findViewById<View>(R.id.llError)!!
        waitUntil { error.visibility == View.VISIBLE }
        // 173.00 more on top of the 27.00 cart makes 200.00.
        assertEquals("Add medicines worth Rs 173.00 more to use WELCOME10", promo.findViewById<android.widget.TextView>(R.id.tvErrorText)!!.text.toString())
        promo.dismiss()

        addAddressAt(checkout, b)
        choosePatient(b)
        // Unticking the wallet leaves the net at the item's 27.00.
        tap(reveal(b.cbWalletReedem)) // the wallet is kept for later
        assertEquals("₹ 27.00", b.tvNetPayAmount.text.toString())
        tap(b.rlCheckout)
        tap(shownDialog(PlaceOrderDialog::class.java).findViewById(R.id.llHomeDelivery)!!)
        // Home delivery is refused under ₹100 with a toast; pickup is then tried from the same
        // dialog.
        assertEquals("Please make Order Value more than ₹100", lastToast())
        tap(b.rlCheckout)
        tap(shownDialog(PlaceOrderDialog::class.java).findViewById(R.id.llPickup)!!)
        val thanks = ActivityThankYouBinding.bind(content(awaitNext(ThankYouActivity::class.java)))
        assertEquals("₹ 25.65", thanks.tvOrderAmount.text.toString())
        val order = backendCall("my_orders", emptyMap()).getJSONObject("data").getJSONArray("results").getJSONObject(0)
        assertEquals("Green Cross Chemist", order.getString("pharmacy_name"))
        // The backend's newest order names the preferred pharmacy and records pickup as its
        // delivery type.
        assertEquals("pickup", order.getString("delivery_type"))
    }
}
