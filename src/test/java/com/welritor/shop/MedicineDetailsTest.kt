/*
 * Checks the medicine details screen when it is reached from search, an offer banner, an
 * alternative and the cart, and when a splash launch carries an unknown id. Each screen opened by
 * a tap is picked up with startNext and checked once its loaded views are visible. Dialogs are
 * read through ShadowDialog.
 */
package com.welritor.shop

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.tap
import com.welritor.type
import com.welritor.screenshot
import com.welritor.waitForToast

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.welritor.R
import com.welritor.activity.CartActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.dialog.AlternativeMedicineDialog
import com.welritor.fromSplash
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MedicineDetailsTest {
    /**
     * Reads the toolbar title. It shows the product name when the screen comes from search, but
     * the fixed text Medicine Details when it comes from the offer banner.
     */
    private fun title(a: MedicineDetailsActivity) = a.findViewById<TextView>(R.id.tvTitle).text.toString()

    @Test
    fun detailsFromSearchListAlternativesAndAddToCart() {
        signIn()
        val (_, b) = openSearch()
        type(b.etSearch, "parac")
        // The query parac matches two medicines; Paracetamol is row 0.
        waitUntil { b.rvMedicine.count() == 2 }
        tap(b.rvMedicine.row(0).findViewById(R.id.rlMainRow))
        val details = startNext(MedicineDetailsActivity::class.java)
        assertEquals("Paracetamol 500mg Tablet", title(details))
        val alternative = details.findViewById<View>(R.id.tvAlternative)
        // The alternative link turns visible only after the details load, so the fields are read
        // after that.
        waitUntil { alternative.visibility == View.VISIBLE }
        val shown = listOf(R.id.tvProductName, R.id.tvManufacturer, R.id.tvPackaging, R.id.tvPrice).map { details.window.decorView.text(it) }
        // The price shows the rupee sign and two decimals, e.g. ₹ 27.00.
        assertEquals(listOf("Paracetamol 500mg Tablet", "Sunrise Pharma", "Strip of 10 tablets", "₹ 27.00"), shown)
        screenshot(details, "medicine-details")
        tap(alternative)
        val dialog = shownDialog(AlternativeMedicineDialog::class.java)
        val list = dialog.findViewById<RecyclerView>(R.id.rvAlternative)!!
        assertEquals(1, list.count())
        screenshot(dialog.window!!.decorView, "medicine-alternatives")
        assertEquals("Pyrexol 500mg Tablet", list.row(0).text(R.id.tvProductName))
        // Tapping the only alternative opens a second details screen for it.
        tap(list.row(0).findViewById(R.id.rlMainRow))
        val other = startNext(MedicineDetailsActivity::class.java)
        waitUntil { other.findViewById<View>(R.id.tvAlternative).visibility == View.VISIBLE }

        tap(other.findViewById(R.id.tvAddToCart))
        val cart = startNext(CartActivity::class.java) // adds one unit while it loads the cart, and shows it
        waitUntil { cart.binding.recyclerView.count() == 1 }
        assertEquals("Pyrexol 500mg Tablet", cart.binding.recyclerView.row(0).text(R.id.tvProductName))
        // and from the cart back to the details
        tap(cart.binding.recyclerView.row(0).findViewById(R.id.rlMainRow))
        assertEquals("Pyrexol 500mg Tablet", title(startNext(MedicineDetailsActivity::class.java)))
    }

    @Test
    fun offerBannerOpensDetailsWithoutAlternatives() {
        signIn()
        val (_, fragment) = home()
        tap(fragment.binding.rvOffer.row(1).findViewById(R.id.rlMainRow))
        val details = startNext(MedicineDetailsActivity::class.java)
        assertEquals("Medicine Details", title(details))
        // The latest dialog must exist and be closed, so this waits until a dialog has been shown
        // and dismissed before checking that the alternative link stays hidden.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvAlternative).visibility)
    }

    @Test
    fun unknownMedicineIsRefused() {
        // The splash screen routes to the details screen using the type and id extras; id 999 is
        // unknown to the test backend, so only a toast is expected.
        val launch = Intent().putExtra("type", "medicine_detail").putExtra("id", "999")
        fromSplash(MedicineDetailsActivity::class.java, launch)
        waitForToast("Medicine not found")
    }
}
