/*
 * Shows the user's cart of medicines and uploaded prescriptions, totals the price, and sends the
 * user on to checkout or sign-in. onCreate reads the intent extras and builds the views, and it
 * may add a medicine first. Each onResume then reloads the cart through callCartList. That call
 * refills the medicine list and the prescription list and calls updateDataAddRemove to set the
 * counter, the price and which panels are shown. Tapping the upload tile leads through
 * requestPermissions, a camera-or-gallery dialog, onActivityResult, the crop screen,
 * syncUploadPrescription, and then another cart reload. After each successful load the
 * prescription list starts with one placeholder entry, and the counting logic depends on it.
 */
package com.welritor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.App
import com.welritor.R
import com.welritor.adapter.CartPrescriptionListAdapter
import com.welritor.adapter.MyCartAdapter
import com.welritor.api.ApiClient
import com.welritor.api.ProgressRequestBody
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.MedicineListModel
import com.welritor.api.model.PrescriptionListModel
import com.welritor.api.response.CartProductListResponse
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.ActivityCartBinding
import com.welritor.dialog.DialogPickPhotoPrescription
import com.welritor.utils.DividerItemDecorator
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives EasyPermissions callbacks for the prescription-upload flow and handles the checkout and
 * add-medicine buttons in one onClick.
 */
class CartActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, View.OnClickListener {
    lateinit var binding: ActivityCartBinding
    /**
     * Set only when the "from" extra equals "notification". Back navigation then restarts
     * HomeActivity and clears the task instead of just closing this screen.
     */
    private var isFromNotification = false
    /**
     * The output location handed to the camera. onActivityResult crops from this URI after a
     * camera capture, not from the result intent.
     */
    var mImageCaptureUri: Uri? = null
    var myCartAdapter: MyCartAdapter? = null
    var photoBitmap: Bitmap? = null
    var pickPhoto = false
    /**
     * Both start as "" and are replaced only by non-empty "from" and "tagData" extras.
     */
    private var strFrom: String? = ""
    private var strData: String? = ""
    /**
     * Medicines now in the cart. onResume swaps in a fresh list, so an adapter built earlier keeps
     * the old instance until callCartList builds a new adapter over this one.
     */
    var mListAllMedicineListModel: ArrayList<MedicineListModel> = ArrayList()
    /**
     * Index 0 holds the upload placeholder and the rest are server prescriptions, so the real
     * prescription count is size - 1.
     */
    val listPrescription = ArrayList<PrescriptionListModel>()
    /**
     * True only until the first onResume with connectivity. Only the first load shows the shimmer,
     * and later reloads refresh quietly.
     */
    private var isNeedToShowProgressbar = true
    /**
     * Taken from the "reOrderPatientId" extra ("" when absent) and passed on unchanged to
     * CheckoutActivity.
     */
    private var reOrderPatientId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "open_cart")
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "open_cart")
        mFirebaseAnalytics.logEvent("open_cart", params)

        mixpanel.track("cart_open")

        // getIntentData must run before the check below because it fills strFrom and strData, and
        // initView must run before any API callback touches the views.
        getIntentData()
        initView()
        setClickEvents()
        // Arriving from the medicine details screen with a numeric id in tagData adds one unit of
        // that medicine and asks for a cart reload once the server accepts it.
        if (checkConnectivity() && strFrom.equals(
                "MedicineDetailsActivity",
                ignoreCase = true
            ) && TextUtils.isDigitsOnly(
                strData
            )
        ) {
            callAddToCartApi(strData!!, "1", true)
        }
    }

    /**
     * A cart opened from a notification may have no screen under it, so back opens HomeActivity
     * and finishAffinity removes this task's activities.
     */
    override fun onBackPressed() {
        if (isFromNotification) {
            startActivity(Intent(activity, HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cart, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Logs the search click with location "from_cart" before opening the search screen.
            R.id.action_search -> {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "click_search_cart")
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "click on search cart")
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "click_search_cart")
                params.putString("location", "from_cart")

                mFirebaseAnalytics.logEvent("check_click", params)
                startActivity(Intent(activity, SearchActivity::class.java))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setClickEvents() {
        binding.rlCheckout.setOnClickListener(this)
        binding.btAddSomeMedicine!!.setOnClickListener(this)
    }

    /**
     * Reloads on every return to the screen, so changes made on search or checkout screens show up
     * here.
     */
    override fun onResume() {
        super.onResume()
        SharedPref.setPrefString(activity, "", "")
        if (checkConnectivity()) {
            mListAllMedicineListModel = ArrayList()
            // The flag is cleared after the request is sent, so only the first
            // successful-connectivity resume shows the shimmer.
            callCartList(isNeedToShowProgressbar)
            isNeedToShowProgressbar = false
        }
    }

    /**
     * Reads the optional extras. "from" is stored only when non-empty, and the notification flag
     * needs an exact, case-sensitive match.
     */
    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (!bundle.getString("from").isNullOrEmpty()) {
                strFrom = bundle.getString("from")

                if (bundle.getString("from") == "notification") {
                    isFromNotification = true
                }
            }

            if (!bundle.getString("tagData").isNullOrEmpty()) {
                strData = bundle.getString("tagData")
            }
            // The default argument yields "" when the key is missing, so reOrderPatientId never
            // holds null.
            reOrderPatientId = bundle.getString("reOrderPatientId", "")
        }
    }

    /**
     * Sets up the collapsing toolbar, hides the upload progress panel, and adds list dividers and
     * a horizontal layout for prescriptions.
     */
    private fun initView() {
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The bar counts as collapsed when it has scrolled more than 200 px. For example,
                // an offset of -250 sets appBarExpanded false and -120 sets it true, and either
                // way the menu is rebuilt.
                if (Math.abs(verticalOffset) > 200) {
                    appBarExpanded = false
                    invalidateOptionsMenu()
                } else {
                    appBarExpanded = true
                    invalidateOptionsMenu()
                }
            }
        })
        setSupportActionBar(binding.animToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.collapsingToolbar.title = getString(R.string.title_cart)
        binding.collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        binding.collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        binding.llUploadProgressbar.visibility = View.GONE
        val dividerItemDecoration = DividerItemDecorator(
            ContextCompat.getDrawable(activity, R.drawable.divider_horizontal_space)!!
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // Prescriptions scroll sideways as a strip of tiles, and the first tile is the upload
        // placeholder.
        binding.rvPrescription.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    /**
     * Recomputes the approximate total from quantity times price and picks one of four display
     * states for the counter, the price and the empty panel. Example: items of qty 2 at 10.5 and
     * qty 1 at 3 give 24.0. Entries whose price fails App.isNumeric add nothing.
     */
    fun updateDataAddRemove() {
        binding.llCartDivider.visibility = View.VISIBLE
        var price = 0.0
        for (model in mListAllMedicineListModel) {
            if (model != null && App.isNumeric(model.price)) {
                price += model.quantity!!.toDouble() * model.price!!.toDouble()
            }
        }
        binding.tvPrice.text =
            getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(price)
        // The first prescription entry is the upload placeholder, so real prescriptions start above one
        if (mListAllMedicineListModel.size > 0 || listPrescription.size > 1) {
            binding.rlCheckout.visibility = View.VISIBLE
        } else {
            binding.rlCheckout.visibility = View.GONE
        }
        // Worked cases, with listPrescription including the placeholder: 3 medicines and size 1
        // shows "Total 3 Item(s)". 3 medicines and size 3 shows "Total 3 Item(s) and 2
        // Prescription(s)". 0 medicines and size 3 shows "Total 2 Prescription(s)" with the price
        // hidden. Anything else shows the empty panel.
        if (mListAllMedicineListModel.size > 0 && listPrescription.size <= 1) {
            binding.tvCounter.text =
                "Total " + mListAllMedicineListModel.size + " Item(s)"
            binding.tvTagApprox.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.VISIBLE
            binding.llMedicineEmpty.visibility = View.GONE
        } else if (mListAllMedicineListModel.size > 0 && listPrescription.size > 0) {
            binding.tvCounter.text = "Total " + mListAllMedicineListModel.size + " Item(s) and " + (listPrescription.size - 1) + " Prescription(s)"
            binding.tvTagApprox.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.VISIBLE
            binding.llMedicineEmpty.visibility = View.GONE
        } else if (mListAllMedicineListModel.size < 1 && listPrescription.size > 1) {
            binding.tvCounter.text = "Total " + (listPrescription.size - 1) + " Prescription(s)"
            binding.tvTagApprox.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.llMedicineEmpty.visibility = View.GONE
            binding.llCartDivider.visibility = View.GONE
        } else {
            binding.tvCounter.visibility = View.GONE
            binding.tvTagApprox.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
            binding.llMedicineEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the cart and rebuilds both lists. isShowProgressbar controls only the shimmer, and
     * the same flag is checked again in the callbacks so the shimmer is stopped only when it was
     * started.
     */
    fun callCartList(isShowProgressbar: Boolean) {
        val params = HashMap(defaultParams())
        val call = ApiClient.getClient().apiGetCartProduct(params)

        if (isShowProgressbar) {
            binding.include.shimmerLayout.visibility = View.VISIBLE
            binding.include.shimmerLayout.startShimmerAnimation()
        }
        call.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<CartProductListResponse> {
                    override fun onResponse(
                        call: Call<CartProductListResponse>,
                        response: Response<CartProductListResponse>
                    ) {
                        if (isShowProgressbar) {
                            binding.include.shimmerLayout.stopShimmerAnimation()
                            binding.include.shimmerLayout.visibility = View.GONE
                        }
                        if (isValidResp(response, true)) {
                            val data = response.body()!!
                            // Both lists empty means nothing to check out, though the later steps
                            // in this callback still set the final visibility.
                            if (data.cartProductListModel.listMedicineListModel!!
                                    .size == 0 && data.cartProductListModel.listPrescriptionListModel!!
                                    .size == 0
                            ) {
                                binding.rlCheckout.visibility = View.GONE
                                binding.llMedicineEmpty.visibility = View.VISIBLE
                            }
                            if (data.cartProductListModel.listMedicineListModel != null && data.cartProductListModel.listMedicineListModel!!
                                    .size > 0
                            ) {
                                binding.rlCheckout.visibility = View.VISIBLE
                                binding.llMedicineEmpty.visibility = View.GONE
                                mListAllMedicineListModel.clear()
                                mListAllMedicineListModel.addAll(data.cartProductListModel.listMedicineListModel!!)
                                updateDataAddRemove()
                                // A new adapter is built on each load over the refreshed list, so
                                // the view does not rely on the old adapter being notified.
                                myCartAdapter = MyCartAdapter(activity, mListAllMedicineListModel)
                                binding.recyclerView.adapter = myCartAdapter
                                binding.recyclerView.itemAnimator = DefaultItemAnimator()
                            } else {
                                // With no medicines, an empty adapter clears any rows left from an
                                // earlier load.
                                myCartAdapter = MyCartAdapter(activity, ArrayList())
                                binding.recyclerView.adapter = myCartAdapter
                                binding.llMedicineEmpty.visibility = View.VISIBLE
                            }
                            // Forced visible here, then updateDataAddRemove below decides the
                            // final state from both lists.
                            binding.rlCheckout.visibility = View.VISIBLE
                            // Rebuilding from scratch keeps exactly one placeholder at index 0,
                            // with prescriptionType "0", followed by the server's prescriptions.
                            listPrescription.clear()
                            listPrescription.add(PrescriptionListModel().apply {
                                prescriptionType = "0"
                            })
                            listPrescription.addAll(data.cartProductListModel.listPrescriptionListModel!!)
                            // Runs again now that listPrescription is filled. The call at 277
                            // still saw the previous prescription list.
                            updateDataAddRemove()
                            val cartPrescriptionListAdapter =
                                CartPrescriptionListAdapter(activity, listPrescription)
                            cartPrescriptionListAdapter.setOnClickListener(object :
                                CartPrescriptionListAdapter.OnClickListener {
                                // Tapping the placeholder tile logs the event and starts the
                                // permission check that opens the photo picker dialog.
                                override fun onClick() {
                                    activity.mixpanel.track(
                                        "upload_prescription",
                                        JSONObject().apply {
                                            put("location", "cart")
                                        })
                                    requestPermissions()
                                }
                            })
                            binding.rvPrescription.adapter = cartPrescriptionListAdapter
                            binding.rvPrescription.itemAnimator = DefaultItemAnimator()
                        } else {
                            updateDataAddRemove()
                            binding.rlCheckout.visibility = View.GONE
                            binding.tvCounter.text = "No record found"
                        }
                        myCartAdapter?.notifyDataSetChanged()
                    }

                    // Stops the shimmer if this call started it and shows a generic error. The
                    // lists stay unchanged.
                    override fun onFailure(call: Call<CartProductListResponse>, t: Throwable) {
                        if (isShowProgressbar) {
                            binding.include.shimmerLayout.stopShimmerAnimation()
                            binding.include.shimmerLayout.visibility = View.GONE
                        }
                        t.printStackTrace()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    /**
     * Sends the medicine id and quantity as strings, with an empty address id, alongside the
     * default params. reloadCart defaults to false.
     */
    fun callAddToCartApi(medicine_id: String, qty: String, reloadCart: Boolean = false) {
        val map = HashMap(defaultParams())
        map["medicine_id"] = medicine_id
        map["qty"] = qty
        map["addressid"] = ""
        val call = ApiClient.getClient().addToCart(map)
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                // The add from the medicine details screen may be answered after onResume's cart
                // request, so that add reloads the cart; quantity changes in the list do not.
                if (isValidResp(response, true) && reloadCart) callCartList(false)
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * Chains three stages: a gallery or camera result starts cropping, and the crop result starts
     * the upload. Results other than RESULT_OK end the chain silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pickPhoto = false
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // The gallery returns the chosen image's URI in the result intent.
                beginCrop(data!!.data)
            } else if (requestCode == CAMERA_REQESTCODE) {
                // The camera wrote to the URI prepared in getImageFromCamera, so that URI is
                // cropped.
                beginCrop(mImageCaptureUri)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                // The cropped image is uploaded only when a URI came back and the device is
                // online, otherwise it is dropped.
                if (result.uri != null) {
                    if (checkConnectivity()) {
                        syncUploadPrescription(result.uri)
                    }
                }
            }
        }
    }

    /**
     * Creates a timestamp-named JPEG in the app's external DCIM folder, so each capture gets its
     * own file, and asks the camera to write there.
     */
    private fun getImageFromCamera() {
        //call camera intent
        val camera_intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val f =
            File(
                activity.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                "evital_UploadPhoto_" + System.currentTimeMillis() + ".jpg"
            )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            camera_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mImageCaptureUri =
                FileProvider.getUriForFile(activity, "com.welritor.provider", f)
        } else {
            mImageCaptureUri = Uri.fromFile(f)
        }
        camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        camera_intent.putExtra("return-data", true)
        startActivityForResult(camera_intent, CAMERA_REQESTCODE)
    }

    /**
     * The crop screen reports back through onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun beginCrop(source: Uri?) {
        CropImage.activity(source).start(this as Activity)
    }

    /**
     * With this annotation, EasyPermissions calls the method again once every requested permission
     * is granted, so the picker dialog opens right after the user accepts.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    fun requestPermissions() {
        val perm =
            arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        // All four permissions are needed before the camera-or-gallery dialog opens. Otherwise the
        // system request is made with the rationale text.
        if (EasyPermissions.hasPermissions(activity, *perm)) {
            val dialogPickPhoto = DialogPickPhotoPrescription(activity)
            dialogPickPhoto.setOnSelectListener(object :
                DialogPickPhotoPrescription.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*")
                    startActivityForResult(photoPickerIntent, REQUEST_PICK)
                }
            })

            dialogPickPhoto.show()
        } else {
            EasyPermissions.requestPermissions(
                (this as Activity),
                getString(R.string.permission_text),
                RC_ALL_APP_PERM, *perm
            )
        }
    }

    /**
     * Passing results on to EasyPermissions is what triggers the granted/denied callbacks and the
     * annotated re-invocation of requestPermissions.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size)

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this as Activity, perms)) {
            AppSettingsDialog.Builder(this as Activity)
                .setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    /**
     * Uploads the cropped image as a multipart part with a progress display, then reloads the cart
     * on success. The URI's path is used as a file path, so the URI must point at a local file.
     */
    fun syncUploadPrescription(selectedImageUri: Uri) {
        binding.llUploadProgressbar.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvProgress.text = "Processing..."
        val mFile = File(
            selectedImageUri.path!!
        )
        // Wraps the file so upload progress is reported while the body is written. Text updates
        // are posted to the UI thread because these callbacks are run from within the request
        // body.
        val imageBody: RequestBody = ProgressRequestBody(
            mFile!!,
            object : ProgressRequestBody.UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {
                    Log.e("percentage", "" + percentage)
                    binding.uploadProgress.progress = percentage
                    activity.runOnUiThread {
                        binding.tvProgress.text = "$percentage%"
                    }
                }

                override fun onProgressByte(uploaded: Long, total: Long) {

                }

                override fun onError() {
                }

                // Forces the display to 100% and hides the panel 500 ms later so the finished
                // state is briefly visible.
                override fun onFinish() {
                    binding.uploadProgress.progress = 100
                    activity.runOnUiThread {
                        binding.tvProgress.text = "100%"
                    }
                    activity.runOnUiThread {
                        Handler().postDelayed({
                            binding.llUploadProgressbar.visibility = View.GONE
                            binding.tvProgress.visibility = View.GONE
                        }, 500)
                    }
                    Log.e("hello", "hllo")
                }
            }
        )
        // The server receives the image under the field "prescription_image" with the same fixed
        // file name on every upload.
        val imagePart = MultipartBody.Part.createFormData("prescription_image", "prescription.jpg", imageBody)

        val map = HashMap(defaultParamsWithPart())
        val call = ApiClient.getClient().setUploadPrescription(imagePart, map)
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                // On success, logs the upload, shows the server's message, and reloads the cart
                // quietly so the new prescription tile appears.
                if (isValidResp(response, true)) {
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "upload_prescription")
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Upload From Cart")
                    mFirebaseAnalytics.logEvent("uploaded_prescription", params)
                    val data = response.body()!!
                    showSuccessToast(data.status_message)
                    callCartList(false)
                }
            }

            // The progress panel is hidden here because onFinish may not have run when the request
            // failed.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                binding.llUploadProgressbar.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * Routes taps from the views registered in setClickEvents.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btAddSomeMedicine -> {
                var intent = Intent(activity, SearchActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing search screen on the back stack and
                // drops the screens above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            R.id.tvRight -> {
                var intent = Intent(activity, SearchActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            // Guests are sent to sign in first and get a "Checkout" marker stored in SharedPref.
            // Signed-in users go to checkout with the reorder patient id.
            R.id.rlCheckout -> if (!isLoginUser()) {
                startActivity(Intent(activity, SignInActivity::class.java))
                SharedPref.setPrefString(activity, "", "Checkout")
            } else {
                var intent = Intent(activity, CheckoutActivity::class.java)
                intent.putExtra(
                    "reOrderPatientId",
                    reOrderPatientId
                )
                startActivity(intent)
            }

        }
    }

    /**
     * Request codes that tell the camera, gallery and permission results apart. Each must differ
     * from the others and from the crop library's code.
     */
    companion object {
        private const val CAMERA_REQESTCODE = 1001
        private const val REQUEST_PICK = 1002
        private const val RC_ALL_APP_PERM = 1005
    }

    /**
     * Written by the toolbar offset listener: true while the bar is within 200 px of fully
     * expanded.
     */
    private var appBarExpanded = true
}
