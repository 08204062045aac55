/*
 * Screen that links a family member to the patient whose id is stored in shared preferences,
 * either by typing an existing patient code or by entering name, mobile, birth date, relation and
 * blood group. In edit mode it prefills from a JSON extra and sends an update instead of an add.
 * onCreate reads isEdit, then runs initView to wire listeners, setData to fill the relation
 * spinner, and getIntentData to prefill when editing; the relation selection relies on the adapter
 * set just before it. Field errors are toggled live by afterTextChanged and again on submit.
 * Submit only sends when patient-ID mode is on or every error flag is off, then closes with
 * RESULT_OK on a valid response.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.databinding.ActivityAddFamilyMemberBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.utils.AddStaticData
import com.welritor.utils.DateUtil
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import com.welritor.utils.ValidationManager
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as its own click listener for the date and submit rows and as the single TextWatcher
 * shared by the four input fields; afterTextChanged works out which field changed.
 */
class AddFamilyMember : BaseActivity(),
    View.OnClickListener, TextWatcher {

    private lateinit var binding: ActivityAddFamilyMemberBinding
    private var isEdit = false
    /**
     * Assigned only in getIntentData when isEdit is true, so it must only be read under isEdit;
     * addLinkedFamilyMember follows that rule when adding the id.
     */
    private lateinit var dataBean: LinkedFamilyResponce.Data.Result
    /**
     * Holds the chosen birth date: starts at the current time, is seeded from dob in edit mode,
     * and is both the picker's starting date and where the picker writes back.
     */
    val myCalendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFamilyMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A launch without the extra defaults to add mode.
        isEdit = intent.getBooleanExtra("isEdit", false)

        initView()
        setData()
        getIntentData()
    }

    private fun getIntentData() {
        if (isEdit)
            run {
                findViewByToolbar(getString(R.string.title_linked_member))
                binding.tvSumbit.text = getString(R.string.update)

                val data = intent.getStringExtra("data")

                // Parses the "data" extra into the member record that drives the prefilled fields
                // and the id sent on update.
                dataBean = Gson().fromJson(
                    data,
                    LinkedFamilyResponce.Data.Result::class.java
                )

                // The watcher is already attached by initView, so these setText calls run
                // afterTextChanged and clear or set each field's error to match the prefilled
                // value.
                binding.etFirstname.setText(dataBean.firstName)
                binding.etLastname.setText(dataBean.lastName)
                binding.tvPatientID.text = dataBean.patientCode
                binding.etMobile.setText(dataBean.mobile)
                // The mobile number is locked in edit mode but is still sent with the update.
                binding.etMobile.isEnabled = false
                binding.etMobile.isClickable = false
                binding.etMobile.isFocusable = false

                // Matches the stored relation by exact string against relationList;
                // getIndexOfRelation gives -1 when it is not found.
                binding.spRelation.setSelection(getIndexOfRelation(dataBean.relation))
                if (!App.isEmptyString(dataBean.dob)) {
                    binding.etDate.setText(
                        DateUtil.displayDateFromServerDate(dataBean.dob))
                    // Parsed with "yyyy-MM-dd" so the date picker opens on the member's stored
                    // birth date.
                    myCalendar.time = DateUtil.stringDateToDateObject(dataBean.dob, "yyyy-MM-dd")
                }

                // With the checkbox hidden it stays unchecked, so an edit always takes the
                // member-fields path on submit.
                binding.cbPatientAvailable.visibility = View.GONE

                // A link with status "pending" has its submit row hidden, so it cannot be updated
                // from this screen.
                if(dataBean.status == "pending") {
                    binding.rlSubmit.visibility = View.GONE
                }

                if(isEdit) {
                    if(dataBean.bloodGroup != null && dataBean.bloodGroup!!.isNotEmpty()) {
                        val bloodGroupList = resources.getStringArray(R.array.array_blood_group)
                        val array_blood_group = ArrayList(listOf(*bloodGroupList))
                        // Selects the blood group by its position in the resource array; position
                        // 0 is later treated as no selection and sent as an empty string.
                        binding.spBloodGroup.setSelection(array_blood_group.indexOf(dataBean.bloodGroup))
                    }
                }
            }
    }

    private fun getIndexOfRelation(str: String): Int {
        return AddStaticData.relationList().indexOf(str)
    }

    private fun setData() {
        val arrayAdapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_dropdown_item, AddStaticData.relationList()
        )
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spRelation.adapter = arrayAdapter

        myCalendar.set(
            Calendar.DAY_OF_MONTH,
            myCalendar[Calendar.DAY_OF_MONTH]
        )
    }

    private fun initView() {
        findViewByToolbar(getString(R.string.title_link_new_member))
        binding.etFirstname.addTextChangedListener(this)
        binding.etLastname.addTextChangedListener(this)
        binding.etMobile.addTextChangedListener(this)
        binding.etDate.addTextChangedListener(this)
        binding.rlSubmit.setOnClickListener(this)
        binding.rlDate.setOnClickListener(this)

        // Switching modes clears the inputs of the mode being hidden. Clearing the member fields
        // runs afterTextChanged, which sets required errors on first name, last name and date.
        // This is why the submit check ignores those flags while the box is checked.
        binding.cbPatientAvailable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.llPatientId.visibility = View.VISIBLE
                binding.llNotPatientId.visibility = View.GONE

                binding.etFirstname.setText("")
                binding.etLastname.setText("")
                binding.etMobile.setText("")
                binding.etDate.setText("")
            } else {
                binding.llPatientId.visibility = View.GONE
                binding.llNotPatientId.visibility = View.VISIBLE

                binding.etPatientId.setText("")
            }
        }
    }

    private fun updateLabel() {
        // Setting the text runs afterTextChanged, which clears the birth date error once a date is
        // picked.
        binding.etDate.setText(
            DateUtil.displayDateFromCalender(myCalendar))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlDate -> {

                // Writes the picked year, month and day into myCalendar. The month arrives
                // zero-based, as Calendar expects, and the label is then refreshed from it.
                val date =
                    CustomDatePickerDialog.OnDateSetListener { view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        myCalendar[Calendar.YEAR] = year
                        myCalendar[Calendar.MONTH] = monthOfYear
                        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        updateLabel()
                    }
                val datePickerDialog = CustomDatePickerDialog(
                    activity,
                    date,
                    myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                )

                val datePicker = datePickerDialog.datePicker
                // Caps the picker at the current moment so a future birth date cannot be chosen.
                datePicker.maxDate = Date().time

                datePickerDialog.show()
            }

            R.id.rlSubmit -> {
                // Each field below either sets its error message or turns its error flag off. The
                // final check reads only these flags, so this pass must run in full before it.
                if (ValidationManager.isEmptyString(binding.etFirstname.text.toString())) {
                    binding.tlFname.error =
                        resources.getString(R.string.valid_msg_required_Fname)
                } else {
                    binding.tlFname.isErrorEnabled = false
                }

                if (ValidationManager.isEmptyString(binding.etLastname.text.toString())) {
                    binding.tlLname.error =
                        resources.getString(R.string.valid_msg_required_Lname)
                } else {
                    binding.tlLname.isErrorEnabled = false
                }

                // The mobile rules run only when StringUtil.checkIsEmpty returns false for the
                // field. An empty value gets the required message and a bad format gets the
                // valid-number message.
                if(!StringUtil.checkIsEmpty(binding.etMobile)) {
                    if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
                        binding.tlMobile.error =
                            resources.getString(R.string.valid_msg_required_mobile)
                    } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString())) {
                        binding.tlMobile.error =
                            resources.getString(R.string.valid_msg_valid_mobile)
                    } else {
                        binding.tlMobile.isErrorEnabled = false
                    }
                }

                if (ValidationManager.isEmptyString(binding.etDate.text.toString())) {
                    binding.tlBirthDate.error =
                        getString(R.string.msg_enter_bday)
                } else {
                    binding.tlBirthDate.isErrorEnabled = false
                }

                // Submission depends on every error flag being off; a field that never showed an
                // error keeps its flag off, so only fields that failed validation block the
                // request. In patient-ID mode the member fields are hidden and their flags are
                // ignored.
                if (binding.cbPatientAvailable.isChecked || (!binding.tlFname.isErrorEnabled && !binding.tlLname.isErrorEnabled && !binding.tlMobile.isErrorEnabled && !binding.tlBirthDate.isErrorEnabled)) {

                    // No request is made without connectivity, and the entered data stays on
                    // screen.
                    if (checkConnectivity()) {
                        addLinkedFamilyMember()
                    }
                }
            }
        }
    }

    private fun addLinkedFamilyMember() {
        // Copies defaultParams into a mutable map so the screen's own keys can be added.
        val params = HashMap(defaultParams())
        params["patient_id"] =
            SharedPref.getPrefString(activity, "patient_id")

        // When the patient-ID checkbox is checked, only the default params, patient_id and the
        // typed patient code are sent; the member fields are left out.
        if (binding.cbPatientAvailable.isChecked) {
            // In patient-ID mode only the default params, patient_id and the typed patient code
            // are sent.
            params["patient_code"] = binding.etPatientId.text.toString()
        } else {
            params["relation"] = getRelationData()
            params["first_name"] = binding.etFirstname.text.toString()
            params["last_name"] = binding.etLastname.text.toString()
            params["mobile"] = binding.etMobile.text.toString()
            // Turns the displayed birth date back into the format the server takes.
            params["dob"] = DateUtil.sendDateFromDisplayDate(binding.etDate.text.toString())
            // For example, spinner position 0 sends "", while position 3 sends the text of that
            // item.
            params["blood_group"] = if(binding.spBloodGroup.selectedItemPosition != 0) binding.spBloodGroup.selectedItem.toString() else ""
        }

        var call: Call<CommonResponse>?

        if(isEdit) {
            // The update call carries the record id from the parsed intent data, while the add
            // call has no id.
            params["id"] = dataBean.id
            call = ApiClient.getClient().callUpdateFamilyMember(params)
        } else {
            call = ApiClient.getClient().callAddFamilyMember(params)
        }


        // The progress dialog shown here is hidden in both onResponse and onFailure.
        showProgressDialog()

        call.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        hideProgressDialog()
                        // Only a response accepted by isValidResp shows the server message,
                        // returns RESULT_OK to the caller and closes the screen; otherwise the
                        // screen stays open.
                        if (isValidResp(response, true)) {
                            val resp = response.body()

                                showSuccessToast(resp!!.status_message)
                                setResult(RESULT_OK, Intent(activity, LinkFamilyActivity::class.java))
                                finish()
                            }
                    }

                    // On a network or parsing failure the screen stays open with the inputs
                    // intact, so the user can submit again.
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()

                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    private fun getRelationData(): String {
        // Replaces spaces with underscores, so a two-word relation label "A B" is sent as "A_B".
        return binding.spRelation.selectedItem.toString().replace(" ", "_")
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //Not used
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val strText = s.toString()
        // The changed field is found by comparing the hash code of each field's text with s,
        // trying first name, last name, mobile, then date. The first match handles the change.
        if (binding.etFirstname.text.hashCode() == s.hashCode()) {
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlFname.error =
                    resources.getString(R.string.valid_msg_required_Fname)
            } else {
                binding.tlFname.isErrorEnabled = false
            }
        } else if (binding.etLastname.text.hashCode() == s.hashCode()) {
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlLname.error =
                    resources.getString(R.string.valid_msg_required_Lname)
            } else {
                binding.tlLname.isErrorEnabled = false
            }
        } else if (binding.etMobile.text.hashCode() == s.hashCode()) {
            // While typing, an empty mobile only clears its error. On submit the same empty value
            // gets the required message when the mobile rules run.
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlMobile.isErrorEnabled = false
            } else if (!ValidationManager.isValidMobile(strText)) {
                binding.tlMobile.error =
                    resources.getString(R.string.valid_msg_valid_mobile)
            } else {
                binding.tlMobile.isErrorEnabled = false
            }
        } else if (binding.etDate.text.hashCode() == s.hashCode()) {
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlBirthDate.error =
                    getString(R.string.msg_enter_bday)
            } else {
                binding.tlBirthDate.isErrorEnabled = false
            }
        }
    }
}
