/*
 * Screen for adding a new blood glucose reading for a patient or editing an existing one. onCreate
 * reads a title, a patient id and an optional JSON-encoded record from the intent extras, fills
 * the form from that record, then wires up the date picker and the submit button. The shared
 * myCalendar holds the chosen date and feeds the date field. strRecordId is "0" for a new record
 * and the record's id when editing. Submitting posts the form as a parameter map; on a valid
 * response the screen closes, first opening ShareImageActivity when the record was new.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodGlucoseListResp
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityAddBloodGlucoseBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.utils.DateUtil
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBloodGlucoseActivity : BaseActivity() {


    private lateinit var binding: ActivityAddBloodGlucoseBinding

    val myCalendar: Calendar = Calendar.getInstance()
    var strTitle: String? = ""
    var patientId: String? = ""
    /**
     * "0" marks a new record; it is sent as the id and checked after a successful save to pick the
     * next screen.
     */
    var strRecordId: String = "0"
    var strDate: String = ""
    var bloodGlucoseListModel: BloodGlucoseListResp.Data.Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBloodGlucoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getIntentData must run before setData, which reads bloodGlucoseListModel. updateLabel
        // runs last, so the date text always ends up formatted from myCalendar.
        getIntentData()
        initView()
        setClickEvents()
        setData()
        updateLabel()
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getString("title") != null) {
                if (bundle.getString("title")!!.isNotEmpty()) {
                    strTitle = bundle.getString("title")
                }
            }
            if (bundle.getString("tagData") != null) {
                if (bundle.getString("tagData")!!.isNotEmpty()) {
                    patientId = bundle.getString("tagData")
                }
            }
            // The record arrives as JSON. strRecordId falls back to "0" when parsing yields null,
            // the id is empty, or App.isEmptyString reports it empty.
            if (bundle.getString("data") != null && bundle.getString("data")!!.isNotEmpty()) {
                bloodGlucoseListModel = Gson().fromJson(
                    bundle.getString("data"),
                    BloodGlucoseListResp.Data.Result::class.java
                )
                strRecordId = if (bloodGlucoseListModel != null) {
                    if (bloodGlucoseListModel!!.id.isNotEmpty()) {
                        if (!App.isEmptyString(bloodGlucoseListModel!!.id)) bloodGlucoseListModel!!.id else "0"
                    } else {
                        "0"
                    }
                } else {
                    "0"
                }
            }
        }
    }

    /**
     * Copies only year, month and day into myCalendar, leaving its other fields untouched, then
     * refreshes the date text.
     */
    var date: CustomDatePickerDialog.OnDateSetListener =
        CustomDatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel()
        }

    private fun updateLabel() {
        binding.etDate.setText(DateUtil.displayDateFromCalender(myCalendar))
    }

    private fun initView() {
        findViewByToolbar(strTitle)
    }

    private fun setData() {
        if (bloodGlucoseListModel == null) {
            strRecordId = "0"
        } else {
            // Here the id is taken straight from the model, without the "0" fallback applied in
            // getIntentData.
            strRecordId = bloodGlucoseListModel!!.id
            binding.etGlucose.setText(bloodGlucoseListModel!!.glucose)
            binding.etNotes.setText(bloodGlucoseListModel!!.notes)
            // A stored value of "Before", in any letter case, checks the second radio button; any
            // other value checks the first.
            if (bloodGlucoseListModel!!.mealSituation.equals("Before", ignoreCase = true)) {
                binding.rgMealSituation.check((binding.rgMealSituation.getChildAt(1)).id)
            } else {
                binding.rgMealSituation.check((binding.rgMealSituation.getChildAt(0)).id)
            }
            when {
                // Only a non-empty reportDate enables this branch. The date itself comes from
                // calendarDate, parsed as yyyy-MM-dd, so the field and myCalendar agree.
                !App.isEmptyString(bloodGlucoseListModel!!.reportDate) -> {
                    binding.etDate.setText(DateUtil.displayDateFromServerDate(bloodGlucoseListModel!!.calendarDate))
                    myCalendar.time = DateUtil.stringDateToDateObject(
                        bloodGlucoseListModel!!.calendarDate,
                        "yyyy-MM-dd"
                    )
                }
                else -> {
                    val date: Int = myCalendar.get(Calendar.DAY_OF_MONTH)
                    myCalendar.set(Calendar.DAY_OF_MONTH, date)
                }
            }
        }
    }

    private fun setClickEvents() {
        binding.rlDate.setOnClickListener {
            val dialog = CustomDatePickerDialog(
                activity,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            val datePicker = dialog.datePicker
            // Capping the picker at the current time keeps future dates from being chosen.
            datePicker.maxDate = Date().time
            dialog.show()
        }

        binding.rlSubmit.setOnClickListener {
            // Glucose is the only required field, and the request is sent only when
            // checkConnectivity passes.
            if (App.isEmptyString(binding.etGlucose.text.toString())) {
                showAlertToast("Please enter glucose")
            } else {
                if (checkConnectivity()) {
                    callAddBloodGlucoseApi()
                }
            }
        }
    }

    private fun callAddBloodGlucoseApi() {
        // The checked button's label is matched case-insensitively against "Before Lunch" to send
        // "before"; any other label, such as "After Lunch", sends "after".
        val mealSituation: String = if (findViewById<RadioButton>(binding.rgMealSituation.checkedRadioButtonId).text.toString()
                .equals("Before Lunch", ignoreCase = true)
        ) "before" else "after"
        // Copying defaultParams into a new HashMap keeps the entries added below out of the map it
        // returns.
        val map: HashMap<String, String> = HashMap(defaultParams())
        map["id"] = strRecordId
        map["glucose"] = binding.etGlucose.text.toString()
        map["meal_situation"] = mealSituation
        map["notes"] = binding.etNotes.text.toString()
        // Converts the displayed date back to the server format, so the field must hold text
        // produced by the DateUtil display helpers.
        map["report_date"] = DateUtil.sendDateFromDisplayDate(binding.etDate.text.toString())
        // If the tagData extra was missing this sends an empty string, and if patientId is null it
        // sends "null".
        map["patient_id"] = patientId.toString()
        val apiInterface = ApiClient.getClient().apiSetBloodGlucose(map)
        // The progress dialog is shown before the request is enqueued and hidden in both
        // callbacks.
        showProgressDialog()
        apiInterface.enqueue(RetrofitCallback<CommonResponse>(activity,
            object : Callback<CommonResponse> {
                override fun onResponse(
                    call: Call<CommonResponse>,
                    response: Response<CommonResponse>
                ) {
                    hideProgressDialog()
                    if (isValidResp(response, true)) {
                        response.body()
                        // A new record goes on to ShareImageActivity; an edited record just
                        // closes. When isValidResp rejects the response, the screen stays open.
                        if (strRecordId == "0") {
                            startActivity(
                                Intent(
                                    activity,
                                    ShareImageActivity::class.java
                                )
                            )
                            finish()
                        } else {
                            finish()
                        }
                    }
                }

                // On a network failure the form stays filled, so the user can submit again.
                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressDialog()
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }))
    }
}
