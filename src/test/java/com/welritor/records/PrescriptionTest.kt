/*
 * Robolectric tests that drive the prescription screens end to end against the test backend:
 * uploading a cropped gallery photo from Home, cancelling the crop, the paged history list, a
 * family member's separate list, the detail screen with its download and full-screen image, and a
 * doctor's eRX. Every test signs a user in through home(), walks the UI by tapping views and
 * starting the activity the app launched last, then checks both the screen and what backendCall
 * reads back. Screens that must be stopped and restarted around the gallery and cropper are kept
 * as ActivityControllers, which is why prescriptions() returns one. Answers arrive asynchronously,
 * so checks poll with waitUntil, and settle() or later() move the main looper on before a count is
 * trusted.
 */
package com.welritor.records

import com.welritor.row
import com.welritor.count
import com.welritor.tap

import com.welritor.screenshot

import com.welritor.waitForToast

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.welritor.R
import com.welritor.TestBackend
import com.welritor.activity.ImageDetailsActivity
import com.welritor.activity.PrescriptionDetailActivity
import com.welritor.activity.PrescriptionListActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.adapter.PrescriptionListAdapter
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrescriptionTest {

    /**
     * Moves the main looper's clock on by ms and runs whatever became due, so posts delayed by the
     * app actually fire.
     */
    private fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** The account menu's prescription history, then the member picker's row [member] (0 = the user). */
    private fun prescriptions(mobile: String? = null, member: Int = 0, setUp: () -> Unit = {}): ActivityController<PrescriptionListActivity> {
        // home() signs in first, so setUp runs with the user id and access token already stored
        // for backendCall, and before the list's first load.
        val (home, _) = home(mobile)
        setUp()
        tap(home.accountMenu().view!!.findViewById<View>(R.id.llPrescriptionHistory))
        val select = startNext(SelectFamilyMemberActivity::class.java)
        val members = select.findViewById<RecyclerView>(R.id.rvFamilyMember)
        // With member 1 the picker must hold the user and at least one added member before the row
        // can be tapped.
        waitUntil { members.adapter is SelectFamilyListAdapter && members.count() > member }
        tap(members.row(member).findViewById(R.id.llMain))
        // Returns the controller, not the activity, so a test can hand it to pickAndCrop to stop,
        // restart and resume the list.
        return open(PrescriptionListActivity::class.java)
    }

    private fun PrescriptionListActivity.rows(): RecyclerView = findViewById(R.id.rvPrescription)

    /**
     * The default patient id is read at each call, so every upload goes to the signed-in user with
     * a freshly written photo.
     */
    private fun uploadOne(pid: String = patientId()) =
        backendCall("upload_patient_prescription", mapOf("patient_id" to pid), "prescription" to photo())

    @Test
    fun homeUploadShowsItsProgressAndTheBackendKeepsTheFile() {
        val (home, fragment) = home()
        val b = fragment.binding
        grantPhotoPermissions()
        tap(b.llPrescription)
        screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "prescription-pick-photo")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llPhotos))
        // No controller is passed, so Home is not cycled through stop and restart; the cropper's
        // result is handed straight to it.
        pickAndCrop(home)
        assertEquals(View.VISIBLE, b.llUploadProgressbar.visibility)
        waitUntil { b.tvProgress.text == "100%" }
        // Each poll also moves the clock on 100 ms, so a delayed switch to the completed state can
        // run.
        waitUntil { later(100); b.llUploadCompleted.visibility == View.VISIBLE }
        waitForToast("Prescription uploaded. The pharmacy will add the medicines for you.")
        // Three more seconds pass so the panel can hide; the progress bar is then expected gone.
        later(3000)
        assertEquals(View.GONE, b.llUploadProgressbar.visibility)

        val rx = backendCall("get_prescription_list", mapOf("patient_id" to patientId())).getJSONObject("data").getJSONArray("results")
        assertEquals(1, rx.length())
        val kept = TestBackend.backend.uploadedFile(rx.getJSONObject(0).getString("prescription_image"))!!
        // photo() wrote the picked file as a PNG, so this checks the stored bytes are the
        // cropper's output, not that file.
        assertEquals(0xFF.toByte(), kept[0]) // the cropper's JPEG
    }

    @Test
    fun aCancelledCropUploadsNothing() {
        val (home, fragment) = home()
        grantPhotoPermissions()
        tap(fragment.binding.llPrescription)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llPhotos))
        // The gallery step is done by hand instead of through pickAndCrop, because here the
        // cropper must be cancelled rather than confirmed.
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(home).receiveResult(ask, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo())))
        val crop = open(CropImageActivity::class.java)
        val found = ArrayList<View>()
        crop.get().window.decorView.findViewsWithText(found, "Cancel", View.FIND_VIEWS_WITH_TEXT)
        tap(found.first())
        // deliver also asserts the cropper finished before its cancelled result reaches Home.
        deliver(crop.get(), home, crop.intent)
        assertEquals(View.GONE, fragment.binding.llUploadProgressbar.visibility)
        assertEquals(0, backendCall("get_prescription_list", mapOf("patient_id" to patientId())).getJSONObject("data").getJSONArray("results").length())
    }

    @Test
    fun theListPagesAndTakesAnUpload() {
        // Ten uploads before the list opens make its first page arrive full.
        val screen = prescriptions { repeat(10) { uploadOne() } }
        val list = screen.get()
        val rows = list.rows()
        waitUntil { rows.adapter is PrescriptionListAdapter && rows.count() == 10 }
        assertEquals("10 Prescriptions", list.findViewById<android.widget.TextView>(R.id.tvTotalPrescription).text.toString())
        screenshot(list, "prescriptions")

        grantPhotoPermissions()
        tap(list.findViewById(R.id.llUpload))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llPhotos))
        // With the controller, the list is stopped while the gallery and cropper show and gets the
        // crop result after restart, before resume.
        pickAndCrop(list, screen)
        waitForToast("Prescription uploaded")
        waitUntil { rows.count() == 11 } // a page of ten and the loading row
        settle()
        assertEquals(11, rows.count())
        assertEquals("11 Prescriptions", list.findViewById<android.widget.TextView>(R.id.tvTotalPrescription).text.toString())
        rows.scrollToEnd()
        // Scrolling to the end lets the paging listener fetch more; the wait ends when the
        // adapter's data holds eleven entries and the last has a non-empty id.
        waitUntil { (rows.adapter as PrescriptionListAdapter).getList().let { it.size == 11 && it.last().id.isNotEmpty() } }
    }

    @Test
    fun aFamilyMembersPrescriptionsAreTheirOwn() {
        // Row 1 is the family member added in setUp, after the user at row 0, so this list belongs
        // to that member.
        val screen = prescriptions(member = 1) {
            backendCall("add_family_member", mapOf("first_name" to "Asha", "last_name" to "Rao", "relation" to "Mother", "dob" to "1960-02-01"))
        }
        val list = screen.get()
        assertEquals("Asha's Prescription", list.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        waitUntil { list.findViewById<View>(R.id.includeNoData).visibility == View.VISIBLE }
        screenshot(list, "prescriptions-none")
        grantPhotoPermissions()
        tap(list.findViewById(R.id.llUpload))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.llPhotos))
        pickAndCrop(list, screen)
        waitUntil { list.rows().adapter is PrescriptionListAdapter && list.rows().count() == 1 }
        settle()
        assertEquals(1, list.rows().count())
        assertEquals(View.GONE, list.findViewById<View>(R.id.includeNoData).visibility)
        // The member's screen gained a row while the user's own backend list is still empty, so
        // the upload was filed under the member.
        assertEquals(0, backendCall("get_prescription_list", mapOf("patient_id" to patientId())).getJSONObject("data").getJSONArray("results").length())
    }

    @Test
    fun theDetailShowsTheUploadDownloadsItAndOpensItFullScreen() {
        val list = prescriptions { uploadOne() }.get()
        val rows = list.rows()
        waitUntil { rows.adapter is PrescriptionListAdapter && rows.count() == 1 }
        tap(rows.row(0).findViewById(R.id.rlMainRow))
        val detail = startNext(PrescriptionDetailActivity::class.java)
        val pager = detail.findViewById<ViewPager>(R.id.viewPager)
        waitUntil { pager.adapter != null }
        val tabs = detail.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Uploaded"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(detail.findViewById<android.widget.TextView>(R.id.tvTitle).text.startsWith("RxID"))
        screenshot(detail, "prescription-detail")

        tap(detail.findViewById(R.id.tvFileDownload))
        waitForToast("Download started.")
        val downloads = shadowOf(detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The test sends the download-complete broadcast itself with the id the activity stored;
        // later(10) lets its receiver run and show the dialog.
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, detail.downloadID))
        later(10)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)

        tap(detail.findViewById(R.id.imgPrescription))
        val full = startNext(ImageDetailsActivity::class.java)
        screenshot(full, "prescription-full-image")
        assertEquals(1, full.listImages.size)
        assertNotNull(TestBackend.backend.uploadedFile(full.listImages[0]))
    }

    @Test
    fun aDoctorsPrescriptionShowsItsErx() {
        // An existing account named by number rather than a new user; the first call below needs
        // at least one of its entries to have a doctor's name.
        val list = prescriptions(mobile = "9876543210").get()
        val rows = list.rows()
        waitUntil { rows.adapter is PrescriptionListAdapter && rows.count() > 0 }
        val row = rows.rowWith(R.id.tvTitle, (rows.adapter as PrescriptionListAdapter).getList().first { it.doctorName.isNotEmpty() }.doctorName)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvDigitallyConverted).visibility)
        tap(row.findViewById(R.id.rlMainRow))
        val detail = startNext(PrescriptionDetailActivity::class.java)
        val tabs = detail.findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount > 0 }
        assertEquals("eRX", tabs.getTabAt(0)!!.text)
        // A doctor's prescription leads with an eRX tab, shown in a WebView, and offers no file
        // download.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvFileDownload).visibility)
        val web = detail.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/eprescription/"))
    }
}
