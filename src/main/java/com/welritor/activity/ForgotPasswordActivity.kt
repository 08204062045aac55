/*
 * Runs a two-step password reset. First it checks the mobile number and asks the server for an
 * OTP. If that succeeds, it shows the OTP and new-password fields and sends all three values to
 * reset the password. The one button runs either step, chosen by otpSent, which only the OTP
 * request's response callback changes. The activity is also the TextWatcher for all three fields
 * and checks each one as the user types. Both network calls show a progress dialog before
 * enqueueing and hide it in both onResponse and onFailure.
 */
package com.welritor.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityForgotPasswordBinding
import com.welritor.utils.ValidationManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : BaseActivity(), TextWatcher {
    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * False until an OTP request gets a valid response, and set back to false when a later
     * response is not valid. While true, the button sends the reset request instead of asking for
     * an OTP.
     */
    var otpSent: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setClickEvents()

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    private fun initView() {
        findViewByToolbar("Forgot Password ?")

        // The same watcher instance is attached to all three fields, so afterTextChanged must work
        // out which field changed.
        binding.etMobile.addTextChangedListener(this)
        binding.etfpOtp.addTextChangedListener(this)
        binding.etfpNewPassword.addTextChangedListener(this)
        // The OTP and password layouts start hidden. Only a valid OTP response in callRequestOtp
        // makes them visible.
        binding.tlOtp.visibility = View.GONE
        binding.tlPsw.visibility = View.GONE
        binding.etMobile.isEnabled = true

    }

    private fun setClickEvents() {
        binding.ivForgotPassword.setOnClickListener {
            // The flag is read on every click, so one button moves the screen from the first step
            // to the second.
            if (otpSent) {
                validateResetPassword()
            } else {
                validateSendOtp()
            }
        }
        binding.etMobile.requestFocus()
    }

    private fun validateResetPassword() {
        // Errors left over from an earlier attempt are cleared first, so only this attempt's
        // checks decide the gate below.
        binding.tlMobile.isErrorEnabled = false
        binding.tlOtp.isErrorEnabled = false
        binding.tlPsw.isErrorEnabled = false
        // Validation uses trimmed copies of the text, while callResetPassword reads the raw field
        // text again for the request body.
        val pswd = binding.etfpNewPassword.text.toString().trim { it <= ' ' }
        val mobile = binding.etMobile.text.toString().trim { it <= ' ' }
        val otp = binding.etfpOtp.text.toString().trim { it <= ' ' }

        // All three fields are checked one after another, with no early return, so every error
        // shows at once. Setting an error on a layout turns its error state on, and the gate below
        // reads that state.
        if (ValidationManager.isEmptyString(mobile))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        else if (!ValidationManager.isValidMobile(mobile))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        else
            binding.tlMobile.isErrorEnabled = false

        if (ValidationManager.isEmptyString(pswd))
            binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
        else if (!ValidationManager.isValidPassWordLength(pswd))
            binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
        else
            binding.tlPsw.isErrorEnabled = false

        if (ValidationManager.isEmptyString(otp))
            binding.tlOtp.error = resources.getString(R.string.valid_msg_required_otp)
        else if (!ValidationManager.isValidLength(otp, 4))
            binding.tlOtp.error = resources.getString(R.string.valid_msg_valid_otp)
        else
            binding.tlOtp.isErrorEnabled = false

        // The request goes out only when no layout has its error state on and checkConnectivity
        // returns true.
        if (!binding.tlMobile.isErrorEnabled && !binding.tlPsw.isErrorEnabled && !binding.tlOtp.isErrorEnabled)
            if (checkConnectivity())
                callResetPassword()
    }

    fun validateSendOtp() {
        binding.tlMobile.isErrorEnabled = false
        // This text is not trimmed, unlike the checks in validateResetPassword.
        val mobile = binding.etMobile.text.toString()
        if (ValidationManager.isEmptyString(mobile))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        else if (!ValidationManager.isValidMobile(mobile))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        else
            binding.tlMobile.isErrorEnabled = false
        if (!binding.tlMobile.isErrorEnabled)
            if (checkConnectivity())
                callRequestOtp()
    }

    private fun callResetPassword() {
        // Copies defaultParams into a new map, so the keys added below are not written into the
        // map it returned.
        val req = HashMap(defaultParams())
        req["mobile"] = binding.etMobile.text.toString()
        req["otp"] = binding.etfpOtp.text.toString()
        req["password"] = binding.etfpNewPassword.text.toString()

        val req1 = ApiClient.getClient().getforgotpassword(req)
        showProgressDialog()
        req1.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        hideProgressDialog()
                        // Only a response accepted by isValidResp shows the server's status
                        // message and closes this screen with finish().
                        if (isValidResp(response, true)) {
                            val res = response.body()
                            showSuccessToast(res?.status_message)
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                })
        )
    }

    private fun callRequestOtp() {
        val req = HashMap(defaultParams())
        req["mobile"] = binding.etMobile.text.toString()

        val req1 = ApiClient.getClient().getforgotpasswordotp(req)
        showProgressDialog()
        req1.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        hideProgressDialog()
                        if (isValidResp(response, true)) {
                            val res = response.body()
                            // Switches the button to the reset step and reveals the fields that
                            // step needs.
                            otpSent = true
                            binding.tlOtp.visibility = View.VISIBLE
                            binding.tlPsw.visibility = View.VISIBLE
                            // Locks the mobile field, so the reset request carries the number the
                            // OTP was asked for.
                            binding.etMobile.isEnabled = false


                        } else {
                            // Keeps the button in OTP-request mode, so the next click asks for an
                            // OTP again.
                            otpSent = false
                        }
                    }

                    // A failed call leaves otpSent and the field visibility as they were, so the
                    // user can simply tap again.
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                })
        )
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    // Identifies which field changed by comparing its text hash with the edited text
    override fun afterTextChanged(s: Editable) {
        val strField = s.toString()
        // The branches are tried in order, and text matching no field falls through to the empty
        // else. For example, typing "12" into the OTP field gives strField "12". It is not empty,
        // so the length check against 4 runs and tlOtp shows the invalid-OTP message.
        when (s.hashCode()) {
            binding.etMobile.text.hashCode() -> {
                if (ValidationManager.isEmptyString(strField))
                    binding.tlMobile.error =
                        resources.getString(R.string.valid_msg_required_mobile)
                else if (!ValidationManager.isValidMobile(strField))
                    binding.tlMobile.error =
                        resources.getString(R.string.valid_msg_valid_mobile)
                else
                    binding.tlMobile.isErrorEnabled = false
            }

            binding.etfpOtp.text.hashCode() -> {
                if (ValidationManager.isEmptyString(strField))
                    binding.tlOtp.error =
                        resources.getString(R.string.valid_msg_required_otp)
                else if (!ValidationManager.isValidLength(strField, 4))
                    binding.tlOtp.error =
                        resources.getString(R.string.valid_msg_valid_otp)
                else
                    binding.tlOtp.isErrorEnabled = false
            }

            // Same pattern for the new password: empty text gives the required message, text that
            // fails isValidPassWordLength gives the invalid message, and any other text clears the
            // error.
            binding.etfpNewPassword.text.hashCode() -> {
                if (ValidationManager.isEmptyString(strField))
                    binding.tlPsw.error =
                        resources.getString(R.string.valid_msg_required_psw)
                else if (!ValidationManager.isValidPassWordLength(strField))
                    binding.tlPsw.error =
                        resources.getString(R.string.valid_msg_valid_psw)
                else
                    binding.tlPsw.isErrorEnabled = false
            }

            else -> {}
        }
    }
}
