/*
 * Lets the user create a new blood pressure record for a patient, or edit an existing one, and
 * sends it to the server. onCreate reads the intent extras (toolbar title, patient id under
 * "tagData", and an optional record as JSON under "data"). It then sets the toolbar, wires the
 * clicks, shows today's date, and fills the form from the parsed record if there is one. Three
 * fields carry state across the screen: myCalendar holds the chosen date, strPosition holds the
 * chosen activity key, and strRecordId is "0" for a new record. Submit validates the form and
 * posts a parameter map; what happens after a valid response depends on strRecordId.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodPressureListResponce
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityAddBloodPressureBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.utils.DateUtil
import com.welritor.utils.hideKeyboard

import java.util.Calendar
import java.util.Date
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddBloodPressureActivity : BaseActivity() {
    /**
     * Record parsed from the "data" extra; it stays null in add mode, and setData reads it once
     * during onCreate.
     */
    private var bloodPressureListModel: BloodPressureListResponce.Data.Result? = null
    var strPosition: String = ""
    var strTitle: String? = ""
    var patientId: String? = ""
    /**
     * "0" marks a new record; it is sent as "id" and, after a valid response, decides whether
     * ShareImageActivity opens.
     */
    var strRecordId: String = "0"

    fun getBloodPressureListModel(): BloodPressureListResponce.Data.Result? {
        return bloodPressureListModel
    }

    /**
     * setData runs only from onCreate here, so a model set later does not refresh the form.
     */
    fun setBloodPressureListModel(bloodPressureListModel: BloodPressureListResponce.Data.Result?) {
        this.bloodPressureListModel = bloodPressureListModel
    }


    private lateinit var binding: ActivityAddBloodPressureBinding
    /**
     * Starts at the current date and time; it feeds both the date label and the picker dialog's
     * initial date.
     */
    val myCalendar = Calendar.getInstance()
    /**
     * Copies the picked year, month and day straight into Calendar fields and refreshes the label,
     * so the values must follow Calendar's conventions.
     */
    var date =
        CustomDatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel()
        }

    /**
     * Submit reads this text back through sendDateFromDisplayDate, so the displayed format is also
     * what gets converted and sent.
     */
    private fun updateLabel() {
        binding.etDate.setText(DateUtil.displayDateFromCalender(myCalendar))
    }


    /**
     * Order matters: binding must exist before any view access, getIntentData must run before
     * initView so strTitle is set, and updateLabel runs before setData so today's date shows
     * unless a record's date overwrites it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBloodPressureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setClickEvents()
        updateLabel()
        setData()
    }

    /**
     * Each extra replaces its default only when present and non-empty; for example, a missing
     * "title" leaves strTitle as "".
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getString("title") != null && bundle.getString("title")!!
                    .isNotEmpty()
            )
                strTitle = bundle.getString("title")!!
            if (bundle.getString("tagData") != null && bundle.getString("tagData")!!
                    .isNotEmpty()
            )
                patientId = bundle.getString("tagData")!!
            if (bundle.getString("data") != null && !bundle.getString("data")
                    .isNullOrEmpty()
            ) {
                bloodPressureListModel = Gson().fromJson(
                    bundle.getString("data"),
                    BloodPressureListResponce.Data.Result::class.java
                )
                // Takes the record's id when present; otherwise strRecordId keeps "0", and setData
                // reassigns it from the model anyway.
                if (bloodPressureListModel != null && bloodPressureListModel!!.id.isNotEmpty()) {
                    strRecordId =
                        if (!App.isEmptyString(bloodPressureListModel!!.id)) bloodPressureListModel!!.id else "0"
                }
            }
        }
    }

    private fun initView() {
        findViewByToolbar(strTitle)
        // Starts with all six activity buttons in the unselected style.
        unSelectAll()
    }

    private fun setData() {
        // With no record the screen stays in add mode: fields empty, date today, strPosition "",
        // so submit will ask for an activity.
        val model: BloodPressureListResponce.Data.Result = bloodPressureListModel ?: run {
            strRecordId = "0"
            return
        }
        strRecordId = model.id
        binding.etBpm.setText(model.heartRate)
        binding.etHigh.setText(model.highBloodPressure)
        binding.etLow.setText(model.lowBloodPressure)
        binding.etNotes.setText(model.notes)
        // The server date is parsed with the pattern "yyyy-MM-dd", and a null result throws at the
        // !!, so a non-empty calendarDate must match that pattern.
        if (model.calendarDate.isNotEmpty()) {
            binding.etDate.setText(DateUtil.displayDateFromServerDate(model.calendarDate))
            myCalendar.setTime(
                DateUtil.stringDateToDateObject(
                    model.calendarDate,
                    "yyyy-MM-dd"
                )!!
            )
        } else
            myCalendar[Calendar.DAY_OF_MONTH] = myCalendar.get(Calendar.DAY_OF_MONTH)

        // Unknown keys fall into else, which highlights Normal while strPosition keeps the raw
        // value; for example, sitting "" shows Normal, yet submit still asks for an activity
        // because strPosition is empty.
        strPosition = model.sitting
        unSelectAll()
        when (strPosition) {
            "normal" -> {
                binding.ivNone.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivNone.background = ContextCompat.getDrawable(
                    getActivity(),
                    R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "Normal"
            }

            "bed" -> {
                binding.ivBed.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivBed.background = ContextCompat.getDrawable(
                    getActivity(),
                    R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "Going to Bed"
            }

            "after_exercise" -> {
                binding.ivDumbell.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivDumbell.background = ContextCompat.getDrawable(
                    getActivity(), R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "After Exercise"
            }

            "after_tea" -> {
                binding.ivMug.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivMug.background = ContextCompat.getDrawable(
                    getActivity(),
                    R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "After Tea/Coffee"
            }

            "work_up" -> {
                binding.ivChild.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivChild.background = ContextCompat.getDrawable(
                    getActivity(), R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "Woke up from Sleep"
            }

            "after_medicine" -> {
                binding.ivPills.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivPills.background = ContextCompat.getDrawable(
                    getActivity(), R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "After Medicines"
            }

            else -> {
                binding.ivNone.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                binding.ivNone.background = ContextCompat.getDrawable(
                    getActivity(),
                    R.drawable.round_button_theme_color
                )
                binding.ivLabel.text = "Normal"
            }
        }
    }

    /**
     * Every selection calls this first, so exactly one button ends up highlighted with the white
     * text and theme background.
     */
    private fun unSelectAll() {
        binding.ivPills.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))
        binding.ivBed.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))
        binding.ivMug.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))
        binding.ivChild.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))
        binding.ivDumbell.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))
        binding.ivNone.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrEtHint))

        binding.ivPills.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )

        binding.ivBed.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )

        binding.ivMug.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )

        binding.ivChild.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )

        binding.ivDumbell.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )

        binding.ivNone.background = ContextCompat.getDrawable(
            getActivity(),
            R.drawable.round_view_border
        )
    }

    /**
     * Each of the six buttons resets the others, highlights itself, and stores the same key and
     * label that setData matches, so saved and edited records map back to the same button.
     */
    private fun setClickEvents() {
        binding.ivBed.setOnClickListener {
            unSelectAll()
            binding.ivBed.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivBed.background = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.round_button_theme_color
            )
            strPosition = "bed"
            binding.ivLabel.text = "Going to Bed"
        }
        binding.ivPills.setOnClickListener {
            unSelectAll()
            binding.ivPills.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivPills.background = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.round_button_theme_color
            )
            strPosition = "after_medicine"
            binding.ivLabel.text = "After Medicines"
        }
        binding.ivDumbell.setOnClickListener {
            unSelectAll()
            binding.ivDumbell.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivDumbell.background = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.round_button_theme_color
            )
            strPosition = "after_exercise"
            binding.ivLabel.text = "After Exercise"
        }
        binding.ivChild.setOnClickListener {
            unSelectAll()
            binding.ivChild.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivChild.background = ContextCompat.getDrawable(
                getActivity(), R.drawable.round_button_theme_color
            )
            strPosition = "work_up"
            binding.ivLabel.text = "Woke up from Sleep"
        }
        binding.ivMug.setOnClickListener {
            unSelectAll()
            binding.ivMug.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivMug.background = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.round_button_theme_color
            )
            strPosition = "after_tea"
            binding.ivLabel.text = "After Tea/Coffee"
        }
        binding.ivNone.setOnClickListener {
            unSelectAll()
            binding.ivNone.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
            binding.ivNone.background = ContextCompat.getDrawable(
                getActivity(),
                R.drawable.round_button_theme_color
            )
            strPosition = "normal"
            binding.ivLabel.text = "Normal"
        }
        binding.rlDate.setOnClickListener {
            // The dialog opens on the date currently in myCalendar, so an edited record's date is
            // preselected.
            val dialog = CustomDatePickerDialog(
                getActivity(),
                date,
                myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            val datePicker: DatePicker = dialog.getDatePicker()
            // maxDate is set to now, so only today or earlier dates can be picked.
            datePicker.maxDate = Date().time
            dialog.show()
        }
        // Checks run in order: systolic, diastolic, pulse, activity, then connectivity. The first
        // failure shows its message and stops, so only one toast appears per tap; notes and date
        // are not checked.
        binding.rlSubmit.setOnClickListener {
            hideKeyboard(getActivity())
            if (App.isEmptyString(binding.etHigh.text.toString())) {
                showAlertToast("Please enter Systolic pressure")
            } else if (App.isEmptyString(binding.etLow.text.toString())) {
                showAlertToast("Please enter Diastolic pressure")
            } else if (App.isEmptyString(binding.etBpm.text.toString())) {
                showAlertToast("Please enter heart pulse")
            } else if (strPosition.isEmpty()) {
                showAlertToast("Please select an activity")
            } else if (checkConnectivity()) {
                callAddBloodPressureApi()
            }
        }
    }

    private fun callAddBloodPressureApi() {
        // Copies defaultParams into a new HashMap, so the entries added below stay out of the map
        // that call returned.
        val parameters: HashMap<String, String?> = HashMap<String, String?>(defaultParams())
        // "0" asks for a new record; any other value is the id of the record being edited.
        parameters["id"] = strRecordId
        parameters["high_blood_pressure"] = binding.etHigh.text.toString()
        parameters["low_blood_pressure"] = binding.etLow.text.toString()
        parameters["sitting"] = strPosition
        parameters["heart_rate"] = binding.etBpm.text.toString()
        parameters["notes"] = binding.etNotes.text.toString()
        // Converts the display-format label text back into the format sent to the server.
        parameters["report_date"] = DateUtil.sendDateFromDisplayDate(
            binding.etDate.text.toString()
        )
        parameters["patient_id"] = patientId
        // The cast to HashMap<String, String> is unchecked at runtime, so a null patient_id still
        // reaches the call as null.
        val call = ApiClient.getClient().apiSetBloodPressure(parameters as HashMap<String, String>)
        // Both callbacks hide this progress dialog, so it is dismissed whether the request
        // succeeds or fails.
        showProgressDialog()
        call.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: Response<CommonResponse?>
                    ) {
                        hideProgressDialog()
                        // Only a response accepted by isValidResp moves on: a new record
                        // (strRecordId "0") opens ShareImageActivity and closes this screen, while
                        // an edit just closes it.
                        if (isValidResp(response, true)) {
                            val cm = response.body()
                            if (strRecordId.equals("0")) {
                                startActivity(
                                    Intent(
                                        getActivity(),
                                        ShareImageActivity::class.java
                                    )
                                )
                                finish()
                            } else {
                                finish()
                            }
                        }
                    }

                    // On a network failure the form stays open with its values, so the user can
                    // submit again after the generic error toast.
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                })
        )
    }
}
