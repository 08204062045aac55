/*
 * Runs a two-step email check. The first tap of the submit button sends the typed email to the OTP
 * endpoint; once that call succeeds, the OTP field appears and the email field is locked. The next
 * tap sends the email and OTP to the verify endpoint. The isSendOtp flag decides which of the two
 * calls a tap makes: it is set only after a successful send and cleared by the change link. After
 * a successful verification, the email goes back to the caller under the "email" extra with
 * RESULT_OK, and the screen closes.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityEmailVerifyBinding
import com.welritor.utils.ValidationManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmailVerifyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityEmailVerifyBinding
    /**
     * False while the screen is in the email step and true after a send succeeds; onClick reads it
     * to choose between sending and verifying.
     */
    var isSendOtp = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setData()
    }

    private fun initView() {
        findViewByToolbar("Verify email")
        binding.tvChange.setOnClickListener(this)
        binding.btSubmit.setOnClickListener(this)
    }

    /**
     * Puts the screen in the email step: OTP field and change link hidden, button labelled Verify.
     */
    private fun setData() {
        binding.tvTagSubmit.text = "Verify"
        binding.tlOtp.visibility = View.GONE
        binding.tvChange.visibility = View.GONE
    }

    private fun callSendOtpAPI() {
        // The defaults are copied into a java.util.HashMap, which is why the cast to HashMap in
        // the next call succeeds.
        val params: MutableMap<String, String> = java.util.HashMap<String, String>(defaultParams())
        params["email"] = binding.etEmail.text.toString()
        val call = ApiClient.getClient().callSendEmailOtp(params as HashMap<String, String>)
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<CommonResponse?> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                hideProgressDialog()
                // The screen moves to the OTP step only when isValidResp accepts the response;
                // otherwise it stays in the email step with isSendOtp still false.
                if (isValidResp(response, true)) {
                    binding.tvTagSubmit.text = "Submit"
                    binding.tlOtp.visibility = View.VISIBLE
                    // Locking the field keeps the address later sent for verification the same as
                    // the one the OTP was sent to.
                    binding.etEmail.isEnabled = false
                    binding.tvChange.visibility = View.VISIBLE
                    isSendOtp = true
                }
            }

            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    private fun callVerifyEmialAPI() {
        val params: MutableMap<String, String> = java.util.HashMap<String, String>(defaultParams())
        params["email"] = binding.etEmail.text.toString()
        params["otp"] = binding.etOtp.text.toString()
        val call = ApiClient.getClient().callVerifyEmailOtp(params as HashMap<String, String>)
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<CommonResponse?> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    val i = Intent()
                    // The address is read back from the still-locked field, so the caller receives
                    // the email that was verified.
                    i.putExtra("email", binding.etEmail.text.toString())
                    setResult(RESULT_OK, i)
                    finish()
                }
            }

            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Undoes the OTP step so another address can be entered; the next submit sends a fresh
            // OTP instead of verifying.
            R.id.tvChange -> {
                binding.tvTagSubmit.text = "Verify"
                binding.tlOtp.visibility = View.GONE
                binding.etEmail.isEnabled = true
                binding.tvChange.visibility = View.GONE
                isSendOtp = false
                binding.etEmail.requestFocus()
            }
            R.id.btSubmit -> {
                if (!isSendOtp) {
                    if (ValidationManager.isValidEmail(binding.etEmail)) {
                        callSendOtpAPI()
                    } else {
                        showAlertToast("Please Enter valid Email")
                    }
                } else if (binding.etOtp.text.toString().isEmpty()) {
                    showAlertToast("Please Enter valid OTP")
                } else {
                    callVerifyEmialAPI()
                }
            }
        }
    }
}
