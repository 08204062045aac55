/*
 * Shows a form for adding or editing one BMI entry (weight, height, notes and date) for a patient,
 * then posts it to the server. onCreate reads the intent extras first, so the title, patient id
 * and any existing record (a JSON string parsed with Gson) are known before the toolbar, date
 * label and fields are filled. The shared myCalendar holds the chosen date: the picker listener
 * writes into it, and updateLabel copies it into the date field, whose text is what gets sent. A
 * record id of "0" marks a new entry, which opens ShareImageActivity after saving, while an edit
 * just closes.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BMIListResponce
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityAddBmiBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.utils.DateUtil
import com.welritor.utils.hideKeyboard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class AddBMIActivity : BaseActivity() {

    private lateinit var binding: ActivityAddBmiBinding
    var strTitle = ""
    var patientId: String = ""
    /**
     * Stays "0" for a new entry; the value is sent as the id and also decides where the screen
     * goes after a successful save.
     */
    var strRecordId: String = "0"
    val myCalendar: Calendar = Calendar.getInstance()
    var bMIListModel: BMIListResponce.Data.Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBmiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setClickEvents()
        // updateLabel runs before setData so the field first shows today's date, and setData then
        // replaces it with the stored date when a record was passed in.
        updateLabel()
        setData()
    }

    private fun getIntentData() {
        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            if (bundle!!.getString("title") != null)
                if (bundle.getString("title")!!.isNotEmpty())
                    strTitle = bundle.getString("title")!!
            if (bundle.getString("tagData") != null)
                if (bundle.getString("tagData")!!.isNotEmpty())
                    patientId = bundle.getString("tagData")!!

            // Parsing runs only when the "data" extra is present and non-empty; otherwise
            // bMIListModel stays null and the form opens blank.
            if (bundle.getString("data") != null && bundle.getString("data")!!.isNotEmpty()) {
                bMIListModel = Gson().fromJson(bundle.getString("data"), BMIListResponce.Data.Result::class.java)
                if (bMIListModel != null) {
                    if (bMIListModel!!.id.isNotEmpty()) {
                        strRecordId = if (!App.isEmptyString(bMIListModel!!.id))
                            bMIListModel!!.id else "0"
                    }
                }

            }
        }
    }

    private fun initView() {
        findViewByToolbar(strTitle)
    }


    private fun updateLabel() {
        binding.etDate.setText(
                DateUtil.displayDateFromCalender(myCalendar))
    }

    /**
     * The picked year, month and day are written straight into myCalendar's fields, so the month
     * must arrive in Calendar's own numbering.
     */
    var date = CustomDatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateLabel()
    }


    private fun setData() {
        if (bMIListModel != null) {
            // Copies the stored values into the form so an edit starts from the saved entry.
            strRecordId = bMIListModel!!.id

            binding.etWeight.setText(bMIListModel!!.weight)
            binding.etHeight.setText(bMIListModel!!.height)
            binding.etNotes.setText(bMIListModel!!.notes)

            if (!App.isEmptyString(bMIListModel!!.calendarDate)) {
                binding.etDate.setText(DateUtil.displayDateFromServerDate(bMIListModel!!.calendarDate))
                // Parsing the server date with the yyyy-MM-dd pattern moves myCalendar to that
                // day, so the picker later opens on the stored date rather than today.
                val date = DateUtil.stringDateToDateObject(
                        bMIListModel!!.calendarDate, "yyyy-MM-dd")
                myCalendar.time = date

            } else myCalendar.set(Calendar.DAY_OF_MONTH, myCalendar[Calendar.DAY_OF_MONTH])

        } else
            strRecordId = "0"
    }

    private fun setClickEvents() {
        binding.rlDate.setOnClickListener {
            val datePickerDialog = CustomDatePickerDialog(activity!!,
                date, myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            val datepicker = datePickerDialog.datePicker
            // Setting maxDate to the current time keeps future dates out of the picker.
            datepicker.maxDate = Date().time
            datePickerDialog.show()
        }

        binding.rlSubmit.setOnClickListener {
            hideKeyboard(activity!!)
            // Checks run in order (weight, then height), and the first empty field shows a toast
            // and takes focus. Notes and date are not required, and the request is sent only if
            // the connectivity check passes.
            if (App.isEmptyString(binding.etWeight.text.toString())) {
                showAlertToast("Please enter weight")
                binding.etWeight.requestFocus()
            } else if (App.isEmptyString(binding.etHeight.text.toString())) {
                showAlertToast("Please enter Height")
                binding.etHeight.requestFocus()
            } else if (checkConnectivity())
                callAddBmiApi()
        }
    }

    fun callAddBmiApi() {
        // Builds a new map from defaultParams, so the keys added below go into this copy only.
        val params: HashMap<String, String> = HashMap(defaultParams())
        params["id"] = strRecordId
        params["weight"] = binding.etWeight.text.toString()
        params["height"] = binding.etHeight.text.toString()
        params["notes"] = binding.etNotes.text.toString()
        // The date field's text, not myCalendar, is what gets converted to the send format.
        params["report_date"] = DateUtil.sendDateFromDisplayDate(
                binding.etDate.text.toString())
        params["patient_id"] = patientId


        val call = ApiClient.getClient()!!.apiSetBMI(params)!!
        showProgressDialog()

        call.enqueue(RetrofitCallback(activity, object :
                Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    val model: CommonResponse? = response.body()
                    // A new entry goes on to ShareImageActivity before this screen closes; an
                    // edited entry just closes.
                    if (strRecordId == "0") {
                        startActivity(
                                Intent(activity, ShareImageActivity::class.java)
                        )
                        finish()
                    } else
                        finish()
                }
            }

            // On failure the progress dialog is hidden and the screen stays open with the entered
            // values, so the user can submit again.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }


        }))

    }
}
