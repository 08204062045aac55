/*
 * Robolectric tests for lab-report history: naming a report, adding a gallery page, uploading,
 * then listing, paging and opening it, plus the refusals for a missing name or page. reports()
 * reaches the list through the account menu and the member picker and keeps its
 * ActivityController. The list can then be stopped while the name and upload screens run and
 * resumed with their result. upload() chains those screens and ends when the upload toast shows.
 */
package com.welritor.records

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.type

import com.welritor.tap

import com.welritor.screenshot

import com.welritor.lastToast
import com.welritor.waitForToast

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.welritor.R
import com.welritor.activity.AddReportNameScreen
import com.welritor.activity.LabReportDetailActivity
import com.welritor.activity.LabReportListActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.UploadReportListActivity
import com.welritor.adapter.LabReportListAdapter
import com.welritor.adapter.PatientReportDetailListAdapter
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LabReportTest {

    /** The account menu's report history, then the user's own row of the member picker. */
    private fun reports(setUp: () -> Unit = {}): ActivityController<LabReportListActivity> {
        val (home, _) = home()
        setUp()
        // Report history is reached from the account menu's view rather than a tile.
        tap(home.accountMenu().view!!.findViewById<View>(R.id.llReportHistory))
        val select = startNext(SelectFamilyMemberActivity::class.java)
        val members = select.findViewById<RecyclerView>(R.id.rvFamilyMember)
        waitUntil { members.adapter is SelectFamilyListAdapter && members.count() > 0 }
        tap(members.row(0).findViewById(R.id.llMain))
        return open(LabReportListActivity::class.java)
    }

    /** The list's upload button, then the name screen. */
    private fun nameScreen(list: ActivityController<LabReportListActivity>): ActivityController<AddReportNameScreen> {
        tap(list.get().findViewById(R.id.llUpload))
        // The list is stopped before the name screen opens, as a device would while another screen
        // covers it.
        list.leave()
        return open(AddReportNameScreen::class.java)
    }

    /**
     * From the list: the upload button, the report's name, one page from the gallery, Submit; the list, stopped
     * meanwhile as on a device, takes the result and uploads it.
     */
    private fun upload(screen: ActivityController<LabReportListActivity>, report: String) {
        val name = nameScreen(screen)
        type(name.get().findViewById(R.id.etReportName), report)
        screenshot(name.get(), "lab-report-name")
        tap(name.get().findViewById(R.id.tvNext))
        val uploadScreen = open(UploadReportListActivity::class.java)
        val upload = uploadScreen.get()
        val pages = upload.findViewById<RecyclerView>(R.id.rvReport)
        // Photo permissions are granted before the add row is tapped; the dialog's Photos choice
        // then leads into pickAndCrop.
        grantPhotoPermissions()
        tap(pages.row(0).findViewById(R.id.llAdd))
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPhotos))
        pickAndCrop(upload, uploadScreen)
        // After one picked page the page list has two rows.
        assertEquals(2, pages.count())
        screenshot(upload, "lab-report-pages")
        tap(upload.findViewById(R.id.tvSubmit))
        screen.comeBackWith(upload, name.intent) // the name screen forwarded its result request
        // One page was added, so the toast counts one file for the given name.
        waitForToast("1 file(s) uploaded for $report")
    }

    @Test
    fun aReportIsNamedItsPagesUploadedThenListedAndShown() {
        val screen = reports()
        val list = screen.get()
        val rows = list.findViewById<RecyclerView>(R.id.rvLabReport)
        val noData = list.findViewById<View>(R.id.includeNoData)
        // Before any upload the no-data view shows.
        waitUntil { noData.visibility == View.VISIBLE }
        screenshot(list, "lab-reports-none")

        // A first report shows its row, not the no-data view, once every answer is in.
        upload(screen, "Thyroid panel (TSH, T3, T4) - Feb")
        // settle() lets every pending answer arrive before the rows are counted.
        settle()
        assertEquals(1, rows.count())
        // One report gives the singular "1 Report"; eleven later give "11 Reports".
        assertEquals("1 Report", list.findViewById<TextView>(R.id.tvTotalLabReport).text.toString())
        assertEquals(View.GONE, noData.visibility)
        screenshot(list, "lab-reports-first")

        // Nine reports stored straight on the backend, each with one photo, bring the total to
        // eleven with the next upload: the first, nine old ones and "Blood test".
        repeat(9) { backendCall("upload_patient_report", mapOf("patient_id" to patientId(), "report_name" to "Old $it"), "report_file[]" to photo()) }
        upload(screen, "Blood test")
        waitUntil { rows.count() == 11 && list.findViewById<TextView>(R.id.tvTotalLabReport).text == "11 Reports" }
        // The latest upload heads the list.
        assertEquals("Blood test", rows.row(0).text(R.id.tvTitle))
        screenshot(list, "lab-reports")
        rows.scrollToEnd()
        // After scrolling, the wait needs eleven entries with an id on the last.
        waitUntil { (rows.adapter as LabReportListAdapter).getList().let { it.size == 11 && it.last().id != null } }

        tap(rows.row(0).findViewById(R.id.rlMainRow))
        val detail = startNext(LabReportDetailActivity::class.java)
        val files = detail.findViewById<RecyclerView>(R.id.rvLabReportDetail)
        waitUntil { files.adapter is PatientReportDetailListAdapter }
        // The report had one page, so its detail lists one file.
        assertEquals(1, files.count())
        screenshot(detail, "lab-report-detail")
    }

    @Test
    fun aReportNeedsANameAndAPage() {
        val list = reports()
        val name = nameScreen(list).get()
        tap(name.findViewById(R.id.tvNext))
        // Without a name the field shows its error and the upload screen is not reached.
        assertEquals("Please Enter Report Name", name.findViewById<TextInputLayout>(R.id.tlReportName).error)
        type(name.findViewById(R.id.etReportName), "X-ray")
        tap(name.findViewById(R.id.tvNext))
        val upload = open(UploadReportListActivity::class.java).get()
        tap(upload.findViewById(R.id.tvSubmit))
        // With a name but no page, Submit only toasts and the upload screen stays open.
        assertEquals("Please Add at least One Image", lastToast())
        assertEquals(false, upload.isFinishing)
    }
}
