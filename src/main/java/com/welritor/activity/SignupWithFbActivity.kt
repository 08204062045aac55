/*
 * Runs a two-step signup for a user whose email, names, image source and fbId arrive as intent
 * extras: the first tap on ivRegister checks the mobile number and requests an OTP, and once the
 * server accepts it, the OTP, password and pincode fields appear and the next tap submits the
 * signup. The otpSent flag decides which step ivRegister triggers, and initialViewShow resets it
 * to the first step. A referral code is read from a preference that the Install Referrer callback
 * may refresh, shown in an editable field, and sent with both requests. On a successful signup the
 * session values are stored, an init-data call fetches config, and a stored string picks the next
 * screen.
 */
package com.welritor.activity

import android.content.Intent
import android.graphics.drawable.Drawable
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
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.SignUpResponseModel
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.UserDetailResponse
import com.welritor.databinding.ActivitySignupWithFbBinding
import com.welritor.support.Global
import com.welritor.utils.NonRemovedSharedPref
import com.welritor.utils.ReferrerInstallationUtil
import com.welritor.utils.SharedPref
import com.welritor.utils.ValidationManager

import `in`.aabhasjindal.otptextview.OTPListener

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own TextWatcher for three input fields and its own click listener for every
 * clickable view, routing each event by field or view id.
 */
class SignupWithFbActivity : BaseActivity(), TextWatcher, View.OnClickListener {

    private lateinit var binding: ActivitySignupWithFbBinding
    /**
     * False while the screen is in the mobile-entry step; set true only after an accepted OTP-send
     * response, so the next ivRegister tap runs validateRegister instead of validateSendOTP.
     */
    var otpSent = false
    /**
     * Referral code sent as referral_code in both requests; loaded from NonRemovedSharedPref in
     * setData and in the referrer callback, and replaced by the field's text in validateSendOTP
     * only while the field is enabled.
     */
    private var strRefererCodeFromPref = ""
    private var fbEmail = ""
    private var fbImg = ""
    private var fbFname = ""
    private var fbLname = ""
    private var fbId = ""
    /**
     * Local copy of the downloaded profile image; stays null until the Glide download in
     * getIntentData completes, and register picks the multipart request only when it is set.
     */
    private var imgFile: File? = null

