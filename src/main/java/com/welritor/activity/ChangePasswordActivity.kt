/*
 * Lets the user change their password by validating two input fields and then sending both values
 * to the server. The activity is the text watcher for both fields, so each edit re-runs that
 * field's checks. Pressing the submit control, or finishing input on the new-password field, runs
 * the same checks on both fields together. Each field's validity is held only in its layout's
 * error state, and the submit handler reads that state to decide whether to send the request. On a
 * valid response it shows the server message, opens HomeActivity and finishes; a failed call shows
 * a generic message.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityChangePasswordBinding
import com.welritor.utils.ValidationManager
import com.welritor.utils.hideKeyboard
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordActivity : BaseActivity(), TextWatcher {
    private lateinit var binding: ActivityChangePasswordBinding
    var strTitle: String = "Change Password"
    var strData: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClickEvents()
    }


    private fun initView() {
        findViewByToolbar(getString(R.string.title_chaneg_psw))
        // One watcher serves both fields, so afterTextChanged has to work out which field's text
        // changed.
        binding.etcpOldPassword.addTextChangedListener(this)
        binding.etcpNewPassword.addTextChangedListener(this)
    }


    private fun setClickEvents() {

        binding.etcpNewPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Handles both a hardware Enter key and the keyboard's Done action, and returns
                // false so the event is not marked as consumed here.
                if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    // Keyboard submission goes through the button's click listener, so it gets
                    // exactly the same validation and request path.
                    binding.ivcpChangePassword.performClick()
                }
                return false
            }
        })
        binding.ivcpChangePassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard(getActivity())

                // Checks run in order: empty text gets the required message, a length failure gets
                // the general password message, and only text that passes both switches the error
                // display off.
                if (ValidationManager.isEmptyString(binding.etcpOldPassword.text.toString())) {
                    binding.tlOldPsw.error = resources.getString(R.string.valid_msg_required_old_psw)
                } else if (!ValidationManager.isValidPassWordLength(binding.etcpOldPassword.text.toString())) {
                    binding.tlOldPsw.error = resources.getString(R.string.valid_msg_valid_psw)
                } else {
                    binding.tlOldPsw.isErrorEnabled = false
                }

                if (ValidationManager.isEmptyString(binding.etcpNewPassword.text.toString())) {
                    binding.tlNewPsw.error = resources.getString(R.string.valid_msg_required_new_psw)
                } else if (!ValidationManager.isValidPassWordLength(binding.etcpNewPassword.text.toString())) {
                    binding.tlNewPsw.error = resources.getString(R.string.valid_msg_valid_psw)
                } else {
                    binding.tlNewPsw.isErrorEnabled = false
                }

                // Both fields are checked before this point so that each can show its own error at
                // once. For example, an empty old password with a valid new one marks only the old
                // field, and no request is sent. With no connectivity nothing is sent either.
                if (!binding.tlNewPsw.isErrorEnabled && !binding.tlOldPsw.isErrorEnabled) {
                    if (checkConnectivity())
                        syncChangePassword()
                }
            }
        })
    }

    private fun syncChangePassword() {
        // Copies the default parameters into a new map before adding the two password entries.
        val params = HashMap(defaultParams())
        params["old_password"] = binding.etcpOldPassword.text.toString()
        params["new_password"] = binding.etcpNewPassword.text.toString()
        val call = ApiClient.getClient().changepassword(params)

        // The dialog is shown before the call is queued, and both callbacks hide it.
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object :
            Callback<CommonResponse?> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                hideProgressDialog()
                // Only a response that isValidResp accepts leads to navigation; otherwise the user
                // stays on this screen with the fields unchanged.
                if (isValidResp(response, true)) {
                    val body = response.body()
                    showSuccessToast(body!!.status_message)
                    // Opens HomeActivity and finishes this screen, so Back does not return to the
                    // form.
                    val intent = Intent(getActivity(), HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            // Reached when the call itself fails rather than when the server returns a response;
            // the user sees a generic message and can retry.
            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))


            }
        }))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        val strText = editable.toString()
        // Finds the changed field by comparing the Editable's hash code with each field's text,
        // checking the new-password field first. Each branch applies the same three-step rules as
        // the submit handler, so an error clears as soon as the text becomes valid.
        if (binding.etcpNewPassword.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlNewPsw.error = resources.getString(R.string.valid_msg_required_new_psw)
            } else if (!ValidationManager.isValidPassWordLength(strText)) {
                binding.tlNewPsw.error = resources.getString(R.string.valid_msg_valid_psw)
            } else {
                binding.tlNewPsw.isErrorEnabled = false
            }
        } else if (binding.etcpOldPassword.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(strText)) {
                binding.tlOldPsw.error = resources.getString(R.string.valid_msg_required_old_psw)
            } else if (!ValidationManager.isValidPassWordLength(strText)) {
                binding.tlOldPsw.error = resources.getString(R.string.valid_msg_valid_psw)
            } else {
                binding.tlOldPsw.isErrorEnabled = false
            }
        }
    }

}
