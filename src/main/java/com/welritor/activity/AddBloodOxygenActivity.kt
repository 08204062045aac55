/*
 * Lets the user enter a blood-oxygen (SPO2) and heart-rate reading with notes and a date, either
 * as a new entry or as an edit of an existing record, and sends it to the server. onCreate must
 * run getIntentData before initView, because setData and the toolbar title depend on the fields it
 * fills. myCalendar is shared by the date picker callback, the date label and setData. strRecordId
 * set to "0" marks a new record, and that value later picks the screen shown after a successful
 * save.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker

import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodOxygenListResp
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityAddBloodOxygenBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.utils.DateUtil
import com.welritor.utils.hideKeyboard

import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBloodOxygenActivity : BaseActivity() {

    private lateinit var binding: ActivityAddBloodOxygenBinding

    /**
     * Record parsed from the "data" extra as JSON; it stays null when there is no such extra,
     * which means a new entry.
     */
    var bloodOxygenListModel: BloodOxygenListResp.Data.Result? = null
    /**
     * Selected report date; it starts at the current time and is later overwritten by the picker
     * or by the record's calendarDate.
     */
    val myCalendar: Calendar = Calendar.getInstance()
    var strTitle: String? = ""
    var patientId: String? = ""
    /**
     * Sent as the "id" parameter; "0" stands for a new record, any other value is the id of the
     * record being edited.
     */
    var strRecordId: String = "0"

    /**
     * Copies the picked day into myCalendar and refreshes the label; monthOfYear is zero-based,
     * which matches Calendar.MONTH.
     */
    var date: CustomDatePickerDialog.OnDateSetListener =
        object : CustomDatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBloodOxygenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setClickEvents()

    }

    private fun getIntentData(){

        val bundle = intent.extras
        if (bundle != null) {

            if (bundle.getString("title") != null && bundle.getString("title")!!.length > 0) {
                strTitle = bundle.getString("title")
            }

            if (bundle.getString("tagData") != null && bundle.getString("tagData")!!.length > 0) {
                patientId = bundle.getString("tagData")
            }

            // Example: a "data" extra whose id is "15" sets strRecordId to "15", while a blank id
            // leaves it at "0".
            if (!bundle.getString("data").isNullOrEmpty()) {
                bloodOxygenListModel = Gson().fromJson(
                    bundle.getString("data"),
                    BloodOxygenListResp.Data.Result::class.java
                )
                if (bloodOxygenListModel != null) {
                    if (bloodOxygenListModel!!.id.length > 0) {
                        strRecordId = if (!App.isEmptyString(bloodOxygenListModel!!.id)) {
                            bloodOxygenListModel!!.id
                        } else {
                            "0"
                        }
                    }
                }
            }
        }
    }

    private fun initView(){

        findViewByToolbar(strTitle)
        // Shows the current date first; setData replaces it when the record has its own date.
        updateLabel()
        setData()
    }

    private fun updateLabel() {
       binding.etDate.setText(DateUtil.displayDateFromCalender(myCalendar))
    }

    private fun setData() {

        if (bloodOxygenListModel == null) {
            strRecordId = "0"
            return
        }
        // Takes the id straight from the model, replacing whatever getIntentData chose.
        strRecordId = bloodOxygenListModel!!.id
        binding.etSPO2.setText(bloodOxygenListModel!!.bloodOxygen)
        binding.etBpm.setText(bloodOxygenListModel!!.heartRate)
        binding.etNotes.setText(bloodOxygenListModel!!.notes)

        // The stored date is parsed with the "yyyy-MM-dd" pattern so the picker opens on that day,
        // while the label uses the display format.
        if (!App.isEmptyString(bloodOxygenListModel!!.calendarDate)) {
            binding.etDate.setText(DateUtil.displayDateFromServerDate(bloodOxygenListModel!!.calendarDate))
            myCalendar.time =
                DateUtil.stringDateToDateObject(bloodOxygenListModel!!.calendarDate, "yyyy-MM-dd")
        } else {
            myCalendar[Calendar.DAY_OF_MONTH] = myCalendar[Calendar.DAY_OF_MONTH]
        }
    }

    private fun setClickEvents(){

        binding.rlDate.setOnClickListener {
            val datePickerDialog = CustomDatePickerDialog(
                activity,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // Caps the picker at the current time, so future dates cannot be chosen.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        binding.rlSubmit.setOnClickListener {

            hideKeyboard(activity)
            // Only SPO2 and BPM are required, and notes may be empty; the first empty required
            // field stops the submit with a toast.
            if (App.isEmptyString(binding.etSPO2.text.toString())) {
                showAlertToast("Please enter SPO2")
            } else if (App.isEmptyString(binding.etBpm.text.toString())) {
                showAlertToast("Please enter BPM")
            } else {
                // Nothing is sent when checkConnectivity returns false.
                if (checkConnectivity()) {
                    callAddBloodOxygenApi()
                }
            }
        }
    }

    private fun callAddBloodOxygenApi() {
        // Copies defaultParams so the record fields can be added; patientId may be null, which is
        // why the map holds String? until the cast at the call.
        val params: HashMap<String, String?> = HashMap(defaultParams())
        params["id"] = strRecordId
        params["blood_oxygen"] = binding.etSPO2.text.toString()
        params["heart_rate"] = binding.etBpm.text.toString()
        params["notes"] = binding.etNotes.text.toString()
        // The date is read back from the label text, so the label must stay in the display format
        // that sendDateFromDisplayDate converts.
        params["report_date"] = DateUtil.sendDateFromDisplayDate(binding.etDate.text.toString())
        params["patient_id"] = patientId
        val call: Call<CommonResponse> = ApiClient.getClient().apiSetBloodOxygen(params as HashMap<String, String>)
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    val respModel = response.body()
                    // A new record goes on to ShareImageActivity; an edit just closes this screen.
                    if (strRecordId == "0") {
                        startActivity(Intent(activity, ShareImageActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }
            }

            // Hides the progress dialog here as well, so a network failure does not leave it
            // showing.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