    /**
     * The order matters: getIntentData fills the names and image before setData shows them,
     * setData loads the stored referral code before initialViewShow puts it in the field, and the
     * referrer lookup runs last because its callback can refill the field later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupWithFbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getIntentData()
        setClickEvents()
        setData()
        initialViewShow()
        getReferrerParamsAndStoreToPref()
    }

    /**
     * Connects to the Install Referrer service; on OK it stores the referrer string through
     * ReferrerInstallationUtil, then in each of the three handled cases rereads the stored code
     * and reapplies the initial layout so the field shows it. Other response codes leave the
     * screen unchanged.
     */
    private fun getReferrerParamsAndStoreToPref() {
        val referrerClient: InstallReferrerClient? =
            InstallReferrerClient.newBuilder(this).build()
        referrerClient!!.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        val response: ReferrerDetails
                        try {
                            // Reading installReferrer can throw RemoteException; if it does,
                            // nothing is stored here, but the stored code is still reread below.
                            response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            val referrerClickTime =
                                response.referrerClickTimestampSeconds
                            val appInstallTime =
                                response.installBeginTimestampSeconds
                            val instantExperienceLaunched =
                                response.googlePlayInstantParam
                            Log.e("referrerUrl", "" + referrerUrl)
                            ReferrerInstallationUtil.setReferrerDataIntoPref(getActivity()!!, referrerUrl)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                        strRefererCodeFromPref =
                            NonRemovedSharedPref.getReferer(getActivity()!!)
                        initialViewShow()
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        strRefererCodeFromPref =
                            NonRemovedSharedPref.getReferer(getActivity()!!)
                        initialViewShow()
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        strRefererCodeFromPref =
                            NonRemovedSharedPref.getReferer(getActivity()!!)
                        initialViewShow()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * The name label joins first and last name with a space, e.g. "Ann" and "Lee" give "Ann Lee",
     * and an empty last name leaves a trailing space. The placeholder image shows while loading
     * and on load failure.
     */
    private fun setData() {
        binding.tlayoutRefferalCode.hint = configData().labels.signup_referral_code
        strRefererCodeFromPref = NonRemovedSharedPref.getReferer(getActivity()!!)
        binding.tvName.text = "$fbFname $fbLname"
        Glide.with(getActivity()!!).load(fbImg).placeholder(R.drawable.placeholder_user)
            .error(R.drawable.placeholder_user).into(binding.ivProfile)
    }

    /**
     * Returns the screen to the mobile-entry step: clears otpSent, refills and unlocks the
     * referral field from strRefererCodeFromPref, hides the password and OTP rows and unlocks the
     * mobile field. Any code typed into the referral field is overwritten with the stored value.
     */
    private fun initialViewShow() {
        binding.ivRegister.text = resources.getString(R.string.strContinue)
        otpSent = false
        binding.etReferralCode.setText(strRefererCodeFromPref)
        binding.etReferralCode.isEnabled = true
        binding.tlPsw.visibility = View.GONE
        binding.llOtp.visibility = View.GONE
        binding.etMobile.isEnabled = true
        binding.tvTagChangeMobile.visibility = View.GONE
    }

    /**
     * Missing extras become empty strings, so later string joins and request params get text
     * rather than null. With no extras at all, every fb field stays empty and no download starts.
     */
    private fun getIntentData() {
        val extras = intent.extras
        if (extras != null) {
            fbEmail = extras.getString("email") ?: ""
            fbFname = extras.getString("firstName") ?: ""
            fbLname = extras.getString("lastName") ?: ""
            fbImg = extras.getString("img") ?: ""
            fbId = extras.getString("fbId") ?: ""
            // downloadOnly fetches the image as a File without displaying it; the result arrives
            // asynchronously, so imgFile may still be null if the user submits quickly.
            Glide.with(getActivity()!!).downloadOnly().load(fbImg)
                .into(object : CustomTarget<File?>() {
                    override fun onResourceReady(
                        file: File,
                        transition: Transition<in File?>?
                    ) {
                        // Here file is your desired File
                        imgFile = file
                    }

                    // imgFile is not reset here, so it keeps pointing at the file after the target
                    // is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun initView() {
        // For All Caps
        binding.etReferralCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    /**
     * Second step: the button becomes Submit, the OTP and password rows appear, and the mobile
     * field is locked so the number the OTP went to cannot be edited; tvTagChangeMobile leads back
     * to the first step.
     */
    private fun showOTPpassword() {
        binding.ivRegister.text = resources.getString(R.string.submit)
        binding.tlPsw.visibility = View.VISIBLE
        binding.llOtp.visibility = View.VISIBLE
        binding.etMobile.isEnabled = false
        binding.tvTagChangeMobile.visibility = View.VISIBLE
    }

    private fun setClickEvents() {
        // Only these three fields get live validation in afterTextChanged; the referral field has
        // none.
        binding.etMobile.addTextChangedListener(this)
        binding.etPassword.addTextChangedListener(this)
        binding.etPincode.addTextChangedListener(this)
        // Marks the OTP box as errored on interaction until all digits are entered, then shows
        // success; this is visual only and does not start registration.
        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                binding.otpView.showError()
            }

            override fun onOTPComplete(otp: String) {
                binding.otpView.showSuccess()
            }
        }
        binding.tvBack.setOnClickListener(this)
        binding.tvBackToLogin.setOnClickListener(this)
        binding.tvNeedHelp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        binding.tvTagChangeMobile.setOnClickListener(this)
        binding.ivRegister.setOnClickListener(this)
        binding.tvTagTermsAndConditions.setOnClickListener(this)
    }

    /**
     * isResetData is true for the first send from ivRegister, which switches to the OTP layout,
     * and false for a resend, which keeps the current layout.
     */
    private fun validateSendOTP(isResetData: Boolean) {
        // A disabled referral field shows the server-provided referral name, so its text is read
        // back only while it is editable.
        if (binding.etReferralCode.isEnabled) {
            strRefererCodeFromPref = binding.etReferralCode.text.toString()
        }
        // Validation
        binding.tlMobile.isErrorEnabled = false
        if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString()))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        else binding.tlMobile.isErrorEnabled = false
        // checkConnectivity gates the network call; when it returns false no request is made and
        // the screen stays as it is.
        if (!binding.tlMobile.isErrorEnabled) {
            if (checkConnectivity())
                requestOtp(isResetData)
        }
    }

    /**
     * Runs all four checks before deciding so every field shows its own error at once;
     * registration starts only when mobile, pincode and password show no error and the OTP has
     * exactly 4 characters, e.g. "123" is rejected and "1234" accepted.
     */
    private fun validateRegister() {
        //Validation
        if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString()))
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        else binding.tlMobile.isErrorEnabled = false
        // For OTP View Validation
        if (ValidationManager.isEmptyString(binding.otpView.otp)) {
            binding.otpView.showError()
        } else if (!ValidationManager.isValidLength(binding.otpView.otp, 4))
            binding.otpView.showError()
        else binding.otpView.showSuccess()
        // Pincode must be exactly 6 characters, so "56001" fails and "560001" passes.
        if (ValidationManager.isEmptyString(binding.etPincode.text.toString())) {
            binding.tlPincode.error = resources.getString(R.string.valid_msg_required_Pincode)
        } else if (!ValidationManager.isValidLength(binding.etPincode.text.toString(), 6))
            binding.tlPincode.error = resources.getString(R.string.valid_msg_valid_Pincode)
        else binding.tlPincode.isErrorEnabled = false
        if (ValidationManager.isEmptyString(binding.etPassword.text.toString())) {
            // The password length rule lives in ValidationManager.isValidPassWordLength and is
            // shared with the live check in afterTextChanged.
            binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
        } else if (!ValidationManager.isValidPassWordLength(binding.etPassword.text.toString()))
            binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
        else binding.tlPsw.isErrorEnabled = false

        if (!binding.tlMobile.isErrorEnabled) {
            if (binding.otpView.otp.length == 4) {
                if (!binding.tlPincode.isErrorEnabled && !binding.tlPsw.isErrorEnabled) {
                    if (checkConnectivity())
                        register()
                }
            }
        }
    }

