/*
 * Drives the family-member screens end to end under Robolectric, using TestBackend users. The
 * tests cover adding, editing and removing a member, link requests the other user approves or
 * rejects, linking by patient code, form validation, and picking an added member as the patient at
 * checkout. Each test reaches the family list through the private family helper, which taps the
 * home tile. Most tests then open AddFamilyMember from the list's link button. Checks poll with
 * waitUntil or waitForToast before asserting, because lists and results arrive after the tap that
 * triggers them.
 */
package com.welritor.records

import com.welritor.tab
import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.type

import com.welritor.reveal
import com.welritor.tap

import com.welritor.screenshot

import com.welritor.waitForToast

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.TestBackend
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import com.welritor.activity.AcceptRequestActivity
import com.welritor.activity.CartActivity
import com.welritor.activity.CheckoutActivity
import com.welritor.dialog.PatientSelectDialog
import com.welritor.activity.AddFamilyMember
import com.welritor.activity.LinkFamilyActivity
import com.welritor.adapter.AcceptRequestAdapter
import com.welritor.adapter.FamilyListAdapter
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.signIn
import com.welritor.utils.SharedPref
import com.welritor.startNext
import com.welritor.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    /** Home's "Family Members" tile opens the linked family list. */
    private fun family(mobile: String? = null): ActivityController<LinkFamilyActivity> {
        // mobile picks which user's home is opened; tests that need no particular user pass
        // nothing.
        val (_, fragment) = home(mobile)
        val tiles = fragment.binding.rvHealthSection
        // The tile is found by its visible text, scrolled into view with reveal and tapped on its
        // llMain container, so renaming that text breaks every test here.
        tap(reveal(tiles.rowWith(R.id.tvName, "Family Members").findViewById<View>(R.id.llMain)))
        return open(LinkFamilyActivity::class.java)
    }

    /**
     * Family list; row 0 is the user themself, shown with relation self.
     */
    private fun LinkFamilyActivity.rows(): RecyclerView = findViewById(R.id.rvFamilymember)

    /**
     * Fills the add form; a blank mobile is accepted, as the first test submits without one.
     */
    private fun AddFamilyMember.fill(first: String, last: String, relation: String, mobile: String = "") {
        type(findViewById(R.id.etFirstname), first)
        type(findViewById(R.id.etLastname), last)
        type(findViewById(R.id.etMobile), mobile)
        val relations = findViewById<Spinner>(R.id.spRelation)
        // Selects the relation by its shown text, the first position whose item equals relation,
        // e.g. Mother; a relation missing from the spinner makes first throw and fails the test.
        relations.setSelection((0 until relations.count).first { relations.getItemAtPosition(it) == relation })
        tap(findViewById(R.id.rlDate))
        // The birth date comes from the custom picker opened by the date row, so the latest shown
        // dialog is cast to it.
        val dialog = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        // DatePicker months are zero-based, so month 1 is February: this sets 1 Feb 1960, which
        // the edit form later shows as 01 Feb 1960.
        dialog.datePicker.updateDate(1960, 1, 1)
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun aMemberIsAddedEditedAndRemoved() {
        val link = family()
        val rows = link.get().rows()
        // Waiting for FamilyListAdapter makes sure the count comes from the loaded list; a new
        // user has only the self row.
        waitUntil { rows.adapter is FamilyListAdapter && rows.count() == 1 }
        assertEquals("self", rows.row(0).text(R.id.tvRelation))
        screenshot(link.get(), "family-linked")

        tap(link.get().findViewById(R.id.rlLinkNow))
        // The controller is kept because deliver needs its intent to hand the add screen's outcome
        // back to the list.
        val addScreen = open(AddFamilyMember::class.java)
        val add = addScreen.get()
        add.fill("Asha", "Rao", "Mother")
        add.findViewById<Spinner>(R.id.spBloodGroup).setSelection(3) // B+
        screenshot(add, "family-add-member")
        tap(add.findViewById(R.id.rlSubmit))
        waitForToast("Asha added to your family")
        deliver(add, link.get(), addScreen.intent)
        // Members come after the self row, so the new member is row 1.
        waitUntil { rows.count() == 2 }
        assertEquals("Asha Rao", rows.row(1).text(R.id.tvName))
        assertEquals("Mother", rows.row(1).text(R.id.tvRelation))

        // Tapping a member row reopens AddFamilyMember as an edit form, filled with the saved
        // values that the next asserts check.
        tap(rows.row(1).findViewById(R.id.llMain))
        val edit = open(AddFamilyMember::class.java).get()
        assertEquals("Asha", edit.findViewById<EditText>(R.id.etFirstname).text.toString())
        assertEquals("Mother", edit.findViewById<Spinner>(R.id.spRelation).selectedItem)
        assertEquals("B+", edit.findViewById<Spinner>(R.id.spBloodGroup).selectedItem)
        assertEquals("01 Feb 1960", edit.findViewById<EditText>(R.id.etDate).text.toString())
        type(edit.findViewById(R.id.etLastname), "Iyer")
        tap(edit.findViewById(R.id.rlSubmit))
        // The edit screen finishes after a successful save; comeBack then returns to the list,
        // which must show the changed last name.
        waitUntil { edit.isFinishing }
        link.comeBack()
        waitUntil { rows.count() == 2 && rows.row(1).text(R.id.tvName) == "Asha Iyer" }

        // On a member row, ivPlus is the remove control; it asks for confirmation in an
        // AlertDialog, and the positive button confirms.
        tap(rows.row(1).findViewById(R.id.ivPlus))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitForToast("Family member removed")
        // Only the self row remains.
        assertEquals(1, rows.count())
    }

    @Test
    fun theOtherUserApprovesOrRejectsALinkRequest() {
        // other is Ravi's mobile number; it addresses the request and, through family(other), lets
        // the test act as Ravi.
        val other = TestBackend.newUser("Ravi", "Kumar")
        // Meena sends Ravi a request first, so Ravi later has two requests, with Meena's at row 0.
        signIn(TestBackend.newUser("Meena", "Shah"))
        backendCall("add_family_member", mapOf("first_name" to "Ravi", "last_name" to "Kumar", "mobile" to other, "relation" to "Brother"))

        val me = TestBackend.newUser("Anil", "Das")
        val link = family(me)
        tap(link.get().findViewById(R.id.rlLinkNow))
        val addScreen = open(AddFamilyMember::class.java)
        addScreen.get().fill("Ravi", "Kumar", "Brother", other)
        tap(addScreen.get().findViewById(R.id.rlSubmit))
        // Adding a registered number sends a request instead of linking at once, and the row shows
        // pending until Ravi approves.
        waitForToast("Request sent to Ravi. The member shows once they approve.")
        deliver(addScreen.get(), link.get(), addScreen.intent)
        val rows = link.get().rows()
        waitUntil { rows.count() == 2 }
        assertEquals("pending", rows.row(1).text(R.id.tvRelation))

        val theirs = family(other)
        // Acting as Ravi, the requests button opens AcceptRequestActivity.
        tap(theirs.get().findViewById(R.id.llRequests))
        val requests = startNext(AcceptRequestActivity::class.java)
        val list = requests.findViewById<RecyclerView>(R.id.rvAcceptReq)
        waitUntil { list.adapter is AcceptRequestAdapter && list.count() == 2 }
        assertEquals("Meena Shah", list.row(0).text(R.id.tvName))
        screenshot(requests, "family-requests")
        tap(list.row(1).findViewById(R.id.btApprove))   // Anil's, the newer request
        waitForToast("Request approved")
        // After the approval, Meena's request is still row 0; rejecting it empties the list and
        // shows the no-data view.
        assertEquals("Meena Shah", list.row(0).text(R.id.tvName))
        tap(list.row(0).findViewById(R.id.btReject))
        waitForToast("Request rejected")
        waitUntil { list.count() == 0 && requests.findViewById<android.view.View>(R.id.includeNoData).visibility == android.view.View.VISIBLE }

        // Back as Anil, the approved member now shows the requested relation instead of pending.
        val mine = family(me).get().rows()
        waitUntil { mine.adapter is FamilyListAdapter && mine.count() == 2 }
        assertEquals("Brother", mine.row(1).text(R.id.tvRelation))
    }

    @Test
    fun aMemberIsLinkedByTheirPatientId() {
        val other = TestBackend.newUser("Ravi", "Kumar")
        val theirs = family(other).get()
        // By now Ravi's profile JSON is stored under user_profile_data; its patient_code
        // identifies him.
        val code = JSONObject(SharedPref.getPrefString(theirs, "user_profile_data")).getString("patient_code")

        val link = family()
        tap(link.get().findViewById(R.id.rlLinkNow))
        val add = open(AddFamilyMember::class.java).get()
        // Checking cbPatientAvailable switches the form to linking by patient ID, so no names or
        // birth date are entered, yet the request still reaches Ravi.
        tap(add.findViewById(R.id.cbPatientAvailable))
        type(add.findViewById(R.id.etPatientId), code)
        tap(add.findViewById(R.id.rlSubmit))
        waitForToast("Request sent to Ravi. The member shows once they approve.")
    }

    @Test
    fun theFormChecksItsFieldsAndShowsARefusal() {
        val me = TestBackend.newUser()
        val link = family(me)
        tap(link.get().findViewById(R.id.rlLinkNow))
        val add = open(AddFamilyMember::class.java).get()
        // An empty submit marks first name, last name and birth date as required; mobile is
        // optional, so no mobile error is expected.
        tap(add.findViewById(R.id.rlSubmit))
        assertEquals(add.getString(R.string.valid_msg_required_Fname), add.findViewById<TextInputLayout>(R.id.tlFname).error)
        assertEquals(add.getString(R.string.valid_msg_required_Lname), add.findViewById<TextInputLayout>(R.id.tlLname).error)
        assertEquals(add.getString(R.string.msg_enter_bday), add.findViewById<TextInputLayout>(R.id.tlBirthDate).error)

        // A five-digit mobile fails the mobile check, while the first name, now filled, loses its
        // error.
        add.fill("Self", "Again", "Brother", "12345")
        tap(add.findViewById(R.id.rlSubmit))
        assertEquals(add.getString(R.string.valid_msg_valid_mobile), add.findViewById<TextInputLayout>(R.id.tlMobile).error)
        assertNull(add.findViewById<TextInputLayout>(R.id.tlFname).error)

        // The user's own number passes the form checks but is refused with a toast, and the form
        // stays open.
        type(add.findViewById(R.id.etMobile), me)
        tap(add.findViewById(R.id.rlSubmit))
        waitForToast("You can't add yourself as a family member")
        assertFalse(add.isFinishing)
    }

    @Test
    fun anAddedMemberIsOfferedAsThePatientAtCheckout() {
        val (home, _) = home()
        // A member with a birth date, one cart item and an address are created through the
        // backend, so checkout can reach the patient step.
        backendCall("add_family_member", mapOf("first_name" to "Asha", "last_name" to "Rao", "relation" to "Mother", "dob" to "1960-02-01"))
        backendCall("addtocart", mapOf("medicine_id" to "101", "qty" to "1"))
        backendCall("save_address", mapOf("address" to "12 Hill Road", "city" to "Mumbai", "zipcode" to "400001"))
        home.tab(R.id.action_cart)
        val cart = startNext(CartActivity::class.java)
        waitUntil { cart.findViewById<View>(R.id.rlCheckout).isShown }
        tap(cart.findViewById(R.id.rlCheckout))
        val checkout = startNext(CheckoutActivity::class.java)
        waitUntil { checkout.findViewById<View>(R.id.llInsideNestedView).isShown }
        // No patient is preset: placing the order asks for one.
        tap(reveal(checkout.findViewById(R.id.rlCheckout)))
        // The dialog can appear after the tap returns, so the test waits for any showing
        // PatientSelectDialog and then takes the last one shown.
        waitUntil { ShadowDialog.getShownDialogs().any { it is PatientSelectDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is PatientSelectDialog } as PatientSelectDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.rvSelectPatient)
        // One entry comes before the added member, who is row 1.
        assertEquals(2, rows.count())
        assertEquals("Asha Rao", rows.row(1).text(R.id.tvPatientName))
        tap(rows.row(1).findViewById(R.id.llMain))
        // Picking a patient closes the dialog.
        assertFalse(dialog.isShowing)
    }
}
