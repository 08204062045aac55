/*
 * Robolectric tests of the address book reached from My account: adding, editing, choosing the
 * default and deleting addresses, and the form's refusals. openAddresses() walks Home's profile
 * tab to the address list and keeps its controller, so after each form finishes returnTo() can
 * bring the list back and let it show the change. Rows are read through the list's view binding
 * once the expected count is bound. The second test also changes data from outside the app with
 * backendCall, to see how the list handles an address deleted elsewhere.
 */
package com.welritor.shop

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.tap
import com.welritor.type
import com.welritor.screenshot
import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import com.welritor.R
import com.welritor.activity.AddAddressActivity
import com.welritor.activity.AddressListActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.databinding.ActivityAddAddressBinding
import com.welritor.databinding.ActivityAddressListBinding
import com.welritor.dialog.CustomSimpleDialog
import com.welritor.fragment.AccountFragment
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AddressTest {
    /** Home -> account tab -> My account -> Manage addresses. */
    private fun openAddresses(): Pair<ActivityController<AddressListActivity>, ActivityAddressListBinding> {
        val (home, _) = home()
        home.tab(R.id.action_profile)
        // Idles so the tab switch takes effect and the account fragment can be found by its tag.
        idle()
        val account = home.supportFragmentManager.findFragmentByTag("3") as AccountFragment
        tap(account.requireView().findViewById(R.id.llMyAccount))
        tap(startNext(MyAccountActivity::class.java).findViewById(R.id.rlAddress))
        // openNext keeps the list's controller, which every returnTo() below needs.
        val list = openNext(AddressListActivity::class.java)
        return list to ActivityAddressListBinding.bind(content(list.get()))
    }

    @Test
    fun addEditSetDefaultAndDeleteAddresses() {
        signIn()
        val (list, b) = openAddresses()
        waitUntil { b.includeNoData.rlNoData.visibility == View.VISIBLE }

        tap(b.fabAddAddress)
        val add = startNext(AddAddressActivity::class.java)
        fillAddress(add, "gateway", "Mumbai", "400001")
        waitUntil { add.isFinishing }
        // The form has finished; returnTo() brings the list back to the front so the new row
        // appears.
        list.returnTo()
        waitUntil { b.rvAddress.count() == 1 }
        // The first address saved is marked default without any tap.
        assertEquals("Default", b.rvAddress.row(0).text(R.id.tvSetDefault))

        tap(b.fabAddAddress)
        val second = startNext(AddAddressActivity::class.java)
        fillAddress(second, "india gate", "Delhi", "110001", work = true)
        waitUntil { second.isFinishing }
        list.returnTo()
        waitUntil { b.rvAddress.count() == 2 }
        assertEquals("WORK", b.rvAddress.row(1).text(R.id.tvAddressName))
        screenshot(list.get(), "address-list")

        // Edit: the row opens the form filled in.
        tap(b.rvAddress.row(1).findViewById(R.id.rlMainRow))
        val edit = startNext(AddAddressActivity::class.java)
        val e = ActivityAddAddressBinding.bind(content(edit))
        assertEquals("Edit Address", e.tvTagAdd.text.toString())
        assertEquals("Delhi", e.etCity.text.toString())
        screenshot(edit, "address-form")
        // Only city and pincode change; the row's address line then ends with them as City -
        // pincode.
        fillAddress(edit, null, "New Delhi", "110002")
        waitUntil { edit.isFinishing }
        list.returnTo()
        waitUntil { b.rvAddress.row(1).text(R.id.tvAddress).endsWith("New Delhi - 110002") }

        tap(b.rvAddress.row(1).findViewById(R.id.tvSetDefault))
        waitForToast("Default address changed")
        assertEquals("Default", b.rvAddress.row(1).text(R.id.tvSetDefault))

        tap(b.rvAddress.row(0).findViewById(R.id.ivDelete))
        tap(shownDialog(CustomSimpleDialog::class.java).findViewById(R.id.tvOk)!!)
        waitForToast("Address deleted")
        waitUntil { b.rvAddress.count() == 1 }
        assertTrue(b.rvAddress.row(0).text(R.id.tvAddress).contains("New Delhi"))
        // The last address stays.
        tap(b.rvAddress.row(0).findViewById(R.id.ivDelete))
        tap(shownDialog(CustomSimpleDialog::class.java).findViewById(R.id.tvOk)!!)
        // Deleting the one remaining address is refused with this toast, and the row stays.
        assertEquals("You must have atleast one address to complete the order.", lastToast())
    }

    @Test
    fun emptyOrShortFieldsAndAnAddressGoneElsewhereAreRefused() {
        signIn()
        val (list, b) = openAddresses()
        tap(b.fabAddAddress)
        val add = startNext(AddAddressActivity::class.java)
        val f = ActivityAddAddressBinding.bind(content(add))
        tap(f.fabAddAddress)
        assertEquals("Please select address", f.tlAddress.error.toString())
        assertEquals("Please enter city", f.etCity.error.toString())
        assertEquals(add.getString(R.string.valid_msg_required_Pincode), f.tlPincode.error.toString())
        // A four-digit pincode passes the required check but fails the validity check, and the
        // form stays open.
        fillAddress(add, "charminar", "Hyderabad", "5000")
        assertEquals(add.getString(R.string.valid_msg_valid_Pincode), f.tlPincode.error.toString())
        assertTrue(!add.isFinishing)
        type(f.etPincode, "500002")
        tap(f.fabAddAddress)
        // The six-digit pincode is accepted; the list is only brought back after the second
        // address is saved too.
        waitUntil { add.isFinishing }
        tap(b.fabAddAddress)
        val second = startNext(AddAddressActivity::class.java)
        fillAddress(second, "marina", "Chennai", "600005")
        waitUntil { second.isFinishing }
        list.returnTo()
        waitUntil { b.rvAddress.count() == 2 }

        // Another device deletes the first address; deleting it here is refused.
        val id = backendCall("list_address", emptyMap()).getJSONArray("data").getJSONObject(0).getString("id")
        backendCall("delete_address", mapOf("addressid" to id))
        tap(b.rvAddress.row(0).findViewById(R.id.ivDelete))
        tap(shownDialog(CustomSimpleDialog::class.java).findViewById(R.id.tvOk)!!)
        waitForToast("Address not found")
    }
}
