/*
 * Robolectric tests for the consultations screens. Each test signs in a new user, books
 * consultations directly on the backend, then reaches the list through the account menu and the
 * family-member picker. They check the upcoming and past lists, the detail screen, and what its
 * buttons or a notification start. The last test keeps the list screen's controller, adds bookings
 * while it is open and comes back to it, so that paging of the past list is exercised.
 */
package com.welritor.contest

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.waitForToast

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ConsultationDetailActivity
import com.welritor.activity.ConsultationListActivity
import com.welritor.activity.PrescriptionListActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.adapter.RvConsultationListAdapter
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.fromSplash
import com.welritor.screenshot
import com.welritor.signIn
import com.welritor.tap
import com.welritor.startNext
import com.welritor.orders.scrollToEnd
import com.welritor.records.comeBack
import com.welritor.records.open
import com.welritor.utils.SharedPref
import com.google.android.material.tabs.TabLayout
import org.robolectric.android.controller.ActivityController
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsultationTest {
    /**
     * A getter, so each read returns the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The doctor's clinic books a consultation for [patient]. */
    private fun book(patient: String, doctor: String, hours: Int, meeting: String, due: Boolean, amount: String, type: String = "") =
        TestBackend.backend.bookConsultation(patient, mapOf("doctor_id" to doctor, "hours_from_now" to hours, "meeting_type" to meeting,
            "payment_status" to if (due) "0" else "1", "payment_amount" to amount, "appointment_type" to type))

    /** Account menu, "Consultations", then the member at [row] (0 = the user). */
    private fun consultations(row: Int): ActivityController<ConsultationListActivity> {
        val (home, _) = home()
        tap(home.accountMenu().requireView().findViewById(R.id.llConsultation))
        val members = startNext(SelectFamilyMemberActivity::class.java).findViewById<RecyclerView>(R.id.rvFamilyMember)
        // Row 0 of the picker is the user and later rows are family members. The test waits until
        // the adapter has more rows than the requested index.
        waitUntil { members.adapter is SelectFamilyListAdapter && members.count() > row }
        tap(members.row(row).findViewById(R.id.llMain))
        // Returns the controller rather than the activity, so the paging test can call comeBack on
        // it later.
        return open(ConsultationListActivity::class.java)
    }

    /**
     * A list counts as loaded once its adapter is the consultation adapter, and row counts are
     * only compared after that.
     */
    private fun RecyclerView.loaded() = adapter is RvConsultationListAdapter

    @Test
    fun myUpcomingAndPastConsultationsAndTheirDetails() {
        signIn()
        val me = SharedPref.getPrefString(app, "patient_id")
        val upcoming = book(me, "202", 30, "video", due = true, amount = "500", type = "first visit")
        book(me, "201", -48, "clinic", due = false, amount = "300", type = "follow-up")
        val list = consultations(0).get()
        assertEquals("My Consultations", list.text(R.id.tvTitle))
        val next = list.findViewById<RecyclerView>(R.id.rvConsultation)
        val past = list.findViewById<RecyclerView>(R.id.rv)
        waitUntil { next.loaded() && next.count() == 1 && past.loaded() && past.count() == 1 }
        assertEquals("Dr. Nirav Mehta", past.row(0).text(R.id.tvTitle))
        assertEquals("Paid", past.row(0).text(R.id.tvPaymentStatusText))
        val row = next.row(0)
        assertEquals("Dr. Priya Iyer", row.text(R.id.tvTitle))
        assertEquals("Due", row.text(R.id.tvPaymentStatusText))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvVideoIcon).visibility)
        screenshot(list, "consultations")
        tap(row.findViewById(R.id.rlMainRow))

        val detail = startNext(ConsultationDetailActivity::class.java)
        waitUntil { detail.findViewById<View>(R.id.llMain).visibility == View.VISIBLE }
        assertEquals("Dr. Priya Iyer", detail.text(R.id.tvDoctorName))
        // Booked as "first visit", the type is shown with a capital first letter.
        assertEquals("First visit", detail.text(R.id.tvConsultationType))
        assertEquals("Video", detail.text(R.id.tvMeetingType))
        assertEquals("₹ 500", detail.text(R.id.tvPaymentAmount))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.llInstruction).visibility)
        screenshot(detail, "consultation-detail")
        tap(detail.findViewById(R.id.llPayNow))
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertTrue(pay.dataString!!.endsWith("pay=$upcoming"))
    }

    @Test
    fun aFamilyMembersConsultationsAndAnUnknownOne() {
        signIn()
        backendCall("add_family_member", mapOf("first_name" to "Asha", "last_name" to "Rao", "relation" to "Mother"))
        val family = backendCall("get_family_member_list", emptyMap()).getJSONObject("data").getJSONArray("results")
        // Index 1 is used because the first entry of the backend's family list is taken to be the
        // user.
        val mother = family.getJSONObject(1).getString("patient_family_member_id")
        book(mother, "201", 5, "clinic", due = false, amount = "0")
        val list = consultations(1).get()
        assertEquals("Asha's Consultations", list.text(R.id.tvTitle))
        val next = list.findViewById<RecyclerView>(R.id.rvConsultation)
        val past = list.findViewById<RecyclerView>(R.id.rv)
        waitUntil { next.loaded() && next.count() == 1 && past.loaded() }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.rlNoData).visibility)   // nothing in the past
        screenshot(list, "consultations-family")
        tap(next.row(0).findViewById(R.id.rlMainRow))

        val detail = startNext(ConsultationDetailActivity::class.java)
        waitUntil { detail.findViewById<View>(R.id.llMain).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvConsultationType).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llPayNow).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llInstruction).visibility)
        screenshot(detail, "consultation-detail-family")
        tap(detail.findViewById(R.id.llUploadPrescription))
        // Upload prescription passes the family member's id, not the user's, to the prescription
        // list.
        assertEquals(mother, startNext(PrescriptionListActivity::class.java).intent.getStringExtra("id"))

        // A notification about a consultation that is not the user's.
        val unknown = fromSplash(ConsultationDetailActivity::class.java, Intent().putExtra("type", "appointment").putExtra("id", "999999"))
        // The splash opens the detail screen from the notification extras. An id that matches none
        // of the user's consultations gets a toast, and the detail stays hidden.
        waitForToast("Consultation not found")
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.llMain).visibility)
    }

    @Test
    fun pastConsultationsPageOnWhenMoreArriveAfterTheLastPage() {
        signIn()
        val me = SharedPref.getPrefString(app, "patient_id")
        // Books at 48 to 57 hours back, one hour apart, so no two past bookings share a time.
        repeat(10) { book(me, "201", -48 - it, "clinic", due = false, amount = "300") }
        val screen = consultations(0)
        val past = screen.get().findViewById<RecyclerView>(R.id.rv)
        waitUntil { past.loaded() && past.count() == 10 }   // one page, the last
        repeat(2) { book(me, "201", -96 - it, "clinic", due = false, amount = "300") }
        // Coming back reloads the list. With twelve past bookings, the first page holds ten rows
        // plus a loading row, which makes eleven. Scrolling to the end loads the second page,
        // which replaces the loading row with two rows, giving twelve.
        screen.comeBack()
        waitUntil { past.count() == 11 }   // page one of two, then the loading row
        tap(screen.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        past.scrollToEnd()
        waitUntil { past.count() == 12 }
    }
}
