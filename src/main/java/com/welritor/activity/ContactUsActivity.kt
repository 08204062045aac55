/*
 * Shows a contact form with name, phone, email and message fields, checks each field as the user
 * types and again on submit, and posts the values to the contact endpoint. The activity is the
 * single TextWatcher for all four fields, so afterTextChanged has to work out which field changed.
 * Errors are kept on the TextInputLayout wrappers, and the submit handler reads their
 * isErrorEnabled flags to decide validity, so every check must run before that test. A successful
 * reply shows the server's message and closes the screen, while a separate row opens the dialer
 * with the customer care number.
 */
package com.welritor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityContactUsBinding
import com.welritor.utils.hideKeyboard
import com.welritor.utils.ValidationManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsActivity : BaseActivity(), TextWatcher {

    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initView()
        setClickEvents()
    }

    private fun initView() {
        findViewByToolbar(getString(R.string.title_contact_us))
        // One listener instance serves all four fields, so the callbacks cannot rely on which
        // field they were attached to.
        binding.etName.addTextChangedListener(this)
        binding.etMessage.addTextChangedListener(this)
        binding.etEmail.addTextChangedListener(this)
        binding.etPhone.addTextChangedListener(this)
    }

    private fun setClickEvents() {
        binding.rlContact.setOnClickListener{
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the tel: number filled in but does not place the
            // call, so no call permission is needed.
            intent.data = Uri.parse("tel:" + resources.getString(R.string.customer_care))
            startActivity(intent)
        }
        binding.rlSubmit.setOnClickListener {
            hideKeyboard(getActivity())
            if (ValidationManager.isEmptyString(binding.etName.text.toString())) {
                binding.tlName.error = resources.getString(R.string.valid_msg_required_name)
            } else {
                binding.tlName.isErrorEnabled = false
            }
            if (ValidationManager.isEmptyString(binding.etPhone.text.toString())) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
            } else if (!ValidationManager.isValidMobile(binding.etPhone.text.toString())) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
            } else {
                binding.tlMobile.isErrorEnabled = false
            }
            if (ValidationManager.isEmptyString(binding.etEmail.text.toString())) {
                binding.tlEmail.error = resources.getString(R.string.valid_msg_required_email)
            } else if (!ValidationManager.isValidEmail(binding.etEmail.text.toString())) {
                binding.tlEmail.error = resources.getString(R.string.valid_msg_valid_email)
            } else {
                binding.tlEmail.isErrorEnabled = false
            }

            if (ValidationManager.isEmptyString(binding.etMessage.text.toString())) {
                binding.tlMsg.error = resources.getString(R.string.valid_msg_required_message)
            } else {
                binding.tlMsg.isErrorEnabled = false
            }
            // Submits only when no wrapper has an error enabled. For example, a valid name, phone
            // and message with a malformed email leave tlEmail enabled, so nothing is sent.
            if (!binding.tlName.isErrorEnabled && !binding.tlMobile.isErrorEnabled && !binding.tlEmail.isErrorEnabled && !binding.tlMsg.isErrorEnabled) {
                if (checkConnectivity()) {
                    callContactUs()
                }
            }
        }
    }

    fun callContactUs() {
        // Copies the default parameters into a new HashMap so that adding the form fields does not
        // change the map defaultParams returned.
        val map: HashMap<String, String> = HashMap(defaultParams())
        map["firstname"] = "${binding.etName.text}"
        map["mobile"] = "${binding.etPhone.text}"
        map["email"] = "${binding.etEmail.text}"
        map["message"] = "${binding.etMessage.text}"
        val call = ApiClient.getClient().callContactUs(map)
        // The dialog is shown once the call is built and is hidden in both callbacks, so success
        // and failure both dismiss it.
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<CommonResponse?> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                hideProgressDialog()
                // The body is dereferenced with !! only after isValidResp has accepted the
                // response.
                if (isValidResp(response, true)) {
                    val response = response.body()!!
                    showSuccessToast(response.status_message)
                    finish()
                }
            }

            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                // Network and parsing failures end up here and show one generic message, whatever
                // the cause.
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Runs after each edit in any of the four fields, so errors appear and clear while the user
     * types, using the same rules as the submit handler.
     */
    override fun afterTextChanged(s: Editable) {
        val data = s.toString()
        // Find the field whose text changed by comparing its Editable with the one passed in
        if (binding.etPhone.text.hashCode() == s.hashCode()) {
            // An empty phone gets the "required" message before the format check, in the same
            // order as the submit handler.
            if (ValidationManager.isEmptyString(data)) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
            } else if (!ValidationManager.isValidMobile(data)) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
            } else {
                binding.tlMobile.isErrorEnabled = false
            }
        } else if (binding.etName.text.hashCode() == s.hashCode()) {
            if (ValidationManager.isEmptyString(data)) {
                binding.tlName.error = resources.getString(R.string.valid_msg_required_name)
            } else {
                binding.tlName.isErrorEnabled = false
            }
        } else if (binding.etEmail.text.hashCode() == s.hashCode()) {
            // An email is checked for emptiness first and only then for format, so a blank field
            // never shows the "invalid email" text.
            if (ValidationManager.isEmptyString(data)) {
                binding.tlEmail.error = resources.getString(R.string.valid_msg_required_email)
            } else if (!ValidationManager.isValidEmail(data)) {
                binding.tlEmail.error = resources.getString(R.string.valid_msg_valid_email)
            } else {
                binding.tlEmail.isErrorEnabled = false
            }
        } else if (binding.etMessage.text.hashCode() == s.hashCode()) {
            if (ValidationManager.isEmptyString(data)) {
                binding.tlMsg.error = resources.getString(R.string.valid_msg_required_message)
            } else {
                binding.tlMsg.isErrorEnabled = false
            }
        }
    }
}