    /**
     * For Sending OTP
     */
    private fun requestOtp(isResetData: Boolean) {
        // The dialog is hidden in both onResponse and onFailure, so it closes on either outcome.
        showProgressDialog()
        val params = HashMap<String, String>()
        params["mobile"] = binding.etMobile.text.toString()
        params["firstname"] = fbFname
        params["lastname"] = fbLname
        params["referral_code"] = strRefererCodeFromPref
        params["platform"] = Global.APP_PLATFORM
        // defaultParams is added after the signup fields, so any key it shares with them replaces
        // the value set above.
        params.putAll(defaultParams())
        // This request carries mobile, names, referral code and platform; the email, fbId,
        // password, OTP and pincode are only sent later by register.
        val call = ApiClient.getClient().userSignupSendOtp(params)
        call.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<SignUpResponseModel?> {
                    override fun onResponse(
                        call: Call<SignUpResponseModel?>,
                        response: Response<SignUpResponseModel?>
                    ) {
                        hideProgressDialog()
                        // Only a response accepted by isValidResp moves the flow on; otherwise
                        // otpSent stays as it was and the layout does not change.
                        if (isValidResp(response, true)) {
                            val signUpResponse = response.body()
                            showSuccessToast(signUpResponse?.status_message)
                            binding.tlayoutRefferalCode.visibility = View.VISIBLE
                            // When the server returns referral data, the field shows its
                            // referralName and is locked, while strRefererCodeFromPref keeps the
                            // code the user entered, and that code is what register sends.
                            if (signUpResponse?.data?.referralData != null) {
                                binding.etReferralCode.setText(signUpResponse.data.referralData.referralName)
                                binding.etReferralCode.isEnabled = false
                            } else binding.etReferralCode.isEnabled = true
                            // otpSent is also set on a resend, where the layout is already in the
                            // OTP step.
                            if (isResetData) showOTPpassword()
                            otpSent = true
                        }
                    }

                    override fun onFailure(
                        call: Call<SignUpResponseModel?>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    /**
     * Builds one of two signup calls with the same fields: a multipart request carrying the
     * profile picture when imgFile has been downloaded, otherwise a plain string map; both share
     * one response handler.
     */
    fun register() {
        showProgressDialog()

        val call: Call<UserDetailResponse>
        // When Single image upload
        if (imgFile != null) {
            val requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), imgFile!!)
            // The uploaded file name embeds the current time in milliseconds, e.g. 12345 gives
            // "userProfile12345.jpg".
            val body = MultipartBody.Part.createFormData(
                "profile_picture",
                "userProfile" + System.currentTimeMillis() + ".jpg",
                requestFile
            )
            val params = HashMap<String, RequestBody>()
            params["email"] = ApiClient.createPartFromString(fbEmail)
            params["fb_id"] = ApiClient.createPartFromString(fbId)
            params["mobile"] = ApiClient.createPartFromString(binding.etMobile.text.toString())
            params["firstname"] = ApiClient.createPartFromString(fbFname)
            params["lastname"] = ApiClient.createPartFromString(fbLname)
            params["password"] = ApiClient.createPartFromString(binding.etPassword.text.toString())
            params["otp"] = ApiClient.createPartFromString(binding.otpView.otp)
            params["pincode"] = ApiClient.createPartFromString(binding.etPincode.text.toString())
            params["referral_code"] = ApiClient.createPartFromString(strRefererCodeFromPref)
            params["platform"] = ApiClient.createPartFromString(Global.APP_PLATFORM)
            // Multipart fields need RequestBody values, so the default params come from
            // defaultParamsWithPart rather than defaultParams.
            params.putAll(defaultParamsWithPart())
            // Prefixing with an empty string turns each stored UTM value into text, so a null
            // value is sent as the text "null".
            params["utm_source"] =
                ApiClient.createPartFromString("" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_source"))
            params["utm_content"] =
                ApiClient.createPartFromString("" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_content"))
            params["utm_medium"] =
                ApiClient.createPartFromString("" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_medium"))
            params["utm_campaign"] =
                ApiClient.createPartFromString("" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_campaign"))
            call = ApiClient.getClient().userSignup(body, params)
        } else {
            // Same fields as the multipart branch in plain-string form; the two branches need to
            // stay in step, since each signup sends only one of them.
            val params = HashMap<String, String>()
            params["email"] = fbEmail
            params["fb_id"] = fbId
            params["mobile"] = binding.etMobile.text.toString()
            params["firstname"] = fbFname
            params["lastname"] = fbLname
            params["password"] = binding.etPassword.text.toString()
            params["otp"] = binding.otpView.otp
            params["pincode"] = binding.etPincode.text.toString()
            params["referral_code"] = strRefererCodeFromPref
            params["platform"] = Global.APP_PLATFORM
            params.putAll(defaultParams())
            params["utm_source"] =
                "" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_source")
            params["utm_content"] =
                "" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_content")
            params["utm_medium"] =
                "" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_medium")
            params["utm_campaign"] =
                "" + NonRemovedSharedPref.getUTMData(getActivity()!!, "utm_campaign")
            call = ApiClient.getClient().userSignup(params)
        }
        call.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<UserDetailResponse?> {
                    override fun onResponse(
                        call: Call<UserDetailResponse?>,
                        response: Response<UserDetailResponse?>
                    ) {
                        hideProgressDialog()
                        // The user id, access token, patient id, profile object and isLogin "1"
                        // are all written to SharedPref before initApi starts.
                        if (isValidResp(response, true)) {
                            val user = response.body()!!.data
                            // Identifies the analytics user before the sign-up event is tracked,
                            // so the event is tied to the new user id.
                            mixpanel.identify(user.id)
                            mixpanel.people.identify(user.id)
                            mixpanel.people.set("\$name", user.firstname + " " + user.lastname)
                            mixpanel.track("user_sign_up", JSONObject().put("location", "with_fb"))
                            SharedPref.setPrefString(getActivity(), "isLogin", "1")
                            SharedPref.setPrefString(getActivity(), "user_id", user.id)
                            SharedPref.setPrefString(getActivity(), "access_token", user.accesstoken)
                            SharedPref.setPrefString(getActivity(), "patient_id", user.patientId)
                            SharedPref.setPrefCustomObject(getActivity(), "user_profile_data", user)
                            showSuccessToast(response.body()!!.status_message)
                            initApi()
                        }
                    }

                    override fun onFailure(call: Call<UserDetailResponse?>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    /**
     * Finds which field changed by comparing the Editable's hash code with each field's current
     * text hash code, then applies the same checks as the validate methods so errors update while
     * typing.
     */
    override fun afterTextChanged(s: Editable) {
        val value = s.toString()
        when (s.hashCode()) {
            binding.etMobile.text.hashCode() -> {
                if (ValidationManager.isEmptyString(value)) {
                    binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
                } else if (!ValidationManager.isValidMobile(value)) binding.tlMobile.error =
                    resources.getString(R.string.valid_msg_valid_mobile)
                else binding.tlMobile.isErrorEnabled = false
            }
            binding.etPassword.text.hashCode() -> {
                if (ValidationManager.isEmptyString(value)) {
                    binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
                } else if (!ValidationManager.isValidPassWordLength(value)) binding.tlPsw.error =
                    resources.getString(R.string.valid_msg_valid_psw)
                else binding.tlPsw.isErrorEnabled = false
            }
            binding.etPincode.text.hashCode() -> {
                if (ValidationManager.isEmptyString(value)) {
                    binding.tlPincode.error =
                        resources.getString(R.string.valid_msg_required_Pincode)
                } else if (!ValidationManager.isValidLength(value, 6)) binding.tlPincode.error =
                    resources.getString(R.string.valid_msg_valid_Pincode)
                else binding.tlPincode.isErrorEnabled = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBack,
            R.id.tvBackToLogin,
            -> finish()
            R.id.tvResendOtp -> {
                // Clearing the OTP before resending means validateRegister rejects until the new
                // code is entered.
                binding.otpView.setOTP("")
                validateSendOTP(false)
            }
            // Going back to the mobile-entry step clears otpSent, so the next ivRegister tap sends
            // a fresh OTP.
            R.id.tvTagChangeMobile -> {
                initialViewShow()
            }
            R.id.tvNeedHelp -> startActivity(Intent(getActivity(), HelpActivity::class.java))
            R.id.ivRegister -> {
                if (otpSent) validateRegister()
                else validateSendOTP(true)
            }
            R.id.tvTagTermsAndConditions -> {
                val intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("from", "RegisterFragment")
                intent.putExtra("title", "Terms & Conditions")
                // The terms page URL comes from the config labels, the same config that supplies
                // the referral hint in setData.
                intent.putExtra("tagData", getActivity()!!.configData().labels.term_and_condition_url)
                startActivity(intent)
            }
        }
    }

    /**
     * Copies defaultParams into a new map so adding the device keys leaves the returned map
     * untouched. Device values are prefixed with an empty string to become text, e.g. SDK_INT 33
     * becomes "33".
     */
    private fun initApi() {
        val params = HashMap(defaultParams())
        params["device_name"] = "" + Build.BRAND
        params["device_model"] = "" + Build.MODEL
        params["device_manufacture"] = "" + Build.MANUFACTURER
        params["device_release"] = "" + Build.VERSION.RELEASE
        params["device_sdk_version"] = "" + Build.VERSION.SDK_INT
        val call = ApiClient.getClient().initDataAPI(params)
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<InitDataResp?> {
            override fun onResponse(call: Call<InitDataResp?>, response: Response<InitDataResp?>) {
                // Only a successful response whose status_code equals "1", ignoring case, moves
                // on; any other response or a failure does nothing further here.
                if (response.isSuccessful) {
                    if (response.body()!!.status_code.equals("1", ignoreCase = true)) {
                        // Marks the one-time init as done and saves the returned config before the
                        // login event is logged and the next screen opens.
                        SharedPref.setPrefBoolean(getActivity(), "is_called_one_time_init", true)
                        SharedPref.setPrefCustomObject(getActivity(), "configResponse", response.body()!!.data)
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FB_login")
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FB Login Done")
                        mFirebaseAnalytics.logEvent("click_login", bundle)
                        // The next screen is chosen by a stored string compared case-insensitively
                        // with "Referral", "puzzle" and "chemist_detail", falling back to
                        // HomeActivity; finishAffinity then closes this activity and those below
                        // it with the same affinity, so back does not return to signup.
                        if (SharedPref.getPrefString(getActivity(), "").equals("Referral", ignoreCase = true)) {
                            val intent = Intent(getActivity(), ReferralActivity::class.java)
                            intent.putExtra("from", "SignInActivity")
                            startActivity(intent)
                            finishAffinity()
                        } else if (SharedPref.getPrefString(getActivity(), "").equals("puzzle", ignoreCase = true)) {
                            val intent = Intent(getActivity(), PuzzleActivity::class.java)
                            intent.putExtra("from", "SignInActivity")
                            startActivity(intent)
                            finishAffinity()
                        } else if (SharedPref.getPrefString(getActivity(), "").equals(
                                "chemist_detail",
                                ignoreCase = true
                            )
                        ) {
                            val intent =
                                Intent(getActivity(), NearestChemistDetailActivity::class.java)
                            intent.putExtra("from", "SignInActivity")
                            // The chemist screen also receives the id stored under
                            // neares_chemist_id.
                            intent.putExtra(
                                "chemist_id",
                                SharedPref.getPrefString(getActivity(), "neares_chemist_id")
                            )
                            startActivity(intent)
                            finishAffinity()
                        } else {
                            val intent = Intent(getActivity(), HomeActivity::class.java)
                            startActivity(intent)
                            finishAffinity()
                        }
                        // The stored redirect string is cleared after navigating, so the choice
                        // above applies once.
                        SharedPref.setPrefString(getActivity(), "", "")
                    }
                }
            }

            override fun onFailure(call: Call<InitDataResp?>, t: Throwable) {
                t.printStackTrace()
            }
        }))
    }
}
