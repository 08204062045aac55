/*
 * Robolectric tests of the nearest-chemists list and a chemist's detail screen.
 * DeviceLocationServices is installed, so the fused location client answers from LocationManager's
 * last known fix. nearestChemists() opens the list from Home's dashboard. List contents are read
 * from RvNearestChemistAdapter, and shown() counts only entries that have a pharmacy name. The
 * tests cover ordering by device location, search and paging, calling, choosing a preferred
 * chemist, the one-time welcome on the next start, and a guest sent to sign-in.
 */
package com.welritor.orders

import com.welritor.row
import com.welritor.count
import com.welritor.text
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.activity.NearestChemistDetailActivity
import com.welritor.activity.NearestChemistListActivity
import com.welritor.activity.SignInActivity
import com.welritor.adapter.RvNearestChemistAdapter
import com.welritor.dialog.ChemistWelcomeDialog
import com.welritor.dialog.PreferedPharamacyDialog
import com.welritor.fragment.HomeFragment
import com.welritor.fromSplash
import com.welritor.screenshot
import com.welritor.tap
import com.welritor.type
import com.welritor.signIn
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceLocationServices::class])
class ChemistsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Home, once the dashboard is shown -> "nearest chemists". */
    private fun nearestChemists(): NearestChemistListActivity {
        val home = fromSplash(HomeActivity::class.java)
        val dashboard = (home.supportFragmentManager.findFragmentByTag("1") as HomeFragment).binding
        // The dashboard must be visible before its chemist entry can be tapped.
        waitUntil { dashboard.llMain.visibility == View.VISIBLE }
        tap(dashboard.llNearestChemist)
        return startNext(NearestChemistListActivity::class.java)
    }

    private fun NearestChemistListActivity.list(): RecyclerView = findViewById(R.id.rvChemistList)

    private fun RecyclerView.names() = (adapter as RvNearestChemistAdapter).getList().map { it.pharmacyName }

    /**
     * Entries whose pharmacyName is null or empty are left out, so only named chemists are
     * counted.
     */
    private fun RecyclerView.shown() = names().count { !it.isNullOrEmpty() }

    private fun NearestChemistListActivity.search(text: String) = type(findViewById<EditText>(R.id.etSearch), text)

    @Test
    fun nearestChemistsFollowThePincodeThenTheDevicesLocationAndASearch() {
        signIn()
        val chemists = nearestChemists()
        val list = chemists.list()
        // Ten named chemists make one page.
        waitUntil { list.shown() == 10 }
        screenshot(chemists, "nearest-chemists")
        // The device stands by Sabarmati Drug House; the user asks for chemists near the location.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.0790; longitude = 72.5860 }
        // The fix is set on Robolectric's LocationManager, which DeviceLocationServices' client
        // reads for getLastLocation.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // The location permissions are granted before the tap that uses the location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        tap(chemists.findViewById(R.id.llNearbyLocation))
        // When the chemist nearest the fix comes first, the list has followed the device's
        // location.
        waitUntil { list.names().firstOrNull() == "Sabarmati Drug House" }

        chemists.search("lifeline")
        waitUntil { list.names() == listOf("Lifeline Medicals") }
        tap(chemists.findViewById(R.id.tvCancel))
        // Cancelling the search empties the list straight away, with no wait.
        assertEquals(0, list.count())
        chemists.search("nowhere at all")
        // A search that matches nothing shows the includeNoData view.
        waitUntil { chemists.findViewById<View>(R.id.includeNoData).visibility == View.VISIBLE }
        // Ten a page: a search that every chemist's code matches brings the eleventh at the list's end.
        chemists.search("ch10")
        waitUntil { list.shown() == 10 }
        // scrollToEnd scrolls far down and idles the looper, so the paging listener can ask for
        // the next page.
        list.scrollToEnd()
        // 10 from the first page plus 1 from the second gives 11 named entries.
        waitUntil { list.shown() == 11 }
    }

    @Test
    fun chemistDetailShowsTimingsCallsAndIsSetAsPreferred() {
        signIn()
        val list = nearestChemists().list()
        waitUntil { list.shown() == 10 }
        // The first row's name is kept to check the detail screen, the dialog and the welcome
        // text.
        val name = list.names()[0]
        tap(list.row(0).findViewById(R.id.llMain))
        val detail = startNext(NearestChemistDetailActivity::class.java)
        val screen = detail.window.decorView
        waitUntil { screen.text(R.id.tvPharmacyName) == name }
        assertEquals(7, detail.findViewById<RecyclerView>(R.id.rvTiming).count())
        // Tapping llTiming opens llStoreTiming, whose rvTiming already holds seven rows.
        tap(detail.findViewById(R.id.llTiming))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.llStoreTiming).visibility)
        screenshot(detail, "chemist-detail")
        tap(detail.findViewById(R.id.llPhone))
        // nextStartedActivity returns the intent the phone tap started, so its number can be
        // compared with the tvPhone shown.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + screen.text(R.id.tvPhone), dial.dataString)

        tap(detail.findViewById(R.id.llSetPreferred))
        var dialog = ShadowDialog.getLatestDialog() as PreferedPharamacyDialog
        assertEquals("Make $name your preferred chemist?", dialog.v<android.widget.TextView>(R.id.tvTitle).text.toString())
        screenshot(dialog.window!!.decorView, "chemist-preferred-dialog")
        // Answering no closes the dialog without a choice, and the second attempt confirms.
        tap(dialog.v<View>(R.id.tvNo))
        assertFalse(dialog.isShowing)
        tap(detail.findViewById(R.id.llSetPreferred))
        dialog = ShadowDialog.getLatestDialog() as PreferedPharamacyDialog
        tap(dialog.v<View>(R.id.tvYes))
        // Once the chemist is preferred, llAlreadyPreferred shows in place of llSetPreferred.
        waitUntil { detail.findViewById<View>(R.id.llAlreadyPreferred).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.llSetPreferred).visibility)
        assertFalse(dialog.isShowing)

        // The next start welcomes the user on behalf of the preferred chemist, once.
        fromSplash(HomeActivity::class.java)
        // After a fresh start from splash, the welcome dialog is the latest dialog.
        val welcome = ShadowDialog.getLatestDialog() as ChemistWelcomeDialog
        assertEquals("$name Welcomes You..", welcome.v<android.widget.TextView>(R.id.tvWelcomeTitle).text.toString())
        tap(welcome.v<View>(R.id.tvContinue))
        assertFalse(welcome.isShowing)
        fromSplash(HomeActivity::class.java)
        // On the second start no welcome dialog may be showing. An earlier, dismissed one may
        // still be the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() is ChemistWelcomeDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aGuestIsSentToSignInToSetAPreferredChemist() {
        // No signIn(), so the list and the detail are reached as a guest.
        val chemists = nearestChemists()
        chemists.search("city care")
        val list = chemists.list()
        // The search narrows the list to one entry, which is the row opened.
        waitUntil { list.count() == 1 }
        tap(list.row(0).findViewById(R.id.llMain))
        val detail = startNext(NearestChemistDetailActivity::class.java)
        waitUntil { detail.window.decorView.text(R.id.tvPharmacyName) == "City Care Pharmacy" }
        tap(detail.findViewById(R.id.llSetPreferred))
        // For a guest, asking to set a preferred chemist starts SignInActivity instead of opening
        // the dialog.
        startNext(SignInActivity::class.java)
    }
}
