/*
 * Robolectric tests for the health-record screens for blood pressure, blood glucose, blood oxygen
 * and BMI. healthMenu walks from home's tile through the member picker to the menu, running setUp
 * after home has started, so that data it stores is there when the picker and lists load.
 * addPageAndEdit is the shared flow for all four kinds: seed ten older readings, add one dated
 * yesterday through the form, check that it heads the list and that page two loads, then edit it
 * from its row. Two more tests open every list for a second member and walk each form's refusals,
 * one missing or bad field at a time.
 */
package com.welritor.records

import com.welritor.row
import com.welritor.count
import com.welritor.text
import com.welritor.reveal
import com.welritor.tap

import com.welritor.screenshot

import com.welritor.waitForToast

import android.content.DialogInterface
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import com.welritor.activity.AddBMIActivity
import com.welritor.activity.AddBloodGlucoseActivity
import com.welritor.activity.AddBloodOxygenActivity
import com.welritor.activity.AddBloodPressureActivity
import com.welritor.activity.BloodGlucoseListActivity
import com.welritor.activity.BloodOxygenListActivity
import com.welritor.activity.BloodPressureListActivity
import com.welritor.activity.BmiListActivity
import com.welritor.activity.HealthRecordsMenuActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.ShareImageActivity
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.startNext
import com.welritor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HealthRecordsTest {

    /** Home's "Health Record" tile, the member picker, then the row of [member] (0 = the user). */
    private fun healthMenu(member: Int = 0, setUp: () -> Unit = {}): HealthRecordsMenuActivity {
        // Only the fragment from home() is needed here, for its tile list.
        val (_, fragment) = home()
        // setUp runs after home has opened but before the tile is tapped, so readings and members
        // it stores exist when the picker and the lists ask for them.
        setUp()
        val tiles = fragment.binding.rvHealthSection
        // The tile is found by its label and brought into view with reveal before it is tapped.
        tap(reveal(tiles.rowWith(R.id.tvName, "Health Record").findViewById<View>(R.id.llMain)))
        val select = startNext(SelectFamilyMemberActivity::class.java)
        val members = select.findViewById<RecyclerView>(R.id.rvFamilyMember)
        // count() > member makes sure the chosen row exists; member 1 needs at least two rows.
        waitUntil { members.adapter is SelectFamilyListAdapter && members.count() > member }
        screenshot(select, "select-family-member")
        tap(members.row(member).findViewById(R.id.llMain))
        return startNext(HealthRecordsMenuActivity::class.java).also { screenshot(it, "health-records-menu") }
    }

    private fun HealthRecordsMenuActivity.open(heading: String) {
        val rows = findViewById<RecyclerView>(R.id.recyclerView)
        // Menu rows are matched by heading text, which holds a line break, as in
        // "Blood\nPressure".
        tap(rows.rowWith(R.id.tvHealthRecordMenu, heading).findViewById(R.id.rlMainRow))
    }

    /** Picks [date] in the app's date dialog and taps OK. */
    private fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as CustomDatePickerDialog
        // DatePicker months start at 0, so LocalDate's monthValue is lowered by one; March goes in
        // as 2.
        dialog.datePicker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun seed(path: String, count: Int, fields: Map<String, String>) = repeat(count) {
        // Each seeded reading gets the user's patient id and a date 10 + it days back, so count 10
        // gives dates 10 to 19 days ago, all older than the reading the test adds for yesterday.
        backendCall(path, fields + mapOf("patient_id" to patientId(), "report_date" to LocalDate.now().minusDays(10L + it).toString()))
    }

    /**
     * True only when an adapter is set and its class is in com.welritor.adapter; a null adapter
     * gives false.
     */
    private fun RecyclerView.loaded() = adapter?.javaClass?.`package`?.name == "com.welritor.adapter"

    /** Whether row [position] shows a reading (the loading row has no rlMainRow). */
    private fun RecyclerView.isReading(position: Int) = row(position).findViewById<View>(R.id.rlMainRow) != null

    /**
     * With ten older readings stored, the list from the menu shows them; one added through the form
     * (dated yesterday with the date dialog) heads the list on return, the eleventh row loading page
     * two; then the added reading is edited from its row.
     */
    private fun <L : Activity, A : Activity> addPageAndEdit(
        heading: String, list: Class<L>, addButton: Int, add: Class<A>, seedPath: String, seed: Map<String, String>,
        fillNew: A.() -> Unit, fillEdit: A.() -> Unit, shown: (View) -> String, shownNew: String, shownEdited: String,
    ) {
        val menu = healthMenu { seed(seedPath, 10, seed) }
        menu.open(heading)
        val screen = open(list)
        val rows = screen.get().findViewById<RecyclerView>(R.id.rvHealthRecords)
        // Ten seeded readings make ten rows before anything is added.
        waitUntil { rows.loaded() && rows.count() == 10 }
        screenshot(screen.get(), "health-" + list.simpleName)

        tap(screen.get().findViewById(addButton))
        val form = open(add).get()
        screenshot(form, "health-" + add.simpleName)
        form.fillNew()
        tap(form.findViewById(R.id.rlDate))
        // Yesterday puts the new reading ahead of every seeded one, the newest of which is 10 days
        // old.
        pickDate(LocalDate.now().minusDays(1))
        tap(form.findViewById(R.id.rlSubmit))
        waitUntil { form.isFinishing }
        // After submit the form finishes and ShareImageActivity follows; it is only started, not
        // checked.
        startNext(ShareImageActivity::class.java)

        screen.comeBack()
        // Eleven readings now exist; the list shows eleven rows with row 10 of a different view
        // type, which after scrolling becomes a reading while the count stays eleven.
        waitUntil { rows.loaded() && rows.count() == 11 }
        // Read as page one arrives: where all its rows fit, page two is asked for at once.
        assertNotEquals(rows.adapter!!.getItemViewType(0), rows.adapter!!.getItemViewType(10))
        rows.scrollToEnd()
        waitUntil { rows.count() == 11 && rows.isReading(10) }
        assertEquals(shownNew, shown(rows.row(0)))

        // Tapping the new reading's row opens the same form class, filled with the stored values
        // that fillEdit checks.
        tap(rows.row(0).findViewById(R.id.rlMainRow))
        val edit = open(add).get()
        edit.fillEdit()
        screenshot(edit, "health-" + add.simpleName + "-edit")
        tap(edit.findViewById(R.id.rlSubmit))
        waitUntil { edit.isFinishing }
        screen.comeBack()
        // The list reloads after the edit, so the wait ends only when row 0 shows the edited
        // value.
        waitUntil { rows.loaded() && rows.count() == 11 && shown(rows.row(0)) == shownEdited }
    }

    /**
     * Shadows the imported type with a version that finds the field by id in this activity, as the
     * fillNew and fillEdit blocks use it.
     */
    private fun Activity.type(id: Int, text: String) = com.welritor.type(findViewById(id), text)

    @Test
    fun bloodPressureIsAddedPagedAndEdited() = addPageAndEdit(
        "Blood\nPressure", BloodPressureListActivity::class.java, R.id.rlAddRecord, AddBloodPressureActivity::class.java,
        "set_blood_pressure_record", mapOf("high_blood_pressure" to "118", "low_blood_pressure" to "78", "heart_rate" to "70", "sitting" to "normal"),
        fillNew = { type(R.id.etHigh, "130"); type(R.id.etLow, "85"); type(R.id.etBpm, "72"); tap(findViewById(R.id.ivBed)) },
        fillEdit = { assertEquals("130", findViewById<EditText>(R.id.etHigh).text.toString()); type(R.id.etHigh, "125") },
        shown = { it.text(R.id.tvPressure) }, shownNew = "130 / 85", shownEdited = "125 / 85")

    @Test
    fun bloodGlucoseIsAddedPagedAndEdited() = addPageAndEdit(
        "Blood\nGlucose", BloodGlucoseListActivity::class.java, R.id.rlBGAdd, AddBloodGlucoseActivity::class.java,
        "set_blood_glucose_record", mapOf("glucose" to "90", "meal_situation" to "after"),
        fillNew = { type(R.id.etGlucose, "95") },
        fillEdit = { assertEquals("95", findViewById<EditText>(R.id.etGlucose).text.toString()); type(R.id.etGlucose, "110"); tap(findViewById(R.id.rbBefore)) },
        shown = { it.text(R.id.tvBloodGlucose) + " " + it.text(R.id.tvMealation) }, shownNew = "95 after", shownEdited = "110 before")

    @Test
    fun bloodOxygenIsAddedPagedAndEdited() = addPageAndEdit(
        "Blood\nOxygen", BloodOxygenListActivity::class.java, R.id.rlAddRecord, AddBloodOxygenActivity::class.java,
        "set_blood_oxygen_record", mapOf("blood_oxygen" to "98", "heart_rate" to "70"),
        fillNew = { type(R.id.etSPO2, "97"); type(R.id.etBpm, "72") },
        fillEdit = { assertEquals("97", findViewById<EditText>(R.id.etSPO2).text.toString()); type(R.id.etSPO2, "93") },
        shown = { it.text(R.id.tvSPO2) }, shownNew = "97", shownEdited = "93")

    @Test
    fun bmiIsAddedPagedAndEdited() = addPageAndEdit(
        "Body\nMass Index", BmiListActivity::class.java, R.id.rlAddRecord, AddBMIActivity::class.java,
        "set_bmi_record", mapOf("weight" to "60", "height" to "170"),
        fillNew = { type(R.id.etWeight, "70"); type(R.id.etHeight, "175") },
        fillEdit = {
            assertEquals("Update BMI", findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
            assertEquals("70", findViewById<EditText>(R.id.etWeight).text.toString()); type(R.id.etWeight, "80")
        },
        shown = { it.text(R.id.tvBMI) }, shownNew = "22.9", shownEdited = "26.1")

    @Test
    fun theMenuOpensEachListForTheChosenMember() {
        // member = 1 picks the added member, whose id setUp reads from index 1 of the family list,
        // index 0 being the user.
        val menu = healthMenu(member = 1) {
            backendCall("add_family_member", mapOf("first_name" to "Asha", "last_name" to "Rao", "relation" to "Mother", "dob" to "1960-02-01"))
            val asha = backendCall("get_family_member_list", mapOf()).getJSONObject("data").getJSONArray("results").getJSONObject(1).getString("patient_id")
            backendCall("set_blood_pressure_record", mapOf("patient_id" to asha, "report_date" to LocalDate.now().toString(),
                "high_blood_pressure" to "140", "low_blood_pressure" to "95", "heart_rate" to "80", "sitting" to "bed"))
        }
        // The other three lists are opened for this member only to see each one start.
        for ((heading, screen) in listOf("Blood\nGlucose" to BloodGlucoseListActivity::class.java, "Blood\nOxygen" to BloodOxygenListActivity::class.java,
                "Body\nMass Index" to BmiListActivity::class.java)) {
            menu.open(heading)
            startNext(screen)
        }
        menu.open("Blood\nPressure")
        val rows = startNext(BloodPressureListActivity::class.java).findViewById<RecyclerView>(R.id.rvHealthRecords)
        // The pressure list holds just the one reading stored for this member.
        waitUntil { rows.loaded() && rows.count() == 1 }
        assertEquals("140 / 95", rows.row(0).text(R.id.tvPressure))
    }

    @Test
    fun eachFormAsksForWhatIsMissingAndShowsARefusal() {
        val menu = healthMenu()
        fun form(heading: String, list: Class<out Activity>, addButton: Int, add: Class<out Activity>): Activity {
            menu.open(heading)
            tap(open(list).get().findViewById(addButton))
            return open(add).get()
        }
        // A refused submit must toast the message and leave the form open.
        fun Activity.submitShows(message: String) {
            tap(findViewById(R.id.rlSubmit))
            waitForToast(message)
            assertFalse(isFinishing)
        }
        form("Blood\nPressure", BloodPressureListActivity::class.java, R.id.rlAddRecord, AddBloodPressureActivity::class.java).apply {
            submitShows("Please enter Systolic pressure")
            // 80 over 90 passes every empty-field check and is refused only at the end, as
            // systolic must exceed diastolic.
            type(R.id.etHigh, "80")
            submitShows("Please enter Diastolic pressure")
            type(R.id.etLow, "90")
            submitShows("Please enter heart pulse")
            type(R.id.etBpm, "70")
            submitShows("Please select an activity")
            tap(findViewById(R.id.ivNone))
            submitShows("Systolic pressure must be higher than diastolic pressure")
        }
        form("Blood\nGlucose", BloodGlucoseListActivity::class.java, R.id.rlBGAdd, AddBloodGlucoseActivity::class.java)
            .submitShows("Please enter glucose")
        form("Blood\nOxygen", BloodOxygenListActivity::class.java, R.id.rlAddRecord, AddBloodOxygenActivity::class.java).apply {
            submitShows("Please enter SPO2")
            // 101 is out of range, but BPM is asked for first; the range message comes only once
            // BPM is filled.
            type(R.id.etSPO2, "101")
            submitShows("Please enter BPM")
            type(R.id.etBpm, "70")
            submitShows("Blood oxygen must be between 1 and 100")
        }
        form("Body\nMass Index", BmiListActivity::class.java, R.id.rlAddRecord, AddBMIActivity::class.java).apply {
            submitShows("Please enter weight")
            type(R.id.etWeight, "70")
            // Only weight is filled, so the form asks for height next.
            submitShows("Please enter Height")
        }
    }
}
