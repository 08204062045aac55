/*
 * Loads the signed-in user's profile from the server, shows it in an editable form (name,
 * read-only mobile, email, birth date, gender, blood group, photo, preferred chemist) and posts
 * the edits back. onCreate sets up the views and listeners, then fetches the profile; the response
 * is kept in userDetailResponse and copied into the views by setUserData. A new photo comes from
 * the camera or gallery, or from a Facebook login, goes through a square crop and ends up in
 * uploadFile, which decides whether the save is sent as multipart or as plain fields. Submitting
 * validates the fields and saves only when none of the input layouts is showing an error.
 */
package com.welritor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.welritor.R
import com.welritor.adapter.BloodGroupAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.UserDetailResponse
import com.welritor.databinding.ActivityUserProfileBinding
import com.welritor.dialog.CustomDatePickerDialog
import com.welritor.dialog.DialogPickPhoto
import com.welritor.utils.DateUtil
import com.welritor.utils.ItemOffsetDecoration
import com.welritor.utils.Other
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import com.welritor.utils.ValidationManager
import com.welritor.utils.hideKeyboard
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance serves as the permission callback, the click listener for every tappable view and
 * the TextWatcher for four fields; afterTextChanged works out which field changed.
 */
class UserProfileActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, View.OnClickListener,
    TextWatcher {

    /**
     * Inflated first thing in onCreate; every other method reads views through it.
     */
    private lateinit var binding: ActivityUserProfileBinding
    /**
     * Created in initView, which runs before setUserData can preselect a blood group on it.
     */
    private lateinit var bloodGroupAdapter: BloodGroupAdapter

    /**
     * Created in facebookInitialization during onCreate; onActivityResult dereferences it with !!,
     * so it has to exist before any result arrives.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Set only after the Graph request parses successfully; it makes callSetUserProfile add fb_id
     * to either request form.
     */
    private var isFromFacebook = false
    private var isFromNotification = false
    /**
     * Holds the camera's output target, then the gallery pick, and finally the cropped image's
     * URI; the camera result does not carry the URI, so it is read back from here.
     */
    var mImageCaptureUri: Uri? = null
    var photoBitmap: Bitmap? = null
    /**
     * A non-null value switches callSetUserProfile to the multipart upload. It is set by the crop
     * result or by the Facebook picture download.
     */
    private var uploadFile: File? = null
    /**
     * Stays null until the profile GET succeeds; setUserData and the chemist result branch
     * dereference it with !!.
     */
    private var userDetailResponse: UserDetailResponse.Data? = null
    /**
     * The date the picker opens on and that the picker listener writes back into. setUserData sets
     * it to the saved birth date, or to 18 years before today.
     */
    val myCalendar: Calendar = Calendar.getInstance()
    /**
     * Taken from the "from" intent extra. When it is non-empty, going back or saving successfully
     * starts HomeActivity and clears the task instead of returning to a caller.
     */
    var strFrom = ""
    /**
     * Request codes for the camera and gallery. They must differ from the companion codes and from
     * the crop library's code, because onActivityResult routes on the code alone.
     */
    var CAMERA_REQESTCODE = 1001
    var REQUEST_PICK = 1002
    /**
     * Writes the picked date into myCalendar, then updateLabel puts the formatted text into
     * etupDOB, which fires afterTextChanged and clears the birth date error.
     */
    var date: CustomDatePickerDialog.OnDateSetListener =
        CustomDatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateLabel()
        }

    /**
     * Filled by requestGetDataLogin from the Graph fields, then read by setFacebookData (form
     * fields and photo) and callSetUserProfile (fb_id).
     */
    private var fbEmail = ""
    private var fbImg = ""
    private var fbFname = ""
    private var fbLname = ""
    private var fbId = ""

    /**
     * The order matters: the binding must exist before any view access, initView creates the
     * adapter that setUserData uses, and the callback manager must exist before onActivityResult
     * can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setData()
        setClickEvents()
        facebookInitialization()
        // Without a connection the form stays empty and nothing is loaded; userDetailResponse
        // stays null.
        if (checkConnectivity()) {
            callGetUserProfile()
        }
    }

    /**
     * Copies two chemist messages from the configuration labels into their text views.
     */
    private fun setData(){

        binding.tvChemistNote.text = activity.configData().labels.already_select_prefered_chemist_msg
        binding.tvSelectPreferredChemistMsg.text = activity.configData().labels.select_prefered_chemist_msg
    }

    /**
     * Formats myCalendar through DateUtil's display format; the setText also triggers the DOB
     * branch of afterTextChanged.
     */
    private fun updateLabel() {
        DateUtil.displayDateFromCalender(myCalendar).also {
            binding.etupDOB.setText(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * super finishes this screen. When it was opened with a "from" extra there may be nothing
     * useful underneath, so HomeActivity is started and finishAffinity clears the activities
     * below.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (strFrom.isNotEmpty()) {
            startActivity(Intent(activity, HomeActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * A missing or empty "from" leaves strFrom as "", which keeps the plain finish and setResult
     * behaviour. The value "notification" also sets isFromNotification.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.getString("from")?.isNotEmpty() == true) {
                strFrom = bundle.getString("from").toString()
                if (strFrom == "notification") {
                    isFromNotification = true
                }
            }
        }
    }

    /**
     * The verified-email icon starts hidden and only setUserData, the email-verify result or
     * Facebook data show it. The mobile field is display-only, and the blood group list gets an
     * 8dp offset converted to pixels.
     */
    private fun initView() {
        findViewByToolbar("My Profile")

        binding.ivEmailVerify.visibility = View.GONE

        binding.etupMobile.isEnabled = false;
        val itemDecorMr: RecyclerView.ItemDecoration =
            ItemOffsetDecoration(Other.convertDpToPixel(8f, activity).toInt(), 4)
        binding.rvBloodGroup.addItemDecoration(itemDecorMr)
        this.bloodGroupAdapter = BloodGroupAdapter(activity)
        binding.rvBloodGroup.setAdapter(this.bloodGroupAdapter)
    }

    /**
     * Every tappable view is routed to onClick by id, and the name, DOB and email fields share
     * this activity as their TextWatcher.
     */
    private fun setClickEvents() {
        binding.tvBack.setOnClickListener {
            onBackPressed()
        }
        binding.llEmail.setOnClickListener(this)
        binding.ivPhoto.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.rlDOB.setOnClickListener(this)
        binding.llChemistUi.setOnClickListener(this)
        binding.ivFacebookConnect.setOnClickListener(this)

        binding.rlSubmit.setOnClickListener(this)

        binding.etupFirstName.addTextChangedListener(this)
        binding.etupLastName.addTextChangedListener(this)
        binding.etupDOB.addTextChangedListener(this)
        binding.etupEmail.addTextChangedListener(this)
    }

    /**
     * The GET sends only the default parameters. The progress dialog is hidden in both callbacks.
     * On a valid body the data is stored, cached under the "user_profile_data" preference and
     * copied into the form.
     */
    private fun callGetUserProfile() {
        val call = ApiClient.getClient().getUserProfile(HashMap(defaultParams()))
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<UserDetailResponse?> {
            override fun onResponse(
                call: Call<UserDetailResponse?>,
                response: Response<UserDetailResponse?>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    userDetailResponse = response.body()!!.data
                    SharedPref.setPrefCustomObject(
                        activity, "user_profile_data", userDetailResponse
                    )
                    setUserData()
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
     * Assumes userDetailResponse is already set. Glide falls back to placeholder_user both while
     * loading and when the URL is empty or fails.
     */
    private fun setUserData() {
        Glide.with(activity).load(userDetailResponse?.profilePicture)
            .placeholder(R.drawable.placeholder_user).error(R.drawable.placeholder_user)
            .into(binding.ivPhoto)

        // A preferredChemistId of "0" means no chemist has been chosen. Any other value shows the
        // chemist card and note and hides the select prompt.
        if (userDetailResponse?.preferredChemistId != "0") {
            binding.llPreferredChemist.visibility = View.VISIBLE
            binding.llSelectChemist.visibility = View.GONE
            binding.tvChemistNote.visibility = View.VISIBLE
            // Any exception while building the address is only logged, so the name may be shown
            // without an address.
            try {
                binding.tvChemistName.text = userDetailResponse!!.preferredChemistDetails.pharmacyName
                var addLine2 = ""
                var address = userDetailResponse!!.preferredChemistDetails.address
                if (userDetailResponse!!.preferredChemistDetails.addressLine2.isNotEmpty()) {
                    addLine2 = userDetailResponse!!.preferredChemistDetails.addressLine2 + ". "
                } else {
                    address += ". "
                }
                val city = userDetailResponse!!.preferredChemistDetails.city
                val zipCode = userDetailResponse!!.preferredChemistDetails.zipcode
                val mobile = userDetailResponse!!.preferredChemistDetails.mobile
                // trimIndent strips the shared indentation, giving four lines: the street,
                // "city,zipcode,", "M: mobile" and "Code: chemistCode".
                val strAdd = """
                                                    $address$addLine2
                                                    $city,$zipCode,
                                                    M: $mobile
                                                    Code: ${userDetailResponse!!.preferredChemistDetails.chemistCode}
                                                    """.trimIndent()
                binding.tvChemistAddress.text = strAdd
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no chemist, "no" in any letter case hides the whole chemist section; any other
            // value shows the prompt that opens the search from onClick.
            if ("no".equals(userDetailResponse!!.canChangePreferredChemist, ignoreCase = true)) {
                binding.llChemistUi.visibility = View.GONE
            } else {
                binding.llPreferredChemist.visibility = View.GONE
                binding.llSelectChemist.visibility = View.VISIBLE
                binding.tvChemistNote.visibility = View.GONE
            }
        }

        // An empty or null blood group leaves the adapter's selection untouched.
        if (userDetailResponse?.bloodGroup.isNullOrEmpty().not()) {
            bloodGroupAdapter.setSelectBloodGroup(userDetailResponse?.bloodGroup)
        }
        binding.etupFirstName.setText(userDetailResponse?.firstname)
        binding.etupLastName.setText(userDetailResponse?.lastname)
        binding.etupMobile.setText(userDetailResponse?.mobile)
        binding.etupEmail.setText(userDetailResponse?.email)
        // Any value other than the two known strings leaves the icon as it already is.
        if (userDetailResponse!!.isEmailVerified == "notverified") {
            binding.ivEmailVerify.visibility = View.GONE
        } else if (userDetailResponse!!.isEmailVerified == "verified") {
            binding.ivEmailVerify.visibility = View.VISIBLE
        }
        // The server date is in yyyy-MM-dd format. It is both shown and loaded into myCalendar, so
        // the picker opens on the saved date.
        if (userDetailResponse?.dob.isNullOrEmpty().not()) {
            binding.etupDOB.setText(
                DateUtil.displayDateFromServerDate(userDetailResponse!!.dob)
            )
            myCalendar.time =
                DateUtil.stringDateToDateObject(userDetailResponse!!.dob, "yyyy-MM-dd")!!
        } else {
            // No birth date yet: start the picker 18 years back
            myCalendar[Calendar.YEAR] = myCalendar[Calendar.YEAR] - 18
        }

        // The first radio child stands for male and the second for female. Any other value leaves
        // the group unchecked, and submit then stops at the gender check.
        if (userDetailResponse?.gender.isNullOrEmpty().not()) {
            if ("male".equals(userDetailResponse?.gender, ignoreCase = true)) {
                binding.rgupGender.check(binding.rgupGender.getChildAt(0).id)
            } else if ("female".equals(userDetailResponse?.gender, ignoreCase = true)) {
                binding.rgupGender.check(binding.rgupGender.getChildAt(1).id)
            }
        }
    }

    /**
     * Fills the form from the Facebook fields and hides llAdharAddressDetail. The email is marked
     * verified only when Facebook returned one. The picture is shown and, separately, downloaded
     * to a cached File that becomes uploadFile, so the next save is multipart. The download
     * finishes asynchronously; until onResourceReady runs, uploadFile keeps its previous value.
     */
    private fun setFacebookData() {
        binding.llAdharAddressDetail.visibility = View.GONE
        binding.etupFirstName.setText(fbFname)
        binding.etupLastName.setText(fbLname)
        if (fbEmail.isNotEmpty()) {
            binding.etupEmail.setText(fbEmail)
            binding.ivEmailVerify.visibility = View.VISIBLE
        }
        Glide.with(activity).load(fbImg).placeholder(R.drawable.placeholder_user)
            .error(R.drawable.placeholder_user).into(binding.ivPhoto)

        Glide.with(activity).downloadOnly().load(fbImg)
            .into(object : CustomTarget<File?>() {
                override fun onResourceReady(
                    resource: File, transition: Transition<in File?>?
                ) {
                    uploadFile = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Needs a checked gender, which onClick ensures before calling. The radio text is lowercased
     * with Locale.ROOT, so "Male" is sent as "male".
     */
    private fun callSetUserProfile() {
        val rb = findViewById<RadioButton>(binding.rgupGender.checkedRadioButtonId)
        val gender = rb.text.toString().lowercase(Locale.ROOT)
        val bloodGroup = bloodGroupAdapter.getSelectedBloodGroup()
        val call: Call<UserDetailResponse>
        // Both branches send the same fields. The multipart branch wraps each value in a
        // RequestBody and adds the image as a JPEG part; the plain branch puts the strings into
        // the default parameter map.
        if (uploadFile != null) {
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), uploadFile)
            val map: MutableMap<String, RequestBody> = HashMap(defaultParamsWithPart())
            map["firstname"] = ApiClient.createPartFromString(binding.etupFirstName.text.toString())
            map["lastname"] = ApiClient.createPartFromString(binding.etupLastName.text.toString())
            map["gender"] = ApiClient.createPartFromString(gender)
            // The display-format birth date is converted back to the server format through
            // DateUtil.
            map["dob"] = ApiClient.createPartFromString(
                DateUtil.sendDateFromDisplayDate(binding.etupDOB.text.toString())
            )
            map["email"] = ApiClient.createPartFromString(binding.etupEmail.text.toString())
            map["blood_group"] = ApiClient.createPartFromString(bloodGroup)
            if (isFromFacebook) {
                map["fb_id"] = ApiClient.createPartFromString(fbId)
            }
            call = ApiClient.getClient().setUserProfile(requestFile, map as HashMap<String, RequestBody>)
        } else {
            val map: MutableMap<String, Any> = HashMap(defaultParams())
            map["firstname"] = binding.etupFirstName.text.toString()
            map["lastname"] = binding.etupLastName.text.toString()
            map["gender"] = gender
            map["dob"] = DateUtil.sendDateFromDisplayDate(binding.etupDOB.text.toString())
            map["email"] = binding.etupEmail.text.toString()
            map["blood_group"] = bloodGroup
            if (isFromFacebook) {
                map["fb_id"] = fbId
            }
            call = ApiClient.getClient().setUserProfile(map as HashMap<String, String>)
        }

        // Shown before enqueue and hidden in both callbacks.
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<UserDetailResponse?> {
            override fun onResponse(
                call: Call<UserDetailResponse?>, response: Response<UserDetailResponse?>
            ) {
                hideProgressDialog()
                // On success the returned data replaces the cached "user_profile_data", keeping
                // the cache in line with the server.
                if (isValidResp(response, true)) {
                    val res = response.body()
                    showSuccessToast(res!!.status_message)
                    SharedPref.setPrefCustomObject(
                        activity, "user_profile_data", res.data
                    )
                    // When opened with a "from" extra, go to the home screen and clear the task;
                    // otherwise report RESULT_OK to the caller and close.
                    if (strFrom.isNotEmpty()) {
                        val i = Intent(activity, HomeActivity::class.java)
                        startActivity(i)
                        finishAffinity()
                    } else {
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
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
     * Each capture gets its own timestamped file in the app-specific DCIM directory, so earlier
     * photos are not overwritten.
     */
    private fun getImageFromCamera() {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")

        val file = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "acmerx_UploadPhoto_" + System.currentTimeMillis() + ".jpg"
        )

        mImageCaptureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            FileProvider.getUriForFile(
                activity, "com.welritor.provider", file
            )
        } else {
            Uri.fromFile(file)
        }
        // The target URI is kept in mImageCaptureUri because the camera result intent is not
        // relied on to return it.
        intent.putExtra("output", mImageCaptureUri)
        intent.putExtra("return-data", true)
        startActivityForResult(intent, CAMERA_REQESTCODE)
    }

    /**
     * Locks the crop to a 1:1 aspect ratio; the result comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun beginCrop(source: Uri?) {
        CropImage.activity(source).setAspectRatio(1, 1).start(this)
    }

    /**
     * The Facebook callback manager sees every result first, so a login result reaches the
     * callback registered in onClick. Only RESULT_OK results are handled; a cancelled pick, crop
     * or verification leaves the state unchanged. Picked and captured images both go to the crop
     * step, and only the crop result updates the photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                mImageCaptureUri = data!!.data
                beginCrop(mImageCaptureUri)
            } else if (requestCode == CAMERA_REQESTCODE) {
                beginCrop(mImageCaptureUri)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                if (result.uri != null) {
                    Glide.with(activity).load(result.uri).placeholder(R.drawable.placeholder_user)
                        .error(R.drawable.placeholder_user).into(binding.ivPhoto);

                    mImageCaptureUri = result.uri
                    // The cropped URI's path becomes the upload file; a null path turns into
                    // File("").
                    uploadFile = File(mImageCaptureUri?.path ?: "")
                }
            } else if (requestCode == EMAIL_VERIFY_CODE) {
                // The verify screen returns the confirmed address, so it replaces the typed one
                // and is marked verified.
                binding.etupEmail.setText(data!!.getStringExtra("email"));
                binding.ivEmailVerify.visibility = View.VISIBLE;
            } else if (requestCode == PREFER_CHEMIST_CODE) {
                binding.llPreferredChemist.visibility = View.VISIBLE;
                binding.tvChemistNote.visibility = View.VISIBLE
                binding.llSelectChemist.visibility = View.GONE;
                binding.tvChemistName.text = data!!.getStringExtra("chemist");
                binding.tvChemistAddress.text = data.getStringExtra("address");
                // Storing the returned id makes it differ from "0" in the usual case, so a later
                // tap on llChemistUi no longer opens the search.
                userDetailResponse!!.preferredChemistId = data.getStringExtra("id") ?: ""
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Only logs; the annotated requestPermissions reopens the picker by itself.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.e("requestCode", "$requestCode  params:$perms")
    }

    /**
     * A plain denial does nothing. Only when some permission is permanently denied does the
     * settings dialog appear, since the system will no longer prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel)).setRequestCode(RC_ALL_APP_PERM)
                .build().show()
        }
    }

    /**
     * EasyPermissions calls this again after every RC_ALL_APP_PERM permission is granted, so the
     * photo picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val dialogPickPhoto = DialogPickPhoto(activity)
            dialogPickPhoto.setOnSelectListener(object : DialogPickPhoto.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    // ACTION_GET_CONTENT filtered to images; the chosen URI comes back under
                    // REQUEST_PICK.
                    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    startActivityForResult(intent, REQUEST_PICK)
                }
            })
            dialogPickPhoto.show()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, getString(R.string.permission_text), RC_ALL_APP_PERM, *perms
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both the photo and the add icon start the permission check, which leads to the photo
            // picker.
            R.id.ivAdd, R.id.ivPhoto -> {
                requestPermissions()
            }
            R.id.llEmail -> {
                // Passes the current email to the verify screen; the confirmed value comes back
                // under EMAIL_VERIFY_CODE.
                val intent = Intent(activity, EmailVerifyActivity::class.java)
                intent.putExtra("email", binding.etupEmail.text.toString())
                startActivityForResult(intent, EMAIL_VERIFY_CODE);
            }
            R.id.ivFacebookConnect -> {
                // The login result comes back through onActivityResult into callbackManager, which
                // calls the callback registered here.
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))
                LoginManager.getInstance().registerCallback(
                    callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            Log.e("accesstoken", "" + loginResult.accessToken)
                            requestGetDataLogin()
                        }

                        override fun onCancel() {
                            Log.e("cancel", "any how cancle=======")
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
                            ).show()
                        }
                    })
            }
            // Opens on myCalendar, which holds the saved birth date or a date 18 years back.
            R.id.rlDOB -> CustomDatePickerDialog(
                activity,
                date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
            // Each check sets or clears its TextInputLayout error. Setting an error enables the
            // error state, and those flags then decide whether to submit.
            R.id.rlSubmit -> {
                hideKeyboard(activity)
                if (ValidationManager.isEmptyString(binding.etupFirstName.text.toString())) {
                    binding.tlFname.error =
                        resources.getString(R.string.valid_msg_required_Fname)
                } else {
                    binding.tlFname.isErrorEnabled = false
                }
                if (ValidationManager.isEmptyString(binding.etupLastName.text.toString())) {
                    binding.tlLname.error =
                        resources.getString(R.string.valid_msg_required_Lname)
                } else {
                    binding.tlLname.isErrorEnabled = false
                }
                // The email rules run only when StringUtil.checkIsEmpty returns false for the
                // field.
                if (!StringUtil.checkIsEmpty(binding.etupEmail)) {
                    if (ValidationManager.isEmptyString(binding.etupEmail.text.toString())) {
                        binding.tlEmail.error =
                            resources.getString(R.string.valid_msg_required_email)
                    } else if (!ValidationManager.isValidEmail(binding.etupEmail.text.toString())) {
                        binding.tlEmail.error = resources.getString(R.string.valid_msg_valid_email)
                    } else {
                        binding.tlEmail.isErrorEnabled = false
                    }
                }
                if (binding.etupDOB.text.toString().isEmpty()) {
                    binding.tlDob.error = getString(R.string.msg_enter_bday)
                } else {
                    binding.tlDob.isErrorEnabled = false
                }
                // A missing gender stops submission with a toast, whatever the other fields hold.
                if (binding.rgupGender.checkedRadioButtonId == -1) {
                    showAlertToast("Please select gender")
                    return
                } else {
                    // Submits only when none of the four layouts has its error enabled and a
                    // connection is available.
                    if (!binding.tlFname.isErrorEnabled) {
                        if (!binding.tlLname.isErrorEnabled) {
                            if (!binding.tlEmail.isErrorEnabled) {
                                if (!binding.tlDob.isErrorEnabled) {
                                    if (checkConnectivity()) {
                                        callSetUserProfile()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The search opens only when no chemist is set; if a chemist is set, or the profile
            // has not loaded, the tap does nothing.
            R.id.llChemistUi -> {
                if (userDetailResponse?.preferredChemistId != null && userDetailResponse?.preferredChemistId == "0") {
                    startActivityForResult(
                        Intent(
                            activity, PreferredChemistSearchListActivity::class.java
                        ), PREFER_CHEMIST_CODE
                    )
                }
            }
        }
    }

    private fun facebookInitialization() {
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Requests id, email, first_name and last_name from the Graph /me endpoint using the current
     * access token.
     */
    private fun requestGetDataLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        Log.e("asd", "" + isLoggedIn)
        val request = GraphRequest.newMeRequest(
            accessToken,
            object : GraphRequest.GraphJSONObjectCallback {
                override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                    var profile: Uri? = null
                    try {
                        Log.i("Response", response.toString())
                        // getString throws when a field is missing, for example when no email was
                        // granted. The catch then shows "try again", so setFacebookData is not
                        // called and isFromFacebook is not set.
                        fbEmail = response!!.jsonObject.getString("email")
                        fbFname = response.jsonObject.getString("first_name")
                        fbLname = response.jsonObject.getString("last_name")
                        fbId = response.jsonObject.getString("id")

                        if (Profile.getCurrentProfile() != null) {
                            Log.e(
                                "adasdasd",
                                "" + Profile.getCurrentProfile().getProfilePictureUri(500, 500)
                            )
                            // A 500x500 picture URI is taken from the current Profile when there
                            // is one.
                            profile = Profile.getCurrentProfile().getProfilePictureUri(500, 500)
                        }
                        fbImg = profile.toString()
                        isFromFacebook = true
                        setFacebookData()
                    } catch (e: Exception) {
                        Toast.makeText(activity, "try again", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        val parameters = Bundle()
        parameters.putString("fields", "id,email,first_name,last_name")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun beforeTextChanged(
        charSequence: CharSequence, start: Int, i1: Int, i2: Int
    ) {
    }

    override fun onTextChanged(
        charSequence: CharSequence, start: Int, i1: Int, i2: Int
    ) {
    }

    /**
     * Finds the changed field by comparing each field's text hash code with the Editable's. First
     * name, last name and birth date are required. Email may be left empty (the error clears), but
     * a non-empty value must be valid: typing "a@" shows the invalid-email message.
     */
    override fun afterTextChanged(editable: Editable) {
        val input = editable.toString()
        if (binding.etupFirstName.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(input)) {
                binding.tlFname.error =
                    resources.getString(R.string.valid_msg_required_Fname)
            } else {
                binding.tlFname.isErrorEnabled = false
            }
        } else if (binding.etupLastName.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(input)) {
                binding.tlLname.error =
                    resources.getString(R.string.valid_msg_required_Lname)
            } else {
                binding.tlLname.isErrorEnabled = false
            }
        } else if (binding.etupEmail.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(input)) {
                binding.tlEmail.isErrorEnabled = false
            } else if (!ValidationManager.isValidEmail(input)) {
                binding.tlEmail.error = resources.getString(R.string.valid_msg_valid_email)
            } else {
                binding.tlEmail.isErrorEnabled = false
            }
        } else if (binding.etupDOB.text.hashCode() == editable.hashCode()) {
            if (ValidationManager.isEmptyString(input)) {
                binding.tlDob.error = getString(R.string.msg_enter_bday)
            } else {
                binding.tlDob.isErrorEnabled = false
            }
        }
    }

    /**
     * Request codes that onActivityResult and EasyPermissions use to tell results apart; they must
     * stay distinct from REQUEST_PICK and CAMERA_REQESTCODE.
     */
    companion object {
        private const val EMAIL_VERIFY_CODE = 1234
        private const val RC_ALL_APP_PERM = 1005
        const val PREFER_CHEMIST_CODE = 1003
    }
}
