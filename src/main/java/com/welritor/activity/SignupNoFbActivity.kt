/*
 * Runs a two-step signup with no social login: a first press of the register button validates name
 * and mobile and asks the server to send an OTP, and a later press validates the whole form and
 * creates the account. The field otpSent records which step comes next, and initialViewShow and
 * showOTPpassword switch the layout between the two steps. A referral code read from the Play
 * install referrer, or saved earlier, fills the referral field and is sent with both requests.
 * After signup the session is stored in preferences, then init data is fetched, and that response
 * decides which screen opens and replaces the whole task.
 */
package com.welritor.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.SignUpResponseModel
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.UserDetailResponse
import com.welritor.databinding.ActivitySignupNoFbBinding
import com.welritor.support.Global
import com.welritor.utils.NonRemovedSharedPref
import com.welritor.utils.ReferrerInstallationUtil
import com.welritor.utils.SharedPref
import com.welritor.utils.ValidationManager
import `in`.aabhasjindal.otptextview.OTPListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own TextWatcher for the five form fields and its own click listener for
 * every clickable view, so afterTextChanged and onClick both branch on which view fired.
 */
class SignupNoFbActivity : BaseActivity(), TextWatcher, View.OnClickListener {
    /**
     * Referral code sent with the OTP and signup requests. It is loaded from NonRemovedSharedPref
     * in setData and again when the referrer lookup finishes, and is overwritten by the field's
     * text in validateSendOTP only while the field is still editable.
     */
    private var strRefererCodeFromPref: String? = null
    /**
     * False until an OTP request succeeds; onClick reads it to decide whether the register button
     * sends an OTP or registers, and initialViewShow sets it back to false.
     */
    var otpSent = false
    private lateinit var binding: ActivitySignupNoFbBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupNoFbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClickEvents()
        setData()
        initialViewShow()
        // The referrer lookup runs after the first layout pass because its callback calls
        // initialViewShow again, which refills the referral field with whatever code has been
        // stored by then.
        getReferrerParamsAndStoreToPref()
    }

    /**
     * Connects to the Play install referrer service and, when the connection succeeds, saves the
     * referrer data to preferences. On OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE it
     * reloads the stored code and resets the form; any other response code leaves the form as it
     * is.
     */
    private fun getReferrerParamsAndStoreToPref() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> { // Connection established.
                        try {
                            // Reading installReferrer can throw RemoteException, so it sits inside
                            // the try; the stored code is still reloaded after a failure.
                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            Log.e("referrerUrl", "" + referrerUrl)
                            // ReferrerInstallationUtil stores the referrer string, and the next
                            // line reads the code back from NonRemovedSharedPref.
                            ReferrerInstallationUtil.setReferrerDataIntoPref(activity, referrerUrl)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        // Read again here rather than reused from setData, because the referrer
                        // data has only just been written.
                        strRefererCodeFromPref = NonRemovedSharedPref.getReferer(activity)
                        initialViewShow()
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        strRefererCodeFromPref = NonRemovedSharedPref.getReferer(activity)

                        // API not available on the current Play Store app.
                        initialViewShow()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        strRefererCodeFromPref = NonRemovedSharedPref.getReferer(activity)

                        // Connection couldn't be established.
                        initialViewShow()
                    }
                }
            }

            // A dropped connection is ignored, and the connection is not retried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    private fun initView() {
        // Makes the referral field uppercase every typed letter; for example, "ab12" is stored as
        // "AB12".
        binding.etReferralCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    private fun setData() {
        binding.tlReferralCode.hint = configData().labels.signup_referral_code
        // This value is shown in the referral field when initialViewShow runs at the end of
        // onCreate.
        strRefererCodeFromPref = NonRemovedSharedPref.getReferer(activity)
    }

    /**
     * Returns the form to step one: it hides the OTP and password views, unlocks the mobile and
     * referral fields, and clears otpSent, so the next register press requests an OTP again.
     */
    private fun initialViewShow() {
        otpSent = false
        // Replaces any text in the referral field, including a referrer name the server returned,
        // with the stored code.
        binding.etReferralCode.setText(strRefererCodeFromPref)
        binding.etReferralCode.isEnabled = true
        binding.tlPsw.visibility = View.GONE
        binding.llOtp.visibility = View.GONE
        binding.etMobile.isEnabled = true
        binding.tvTagChangeMobile.visibility = View.GONE
    }

    /**
     * Shows the step-two inputs and locks the mobile field, so the number the OTP was sent to
     * cannot change unless the change-mobile link resets the form.
     */
    private fun showOTPpassword() {
        binding.tlPsw.visibility = View.VISIBLE
        binding.llOtp.visibility = View.VISIBLE
        binding.etMobile.isEnabled = false
        binding.tvTagChangeMobile.visibility = View.VISIBLE
    }

    private fun setClickEvents() {
        binding.etFirstname.addTextChangedListener(this)
        binding.etLastname.addTextChangedListener(this)
        binding.etMobile.addTextChangedListener(this)
        binding.etPincode.addTextChangedListener(this)
        binding.etRlPassword.addTextChangedListener(this)
        // The OTP view shows an error while the user is still typing and shows success once every
        // digit is entered; registering still checks the length again.
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                binding.otpView.showError()
            }

            override fun onOTPComplete(otp: String) {
                binding.otpView.showSuccess()
            }
        })

        binding.include.tvBack.setOnClickListener(this)
        binding.tvBackToLogin.setOnClickListener(this)
        binding.tvNeedHelp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        binding.tvTagChangeMobile.setOnClickListener(this)
        binding.ivRegister.setOnClickListener(this)
        binding.tvTagTermsAndConditions.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Validates a field as the user types, using the same rules and messages as the submit checks,
     * so errors show before submit.
     */
    override fun afterTextChanged(editable: Editable) {
        val str = editable.toString()
        // Picks the field that was edited by comparing the hash of each field's text object with
        // the hash of the one passed in.
        if (binding.etMobile.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(str)) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
            } else if (!ValidationManager.isValidMobile(str)) {
                binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
            } else {
                binding.tlMobile.isErrorEnabled = false
            }
        } else if (binding.etRlPassword.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(str)) {
                binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
            } else if (!ValidationManager.isValidPassWordLength(str)) {
                binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
            } else {
                binding.tlPsw.isErrorEnabled = false
            }
        } else if (binding.etFirstname.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(str)) {
                binding.tlFname.error = resources.getString(R.string.valid_msg_required_Fname)
            } else {
                binding.tlFname.isErrorEnabled = false
            }
        } else if (binding.etLastname.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(str)) {
                binding.tlLname.error = resources.getString(R.string.valid_msg_required_Lname)
            } else {
                binding.tlLname.isErrorEnabled = false
            }
        } else if (binding.etPincode.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(str)) {
                binding.tlPincode.error = resources.getString(R.string.valid_msg_required_Pincode)
            } else if (!ValidationManager.isValidLength(str, 6)) {
                binding.tlPincode.error = resources.getString(R.string.valid_msg_valid_Pincode)
            } else {
                binding.tlPincode.isErrorEnabled = false
            }
        }
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBack, R.id.tvBackToLogin -> finish()
            R.id.tvNeedHelp -> startActivity(Intent(activity, HelpActivity::class.java))
            // Resend clears the typed OTP and passes false, so the OTP views are not shown again;
            // otpSent is still set to true on success.
            R.id.tvResendOtp -> {
                binding.otpView.otp = ""
                validateSendOTP(false)
            }
            // Changing the mobile number sends the form back to step one, so the new number needs
            // a fresh OTP.
            R.id.tvTagChangeMobile -> initialViewShow()
            // The same button serves both steps, and otpSent decides which one runs.
            R.id.ivRegister -> if (otpSent) {
                validateRegister()
            } else {
                validateSendOTP(true)
            }

            R.id.tvTagTermsAndConditions -> {
                // StaticPagesActivity gets the terms URL from the config labels through the
                // "tagData" extra.
                val intent =Intent(activity, StaticPagesActivity::class.java)
                intent.putExtra("from", "RegisterFragment")
                intent.putExtra("title", "Terms & Conditions")
                intent.putExtra("tagData", activity.configData().labels.term_and_condition_url)
                startActivity(intent)
            }
        }
    }

    /**
     * Checks first name, last name and mobile, and requests an OTP only if all three pass and the
     * device is online. isResetData is true from the register button, which switches to step two
     * on success, and false from resend.
     */
    private fun validateSendOTP(isResetData: Boolean) {
        // While the field is editable its text is the code the user chose. After the server
        // returns referral data, the field shows a name and is locked, so the code stored earlier
        // is kept.
        if (binding.etReferralCode.isEnabled) {
            strRefererCodeFromPref = binding.etReferralCode.text.toString()
        }
        // Errors are cleared before checking. Setting a non-null error on a TextInputLayout turns
        // error display on again, so the isErrorEnabled test below works as a pass/fail flag.
        binding.tlFname.isErrorEnabled = false
        binding.tlLname.isErrorEnabled = false
        binding.tlMobile.isErrorEnabled = false
        if (ValidationManager.isEmptyString(binding.etFirstname.text.toString())) {
            binding.tlFname.error = resources.getString(R.string.valid_msg_required_Fname)
        } else {
            binding.tlFname.isErrorEnabled = false
        }
        if (ValidationManager.isEmptyString(binding.etLastname.text.toString())) {
            binding.tlLname.error = resources.getString(R.string.valid_msg_required_Lname)
        } else {
            binding.tlLname.isErrorEnabled = false
        }
        if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        } else {
            binding.tlMobile.isErrorEnabled = false
        }
        // All three flags must be off. Every failing field has already shown its message, since
        // the checks above do not stop at the first failure.
        if (!binding.tlFname.isErrorEnabled && !binding.tlLname.isErrorEnabled && !binding.tlMobile.isErrorEnabled) {
            if (checkConnectivity()) {
                requestOtp(isResetData)
            }
        }
    }

    /**
     * Runs every step-two check so all the messages appear at once, then calls register only if
     * every check passes and the device is online.
     */
    private fun validateRegister() {
        if (ValidationManager.isEmptyString(binding.etFirstname.text.toString())) {
            binding.tlFname.error = resources.getString(R.string.valid_msg_required_Fname)
        } else {
            binding.tlFname.isErrorEnabled = false
        }
        if (ValidationManager.isEmptyString(binding.etLastname.text.toString())) {
            binding.tlLname.error = resources.getString(R.string.valid_msg_required_Lname)
        } else {
            binding.tlLname.isErrorEnabled = false
        }
        if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        } else {
            binding.tlMobile.isErrorEnabled = false
        }
        // The OTP view has no error flag that can be read back, so the showError call here only
        // changes what is shown; the gate below tests the length again.
        if (ValidationManager.isEmptyString(binding.otpView.otp)) {
            binding.otpView.showError()
        } else if (!ValidationManager.isValidLength(binding.otpView.otp, 4)) {
            binding.otpView.showError()
        } else {
            binding.otpView.showSuccess()
        }
        if (ValidationManager.isEmptyString(binding.etPincode.text.toString())) {
            binding.tlPincode.error = resources.getString(R.string.valid_msg_required_Pincode)
        } else if (!ValidationManager.isValidLength(binding.etPincode.text.toString(), 6)) {
            binding.tlPincode.error = resources.getString(R.string.valid_msg_valid_Pincode)
        } else {
            binding.tlPincode.isErrorEnabled = false
        }
        if (ValidationManager.isEmptyString(binding.etRlPassword.text.toString())) {
            binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
        } else if (!ValidationManager.isValidPassWordLength(binding.etRlPassword.text.toString())) {
            binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
        } else {
            binding.tlPsw.isErrorEnabled = false
        }
        if (!binding.tlFname.isErrorEnabled && !binding.tlLname.isErrorEnabled && !binding.tlMobile.isErrorEnabled) {
            // Only an OTP of exactly 4 characters lets registration go ahead; for example, "123"
            // fails here even if every other field is valid.
            if (binding.otpView.otp.length == 4) {
                if (!binding.tlPincode.isErrorEnabled) {
                    if (!binding.tlPsw.isErrorEnabled && checkConnectivity()) {
                        register()
                    }
                }
            }
        }
    }

    /**
     * Sends name, mobile, referral code and platform to the send-OTP endpoint and shows a progress
     * dialog until the call returns. On a valid response it applies any referral details the
     * server returned and marks the OTP as sent.
     */
    private fun requestOtp(isResetData: Boolean) {
        // need to call otp
        showProgressDialog()
        val map = HashMap<String, String>()
        map["mobile"] = binding.etMobile.text.toString()
        map["firstname"] = binding.etFirstname.text.toString()
        map["lastname"] = binding.etLastname.text.toString()
        map["referral_code"] = "" + strRefererCodeFromPref
        map["platform"] = Global.APP_PLATFORM
        // putAll runs after the form values, so a default parameter with the same key would
        // replace a form value.
        map.putAll(defaultParams())
        ApiClient.getClient().userSignupSendOtp(map).enqueue(RetrofitCallback(activity, object : Callback<SignUpResponseModel?> {
            override fun onResponse(call: Call<SignUpResponseModel?>, response: Response<SignUpResponseModel?>) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    val data = response.body()
                    showSuccessToast(data?.status_message)
                    // When the server knows the referrer, the field shows the referrer's name and
                    // is locked. When it does not, the field stays editable so a different code
                    // can be typed before resending.
                    if (data?.data?.referralData != null) {
                        binding.etReferralCode.setText(data.data.referralData.referralName)
                        binding.etReferralCode.isEnabled = false
                    } else {
                        binding.etReferralCode.isEnabled = true
                    }
                    // The OTP and password inputs are shown only on the register-button path;
                    // resend leaves the layout as it is.
                    if (isResetData) {
                        showOTPpassword()
                    }
                    // Set only on a valid response, so after a failed request the next register
                    // press requests an OTP again.
                    otpSent = true
                }
            }

            // Network failures get a generic toast, and the form stays on its current step.
            override fun onFailure(call: Call<SignUpResponseModel?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * Submits the full form with the OTP to the signup endpoint. On success it identifies the user
     * for analytics, stores the login session in SharedPref and then calls initApi, which picks
     * the next screen.
     */
    private fun register() {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["mobile"] = binding.etMobile.text.toString()
        map["firstname"] = binding.etFirstname.text.toString()
        map["lastname"] = binding.etLastname.text.toString()
        map["password"] = binding.etRlPassword.text.toString()
        map["otp"] = binding.otpView.otp
        map["pincode"] = binding.etPincode.text.toString()
        map["referral_code"] = "" + strRefererCodeFromPref
        map["platform"] = Global.APP_PLATFORM
        map.putAll(defaultParams())
        // The UTM values are added after the defaults, so they replace any default parameter with
        // the same key.
        map["utm_source"] = "" + NonRemovedSharedPref.getUTMData(activity, "utm_source")
        map["utm_content"] = "" + NonRemovedSharedPref.getUTMData(activity, "utm_content")
        map["utm_medium"] = "" + NonRemovedSharedPref.getUTMData(activity, "utm_medium")
        map["utm_campaign"] = "" + NonRemovedSharedPref.getUTMData(activity, "utm_campaign")


        // isValidResp decides whether the body is used; the body and its data field are read with
        // !! after that check.
        ApiClient.getClient().userSignup(map).enqueue(RetrofitCallback(activity, object : Callback<UserDetailResponse?> {
            override fun onResponse(call: Call<UserDetailResponse?>, response: Response<UserDetailResponse?>) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    // The user id is used as the analytics identity, and the user's full name is
                    // set on the analytics profile.
                    val data =  response.body()!!.data
                    mixpanel.identify(data.id)
                    mixpanel.people.identify(data.id)
                    mixpanel.people.set("\$name", data.firstname + " " + data.lastname)
                    val properties = JSONObject()
                    properties.put("location", "without_fb")
                    mixpanel.track("user_sign_up", properties)

                    // These keys hold the logged-in state and the access token; the whole user
                    // object is also stored as "user_profile_data".
                    SharedPref.setPrefString(activity, "isLogin", "1")
                    SharedPref.setPrefString(activity, "user_id", data.id)
                    SharedPref.setPrefString(activity, "access_token", data.accesstoken)
                    SharedPref.setPrefString(activity, "patient_id", data.patientId)
                    SharedPref.setPrefCustomObject(activity, "user_profile_data", data)
                    showSuccessToast(response.body()!!.status_message)
                    // initApi is called only after the session values are written, because the
                    // init request goes out once signup has saved them.
                    initApi()
                }
            }

            override fun onFailure(call: Call<UserDetailResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }


    /**
     * Sends the default parameters plus device brand, model, manufacturer, OS release and SDK
     * level to the init endpoint. When status_code is "1" it saves the config, logs a login event
     * and replaces the task with the screen chosen by a stored routing value.
     */
    private fun initApi() {
        // The defaults are copied into a new HashMap, so adding the device keys leaves the map
        // returned by defaultParams unchanged.
        val initMap: MutableMap<String, String> = HashMap(defaultParams())
        initMap["device_name"] = "" + Build.BRAND
        initMap["device_model"] = "" + Build.MODEL
        initMap["device_manufacture"] = "" + Build.MANUFACTURER
        initMap["device_release"] = "" + Build.VERSION.RELEASE
        initMap["device_sdk_version"] = "" + Build.VERSION.SDK_INT

        // No progress dialog is shown for this call, and an unsuccessful or non-"1" response does
        // not navigate, so the user stays on this screen.
        ApiClient.getClient().initDataAPI(initMap as HashMap<String, String>).enqueue(RetrofitCallback(activity, object : Callback<InitDataResp?> {
            override fun onResponse(call: Call<InitDataResp?>, response: Response<InitDataResp?>) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    // The status is compared case-insensitively as a string, so only "1" counts as
                    // success.
                    if (resp.status_code.equals(
                            "1",
                            true
                        )
                    ) {
                        SharedPref.setPrefBoolean(activity, "is_called_one_time_init", true)
                        SharedPref.setPrefCustomObject(activity, "configResponse", resp.data)

                        // Firebase Analytics logs "click_login" with a fixed item id and name for
                        // this signup path.
                        val data = Bundle()
                        data.putString("item_id", "mobile_login")
                        data.putString("item_name", "Mobile Login Done")
                        mFirebaseAnalytics.logEvent("click_login", data)

                        // The stored routing value is compared without regard to case; for
                        // example, "PUZZLE" opens PuzzleActivity. Every branch ends with
                        // finishAffinity, so the signup screens cannot be reached with Back.
                        if (SharedPref.getPrefString(activity, "").equals("Referral", ignoreCase = true)) {
                            val intent = Intent(activity,ReferralActivity::class.java)
                            intent.putExtra("from", "SignInActivity")
                            startActivity(intent)
                            finishAffinity()
                        } else if (SharedPref.getPrefString(activity, "")
                                .equals("puzzle", ignoreCase = true)
                        ) {
                            val intent = Intent(activity,PuzzleActivity ::class.java)
                            intent.putExtra("from", "SignInActivity")
                            startActivity(intent)
                            finishAffinity()
                        } else if (SharedPref.getPrefString(activity, "").equals("chemist_detail", ignoreCase = true)){
                            val intent = Intent(activity, NearestChemistDetailActivity::class.java)
                            intent.putExtra("from", "SignInActivity")
                            intent.putExtra("chemist_id", SharedPref.getPrefString(activity, "neares_chemist_id"))
                            startActivity(intent)
                            finishAffinity()
                        }else {
                            val intent = Intent(activity, HomeActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }
                        // The routing preference is reset after navigation has been started.
                        SharedPref.setPrefString(activity, "", "")
                    }
                }
            }

            // A failed init call is only logged, and the screen stays open with the user already
            // stored as logged in.
            override fun onFailure(call: Call<InitDataResp?>, t: Throwable) {
                t.printStackTrace()
            }
        }))
    }
}
