/*
 * Signs a user in with mobile number and password, then fetches app configuration and opens a
 * follow-up screen. Typing in either field revalidates it live. Tapping the login button, or the
 * keyboard's done or enter action, runs a full validation before the login request is sent. A
 * successful login stores the user's ids, token and profile in shared preferences and then calls
 * initApi, whose reply picks the next activity from a stored preference string and clears the back
 * stack. A second route opens a sign-up choice dialog that either starts Facebook login, which
 * passes the profile data to a sign-up screen, or opens mobile sign-up.
 */
package com.welritor.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.UserDetailResponse
import com.welritor.databinding.ActivitySignInBinding
import com.welritor.dialog.SignUpSelectionDialog
import com.welritor.support.Global
import com.welritor.utils.SharedPref
import com.welritor.utils.ValidationManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInActivity : BaseActivity(), View.OnClickListener, TextWatcher {
    private lateinit var binding: ActivitySignInBinding
    /**
     * Holds the pending login request so onDestroy can cancel it; it stays uninitialized until the
     * first login attempt, hence the isInitialized check there.
     */
    lateinit var call: Call<UserDetailResponse>
    /**
     * Created in onCreate and shared by two places: the Facebook LoginManager callback
     * registration and onActivityResult, which must forward results into it for that callback to
     * fire.
     */
    var callbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        callbackManager = CallbackManager.Factory.create()


        initView()
        setClickEvents()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only the login request is cancelled; the init request started by initApi is held in a
        // local and keeps running.
        if (this::call.isInitialized) {
            call.cancel()
        }
    }

    private fun initView() {
        // This activity is the TextWatcher for both fields; afterTextChanged tells them apart.
        binding.etMobile.addTextChangedListener(this)
        binding.etPassword.addTextChangedListener(this)

        binding.include.tvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun setClickEvents() {
        binding.btCrateNew.setOnClickListener(this)
        binding.ivLogin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)

        binding.etPassword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Enter key or the keyboard's "done" action submits the login
                if (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Routes through onClick to validate, so keyboard submission and the login
                    // button share one path.
                    binding.ivLogin.performClick()
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false
            }
        })

        binding.tvNeedHelp.setOnClickListener(this)
    }

    private fun validate() {
        // Errors are cleared first, and setting an error message below turns isErrorEnabled back
        // on, so the flags checked at the end reflect only this pass. For example, an empty mobile
        // with a valid password leaves only tlMobile enabled, and no request is sent.
        binding.tlMobile.isErrorEnabled = false
        binding.tlPsw.isErrorEnabled = false

        // Within each field the empty check wins, so a blank field shows the required message
        // rather than the format message.
        if (ValidationManager.isEmptyString(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_required_mobile)
        } else if (!ValidationManager.isValidMobile(binding.etMobile.text.toString())) {
            binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
        }

        if (ValidationManager.isEmptyString(binding.etPassword.text.toString())) {
            binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
        } else if (!ValidationManager.isValidPassWordLength(binding.etPassword.text.toString())) {
            binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
        }


        if (!binding.tlMobile.isErrorEnabled && !binding.tlPsw.isErrorEnabled) {
            // checkConnectivity gates the request; when it returns false nothing further happens
            // here.
            if (checkConnectivity()) {
                callLoginUserApi(
                    binding.etMobile.text.toString(),
                    binding.etPassword.text.toString()
                )
            }
        }

    }

    private fun callLoginUserApi(strMobile: String, strPassword: String) {
        showProgressDialog()

        // defaultParams is merged last, so any key it shares with mobile, password or platform
        // replaces the value set here.
        var hashMap: HashMap<String, String> = HashMap()
        hashMap["mobile"] = strMobile
        hashMap["password"] = strPassword
        hashMap["platform"] = Global.APP_PLATFORM
        hashMap.putAll(defaultParams())

        // Stored in the field rather than a local so onDestroy can cancel it.
        call = ApiClient.getClient().setLoginUser(hashMap)
        call.enqueue(RetrofitCallback(activity, object : Callback<UserDetailResponse> {
            override fun onResponse(
                call: Call<UserDetailResponse>,
                response: Response<UserDetailResponse>
            ) {
                // The dialog is hidden before the validity check, so it closes for both accepted
                // and rejected replies.
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    // The non-null assertion is relied on only after isValidResp has accepted the
                    // response.
                    var userResponse = response.body()!!

                    mixpanel.identify(userResponse.data.id)
                    mixpanel.people.identify(userResponse.data.id)
                    mixpanel.people.set(
                        "\$name",
                        userResponse.data.firstname + " " + userResponse.data.lastname
                    )

                    mixpanel.track("user_logged_in")

                    // All login keys are written before initApi starts, so they are already stored
                    // whichever screen the init reply leads to.
                    SharedPref.setPrefString(activity, "isLogin", "1")
                    SharedPref.setPrefString(activity, "user_id", userResponse.data.id)
                    SharedPref.setPrefString(
                        activity,
                        "access_token",
                        userResponse.data.accesstoken
                    )
                    SharedPref.setPrefString(
                        activity,
                        "patient_id",
                        userResponse.data.patientId
                    )

                    // The whole data object is also kept under user_profile_data, alongside the
                    // separate id and token strings.
                    SharedPref.setPrefCustomObject(
                        activity,
                        "user_profile_data",
                        userResponse.data
                    )

                    FirebaseAnalytics.getInstance(activity)
                        .setUserId(userResponse.data.patientCode)

                    showSuccessToast(response.body()!!.status_message)

                    // Navigation happens only after the init call succeeds, so if that call fails
                    // the user stays on this screen with the login data already saved.
                    initApi()
                }
            }

            override fun onFailure(call: Call<UserDetailResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                // Transport failures, where no reply arrives at all, end up here and show the
                // generic message; the dialog is hidden so the screen is usable again.
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }

        }))
    }

    private fun initApi() {

        var map: HashMap<String, String> = HashMap()
        map.putAll(defaultParams())
        // String concatenation turns each value into text for the map; for example, an SDK_INT of
        // 33 is sent as "33".
        map["device_name"] = "" + Build.BRAND
        map["device_model"] = "" + Build.MODEL
        map["device_manufacture"] = "" + Build.MANUFACTURER
        map["device_release"] = "" + Build.VERSION.RELEASE
        map["device_sdk_version"] = "" + Build.VERSION.SDK_INT


        val call = ApiClient.getClient().initDataAPI(map)
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<InitDataResp?> {
            override fun onResponse(call: Call<InitDataResp?>, response: Response<InitDataResp?>) {

                // Both HTTP success and a status_code of 1 (compared ignoring case) are required;
                // any other reply is dropped without a message.
                if (response.isSuccessful) {
                    if (response.body()!!.status_code.equals("1", true)) {
                        SharedPref.setPrefBoolean(
                            getActivity(),
                            "is_called_one_time_init",
                            true
                        )
                        SharedPref.setPrefCustomObject(
                            getActivity(),
                            "configResponse",
                            response.body()!!.data
                        )

                        // The target screen comes from a stored preference string, compared
                        // case-insensitively with Referral, Checkout, puzzle and chemist_detail;
                        // any other value goes to HomeActivity.
                        if (SharedPref.getPrefString(getActivity(), "")
                                .equals("Referral", true)
                        ) {

                            startActivity(
                                Intent(
                                    getActivity(),
                                    ReferralActivity::class.java
                                ).putExtra("from", "SignInActivity")
                            )
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back from the new screen does not return to sign-in.
                            finishAffinity()
                        } else if (SharedPref.getPrefString(getActivity(), "")
                                .equals("Checkout", true)
                        ) {

                            startActivity(
                                Intent(
                                    getActivity(),
                                    CheckoutActivity::class.java
                                ).putExtra("from", "SignInActivity")
                            )
                            finishAffinity()
                        } else if (SharedPref.getPrefString(getActivity(), "")
                                .equals("puzzle", true)
                        ) {

                            startActivity(
                                Intent(
                                    getActivity(),
                                    PuzzleActivity::class.java
                                ).putExtra("from", "SignInActivity")
                            )
                            finishAffinity()
                        }

                        else if (SharedPref.getPrefString(getActivity(), "")
                                .equals("chemist_detail", true)
                        ) {

                            // The chemist screen also gets the id saved under neares_chemist_id.
                            startActivity(
                                Intent(
                                    getActivity(),
                                    NearestChemistDetailActivity::class.java
                                ).putExtra("from", "SignInActivity")
                                    .putExtra(
                                        "chemist_id",
                                        SharedPref.getPrefString(getActivity(), "neares_chemist_id")
                                    )
                            )
                            finishAffinity()
                        } else {
                            startActivity(Intent(getActivity(), HomeActivity::class.java))
                            finishAffinity()
                        }

                        // The routing preference is reset after whichever branch ran, so a later
                        // sign-in goes home unless it is set again.
                        SharedPref.setPrefString(getActivity(), "", "")

                    }
                }
            }

            override fun onFailure(call: Call<InitDataResp?>, t: Throwable) {
                // Init failures are only logged; the user stays here.
                t.printStackTrace()
            }
        }))
    }



    /*FACEBOOK LOGIN*/
    fun requestGetLoginDataOfFacebook() {
        // Uses the token LoginManager left as current; the log line only reports whether it is
        // present and unexpired, and the request is built either way.
        var accessTokenOfFacebook: AccessToken?
        accessTokenOfFacebook = AccessToken.getCurrentAccessToken()
        Log.e("asd", "" + (accessTokenOfFacebook != null && !accessTokenOfFacebook.isExpired))
        val request = GraphRequest.newMeRequest(
            accessTokenOfFacebook
        ) { `object`, response ->
            try {
                Log.i("Response", response.toString())
                // Email is optional because the Graph reply may omit it. The name and id fields
                // are read with getString, which throws if they are absent, and that exception
                // falls to the catch below.
                var strEmail: String? = ""
                if (response!!.jsonObject.has("email")) {
                    strEmail = response.jsonObject.getString("email")
                }
                val strFirstName = response.jsonObject.getString("first_name")
                val strLastName = response.jsonObject.getString("last_name")
                val strFbId = response.jsonObject.getString("id")
                var profileImgFacebook: Uri? = null
                // Without a current Profile, the img extra is sent blank.
                if (Profile.getCurrentProfile() != null) {
                    profileImgFacebook =
                        Profile.getCurrentProfile().getProfilePictureUri(500, 500)
                }
                startActivity(
                    Intent(activity, SignupWithFbActivity::class.java)
                        .putExtra("fbId", strFbId)
                        .putExtra("email", strEmail)
                        .putExtra("firstName", strFirstName)
                        .putExtra("lastName", strLastName)
                        .putExtra("img", if (profileImgFacebook != null) "" + profileImgFacebook.toString() else "")
                )
            } catch (e: Exception) {
                // Any parse error, including a null response or JSON body, ends here with a retry
                // toast instead of navigation.
                Toast.makeText(activity, "try again", Toast.LENGTH_SHORT).show()
            }
        }
        val parameters = Bundle()
        // Only these four fields are requested, matching the keys read in the callback.
        parameters.putString("fields", "id,email,first_name,last_name")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to the callback manager is what delivers the Facebook login result to the
        // callback registered in callCreateNewDialog; callbackManager is set in onCreate, so the
        // non-null assertion holds.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        var string = s.toString()
        when {
            (binding.etMobile.text?.hashCode() ?: 0) == s.hashCode() -> {
                // These are the same rules as validate, but an accepted value clears the error
                // right away, so the message disappears while typing.
                if (ValidationManager.isEmptyString(string)) {
                    binding.tlMobile.error =
                        resources.getString(R.string.valid_msg_required_mobile)
                } else if (!ValidationManager.isValidMobile(string)) {
                    binding.tlMobile.error = resources.getString(R.string.valid_msg_valid_mobile)
                } else {
                    binding.tlMobile.isErrorEnabled = false
                }
            }

            (binding.etPassword.text?.hashCode() ?: 0) == s.hashCode() -> {
                if (ValidationManager.isEmptyString(string)) {
                    binding.tlPsw.error = resources.getString(R.string.valid_msg_required_psw)
                } else if (!ValidationManager.isValidPassWordLength(string)) {
                    binding.tlPsw.error = resources.getString(R.string.valid_msg_valid_psw)
                } else {
                    binding.tlPsw.isErrorEnabled = false
                }
            }


        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvForgotPassword -> {
                startActivity(Intent(activity, ForgotPasswordActivity::class.java))
            }
            // Login goes through validate, which sends the request only when both fields pass.
            R.id.ivLogin -> validate()

            R.id.btCrateNew -> {

                callCreateNewDialog()
            }
            R.id.tvNeedHelp -> {
                startActivity(Intent(activity, HelpActivity::class.java))
            }
        }
    }

    private fun callCreateNewDialog() {

        val dialog = SignUpSelectionDialog(getActivity())
        dialog.setOnClickListener(object : SignUpSelectionDialog.OnClickListener {
            override fun onFacebookClick() {

                //FIREBASE EVENT
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FB_login")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "FB Login click")
                // Both dialog choices log the same click_login event, told apart by item id and
                // name.
                mFirebaseAnalytics.logEvent("click_login", bundle)

                dialog.dismiss()
                // Login is started before the callback is registered; the result arrives through
                // onActivityResult, which feeds callbackManager.
                LoginManager.getInstance().logInWithReadPermissions(getActivity(), listOf("email", "public_profile"))
                LoginManager.getInstance().registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            Log.e("accesstoken", "" + loginResult.accessToken)
                            // The access token in loginResult is not passed on;
                            // requestGetLoginDataOfFacebook reads the current token instead.
                            requestGetLoginDataOfFacebook()
                        }

                        override fun onCancel() {
                            Log.e("cancel", "any how cancle=======")
                            // Cancel and error both show this same message and leave the user on
                            // this screen.
                            Toast.makeText(
                                activity,
                                "Can't connect with Facebook, Please Press Continue",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        override fun onError(exception: FacebookException) {
                            exception.printStackTrace()
                            Toast.makeText(
                                activity,
                                "Can't connect with Facebook, Please Press Continue",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    })
            }

            override fun onNoFbClick() {
                //FIREBASE EVENT
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "mobile_login")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Mobile Login click")
                mFirebaseAnalytics.logEvent("click_login", bundle)

                dialog.dismiss()
                // Mobile sign-up opens without finishing this activity, so Back returns here.
                startActivity(Intent(activity, SignupNoFbActivity::class.java))
            }

        })

        dialog.show()

    }
}
