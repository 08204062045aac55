/*
 * Robolectric tests of the cart: quantity and removal changes with their totals, prescriptions
 * attached from the gallery and camera, and a guest sent through sign-in on to checkout. Medicines
 * are put in the cart from search results, the cart is opened from search or from Home's cart tab,
 * and its rows and totals are read through the activity's binding. Before a fresh Home is opened
 * the tests call settle(), and that Home's cart badge and cart then show what the backend kept.
 */
package com.welritor.shop

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.tap
import com.welritor.type
import com.welritor.screenshot
import com.welritor.waitForToast

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.CartActivity
import com.welritor.activity.CheckoutActivity
import com.welritor.activity.SignInActivity
import com.welritor.databinding.ActivityCheckoutBinding
import com.welritor.dialog.CustomSimpleDialog
import com.welritor.dialog.DialogPickPhotoPrescription
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartTest {
    private fun openCart(): CartActivity {
        val (home, _) = home()
        home.tab(R.id.action_cart)
        // The cart tab starts a separate CartActivity, taken here from the last started intent.
        return startNext(CartActivity::class.java)
    }

    @Test
    fun quantitiesChangeAndItemsGoWithTotalsAndBadgeInStep() {
        signIn()
        val (search, s) = openSearch()
        s.add("parac", 0)
        s.add("ibupro", 0)
        tap(s.llCart)
        val cart = startNext(CartActivity::class.java)
        val b = cart.binding
        waitUntil { b.recyclerView.count() == 2 }
        assertEquals("Total 2 Item(s)", b.tvCounter.text.toString())
        // Both items at quantity one: 27.00 for the first row plus 38.25 for the second.
        assertEquals("₹ 65.25", b.tvPrice.text.toString())
        screenshot(cart, "cart-two-items")

        tap(b.recyclerView.row(0).findViewById(R.id.ivPlus))
        tap(b.recyclerView.row(0).findViewById(R.id.ivPlus))
        assertEquals("3", b.recyclerView.row(0).text(R.id.tvQnt))
        // Two taps take row 0 from 1 to 3, adding 2 × 27.00 = 54.00 to 65.25.
        assertEquals("₹ 119.25", b.tvPrice.text.toString())
        tap(b.recyclerView.row(0).findViewById(R.id.ivMinus))
        assertEquals("₹ 92.25", b.tvPrice.text.toString())
        tap(b.recyclerView.row(1).findViewById(R.id.ivDelete))
        assertEquals(1, b.recyclerView.count())
        assertEquals("Total 1 Item(s)", b.tvCounter.text.toString())
        // Removing the 38.25 item leaves row 0 at quantity 2: 2 × 27.00.
        assertEquals("₹ 54.00", b.tvPrice.text.toString())
        settle()

        // Home, and its cart, show what the backend kept.
        val (home, _) = home()
        waitUntil { home.cartBadge() }
        val again = openCart().binding
        waitUntil { again.recyclerView.count() == 1 }
        // Quantity 2, after two plus taps and one minus, came back from the backend.
        assertEquals("2", again.recyclerView.row(0).text(R.id.tvQnt))

        tap(again.recyclerView.row(0).findViewById(R.id.ivDelete))
        assertEquals(View.VISIBLE, again.llMedicineEmpty.visibility)
        assertEquals(View.GONE, again.rlCheckout.visibility)
        settle()
        val (emptyHome, _) = home()
        idle()
        // With the cart emptied and a new Home opened, the badge must go away.
        waitUntil { !emptyHome.cartBadge() }
    }

    @Test
    fun prescriptionsFromGalleryAndCameraAreAttachedAndRemoved() {
        signIn()
        grantPhotoPermissions()
        val cart = openCart()
        val b = cart.binding
        // Even with no medicines the cart shows one prescription row, whose add control starts
        // attaching.
        waitUntil { b.rvPrescription.count() == 1 }
        assertEquals(View.VISIBLE, b.llMedicineEmpty.visibility)

        tap(b.rvPrescription.row(0).findViewById(R.id.llAdd))
        tap(shownDialog(DialogPickPhotoPrescription::class.java).findViewById(R.id.llPhotos)!!)
        pickAndCrop(cart, camera = false)
        waitUntil { b.rvPrescription.count() == 2 }
        tap(b.rvPrescription.row(0).findViewById(R.id.llAdd))
        tap(shownDialog(DialogPickPhotoPrescription::class.java).findViewById(R.id.llPhotos)!!)
        pickAndCrop(cart, camera = false)
        waitUntil { b.rvPrescription.count() == 3 }
        // Three rows hold two prescriptions, so one row is the add control rather than an
        // attachment.
        assertEquals("Total 2 Prescription(s)", b.tvCounter.text.toString())
        screenshot(cart, "cart-prescriptions")
        // Prescriptions alone, with no medicines, are enough to show checkout.
        assertEquals(View.VISIBLE, b.rlCheckout.visibility)

        tap(b.rvPrescription.row(1).findViewById(R.id.llRemove))
        tap(shownDialog(CustomSimpleDialog::class.java).findViewById(R.id.tvOk)!!)
        waitForToast("Prescription removed from cart")
        assertEquals("Total 1 Prescription(s)", b.tvCounter.text.toString())
        val again = openCart()
        // A freshly opened cart has one attachment plus the add row, so the removal was kept by
        // the backend.
        waitUntil { again.binding.rvPrescription.count() == 2 }

        // The camera is asked to write the photo behind the app's FileProvider. (Reading that Uri back in
        // the cropper needs java.io opened to Robolectric in the test JVM, see the report.)
        tap(again.binding.rvPrescription.row(0).findViewById(R.id.llAdd))
        tap(shownDialog(DialogPickPhotoPrescription::class.java).findViewById(R.id.llCamera)!!)
        val camera = shadowOf(app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Only the camera's output target is checked: its authority is the app's FileProvider.
        assertEquals("com.welritor.provider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
    }

    @Test
    fun aGuestIsSentToSignInAndThenToCheckout() {
        val (_, s) = openSearch()
        s.add("vitamin", 0)
        tap(s.llCart)
        val cart = startNext(CartActivity::class.java)
        waitUntil { cart.binding.recyclerView.count() == 1 }
        tap(cart.binding.rlCheckout)
        val signIn = startNext(SignInActivity::class.java)
        type(signIn.findViewById(R.id.etMobile), TestBackend.newUser())
        type(signIn.findViewById(R.id.etPassword), "secret1")
        tap(signIn.findViewById(R.id.ivLogin))
        waitUntil { signIn.isFinishing }
        // After sign-in the app goes straight on to checkout, which lists the item added as a
        // guest.
        val checkout = ActivityCheckoutBinding.bind(content(startNext(CheckoutActivity::class.java)))
        waitUntil { checkout.rvOtc.count() == 1 }
        assertEquals("Vitamin C 500mg Chewable Tablet", checkout.rvOtc.row(0).text(R.id.tvProductName))
    }
}
