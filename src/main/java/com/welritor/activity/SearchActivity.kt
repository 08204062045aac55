/*
 * Runs a medicine search screen that sends a product search request whenever the trimmed text in
 * the search field grows past two characters. Results go to one list adapter, and a response for
 * an empty query also fills a separate recent-order list. Saved recent searches and category chips
 * (passed in the launch intent as JSON) put their text into the search field, so they go through
 * the same text-watcher path as typing. Each edit restarts a Timer whose task posts to the main
 * thread and logs the current term as a Firebase search event. The prescription button checks
 * permissions and then takes or picks a photo, crops it, uploads it as multipart and opens the
 * cart screen.
 */
package com.welritor.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welritor.App
import com.welritor.R
import com.welritor.adapter.RecentSearchAdapter
import com.welritor.adapter.SearchCategoryAdapter
import com.welritor.adapter.SearchMedicineAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.MedicineListModel
import com.welritor.api.response.CartCounterResp
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.DashboardResponse
import com.welritor.api.response.InitDataResp
import com.welritor.api.response.SearchProductListResponse
import com.welritor.databinding.ActivitySearchBinding
import com.welritor.dialog.DialogPickPhotoPrescription
import com.welritor.utils.RecentSearchData
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.util.Timer
import java.util.TimerTask
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for back, prescription, cart and cancel, and receives the permission
 * callbacks that EasyPermissions sends from onRequestPermissionsResult.
 */
class SearchActivity : BaseActivity(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivitySearchBinding
    /**
     * The trimmed query sent as "searchstring". When it is empty, the response is treated as the
     * blank-screen data and also fills the recent-order list.
     */
    private var searchText = ""
    private var searchResultAdapter: SearchMedicineAdapter? = null
    private var myRecentOrderAdapter: SearchMedicineAdapter? = null
    /**
     * Holds the latest search request. It is lateinit, so every cancel first checks isInitialized;
     * a new search cancels any request still in flight before replacing it.
     */
    lateinit var call: Call<SearchProductListResponse>

    /**
     * True from the moment afterTextChanged schedules the timer until the timer's runnable runs.
     * onTouchRow reads it to decide whether the keyword still needs to be logged.
     */
    var isTimerStarted = false
    private var timer: Timer? = null
    private var adapterSearchCategory: SearchCategoryAdapter? = null
    /**
     * Filled from the "searchCategories" extra in getIntentData. When the list is empty, setData
     * hides the explore section.
     */
    private var searchCateList: ArrayList<DashboardResponse.DataBean.HealthCareCategoriesBean> =
        ArrayList<DashboardResponse.DataBean.HealthCareCategoriesBean>()

    /**
     * Set just before the camera launches and read back for CAMERA_REQESTCODE, because the camera
     * writes the photo to this location instead of returning it in the result intent.
     */
    private var mImageCaptureUri: Uri? = null
    /**
     * When this is null, the search sends chemist_id "0" and an empty chemist_accesstoken.
     */
    private var preferedPharmacydetails: InitDataResp.DataBean.PreferredPharmacyDetailsBean? = null
    private var searchKey: String? = null

    companion object {
        private const val REQUEST_PICK = 1002
        private const val CAMERA_REQESTCODE = 1001
        private const val RC_ALL_APP_PERM = 1005
    }

    /**
     * Reads the optional preset query and the category JSON. A missing category extra gives an
     * empty list, and Gson turns "[]" into an empty list as well.
     */
    private fun getIntentData() {
        searchKey = intent.getStringExtra("searchKey")

        var searchCate = intent?.getStringExtra("searchCategories")
        if (searchCate == null) {
            searchCateList = ArrayList()
        } else {
            searchCateList = Gson().fromJson(
                searchCate,
                object : TypeToken<ArrayList<DashboardResponse.DataBean.HealthCareCategoriesBean>>() {}.type
            ) as ArrayList<DashboardResponse.DataBean.HealthCareCategoriesBean>
        }
    }

    private var recentAdapter: RecentSearchAdapter? = null

    /**
     * Pharmacy details and intent data must be loaded before setData, which may search using both.
     * setListener runs before setData so that setText(searchKey) already fires the watcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preferedPharmacydetails = activity.configData().preferredPharmacyDetails
        getIntentData()
        initView()
        setListener()
        setData()
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener(this)
        binding.llCart.setOnClickListener(this)
        binding.tvBack.setOnClickListener(this)

        // beforeTextChanged cancels the pending keyword timer and afterTextChanged schedules a new
        // one, so every edit restarts the four-second wait.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                stopTimer()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming with it <= ' ' removes leading and trailing spaces and control
                // characters.
                searchText = s.toString().trim { it <= ' ' }
                if (searchText.isNotEmpty()) {
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.llFirstBlankSearch.visibility = View.GONE
                    binding.rvMedicine.visibility = View.VISIBLE
                } else {
                    binding.llFirstBlankSearch.visibility = View.VISIBLE
                    binding.rvMedicine.visibility = View.GONE
                    binding.tvCancel.visibility = View.GONE
                }

                // A search starts only when the trimmed text is longer than two characters. For
                // example, "par" (3) searches, while "pa" (2) cancels the pending request, hides
                // the spinner and empties the result list.
                if (searchText.length > 2) {
                    if (checkConnectivity()) {
                        searchText = binding.etSearch.text.toString().trim { it <= ' ' }
                        callSearchProductApi()
                    }
                } else {
                    // Cancelling the request here stops a late response from refilling the list
                    // that is cleared just below.
                    if (this@SearchActivity::call.isInitialized) call.cancel()
                    binding.progressBar.visibility = View.GONE
                    searchResultAdapter?.clearList()
                }
            }

            override fun afterTextChanged(s: Editable) {
                startKeywordFind()
            }
        })
    }

    /**
     * With a non-empty searchKey, setText fires the watcher, which searches if the key is longer
     * than two characters. Without one, an empty-query search fills the recent-order list.
     */
    private fun setData() {
        binding.etSearch.hint = configData().labels.search_medicine_placeholder

        if (searchKey != null && searchKey!!.isNotEmpty()) {
            binding.llFirstBlankSearch.visibility = View.GONE
            binding.rvMedicine.visibility = View.VISIBLE
            binding.etSearch.setText(searchKey)
        } else {
            binding.llFirstBlankSearch.visibility = View.VISIBLE
            binding.rvMedicine.visibility = View.GONE
            callSearchProductApi();
        }

        adapterSearchCategory = SearchCategoryAdapter(activity, searchCateList)
        // Picking a category writes its text into the field, which triggers the watcher like
        // typing would.
        adapterSearchCategory?.setOnSelectListner(object : SearchCategoryAdapter.OnSelectListner {
            override fun onSelect(searchKey: String?) {
                binding.etSearch.setText(searchKey)
            }
        })

        binding.rvExplore.adapter = adapterSearchCategory

        if (searchCateList.size == 0) {
            binding.llExploreCategory.visibility = View.GONE
        } else {
            binding.llExploreCategory.visibility = View.VISIBLE
        }

        binding.etSearch.requestFocus()
    }

    /**
     * The recent-search adapter is rebuilt on every resume so that searches saved while other
     * screens were open appear. showHideCart refreshes the cart button from the server count.
     */
    override fun onResume() {
        showHideCart()
        super.onResume()
        val recentSearch = RecentSearchData.getRecentSearch(activity)
        if (recentSearch.size > 0) {
            binding.llRecentSearch.visibility = View.VISIBLE
            recentAdapter = RecentSearchAdapter(activity as Activity, recentSearch)
            recentAdapter?.setOnClickListener(object : RecentSearchAdapter.OnClickListener {
                override fun onClick(searchText: String) {
                    binding.etSearch.setText(searchText)
                }
            })
            binding.rvRecent.adapter = recentAdapter
        } else {
            binding.llRecentSearch.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Setting empty text fires the watcher, which shows the blank layout and cancels any pending
     * request. The result list is also cleared explicitly.
     */
    fun resetField() {
        binding.etSearch.setText("")
        searchResultAdapter?.clearList()
    }

    private fun initView() {
        binding.llPrescription.setOnClickListener(this)
        binding.llCart.visibility = View.GONE

        binding.progressBar.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        binding.llRecentOrder.visibility = View.GONE

        binding.rvMedicine.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // Starts empty; the recent-order adapter is filled only by the response to an empty-query
        // search.
        val aocList: ArrayList<MedicineListModel?> = ArrayList()
        // Both adapters share this one callback object, so row events from either list act on the
        // same search field and progress bar.
        val event: SearchMedicineAdapter.OnSearchEvent = object : SearchMedicineAdapter.OnSearchEvent {
            override fun showHideProgressbar(show: Boolean) {
                if (show) binding.progressBar.visibility = View.VISIBLE
                else binding.progressBar.visibility = View.GONE
            }

            override fun showMenuSearchLayout() {
                // Saves the text currently in the field as a recent search.
                RecentSearchData.addRecentSearch(activity, binding.etSearch.text.toString())
            }

            // Saves the search and, if the keyword timer is still pending, logs the term at once
            // with "Touch row" as the item id. It then cancels the timer so no "Timer Completion"
            // event follows.
            override fun onTouchRow() {
                RecentSearchData.addRecentSearch(activity, binding.etSearch.text.toString())
                if (isTimerStarted) {
                    Log.e("search:", binding.etSearch.text.toString())
                    sendKeywordToFirebase("Touch row")
                    stopTimer()
                }
            }

            // A cart add from a row makes the cart button visible without waiting for the counter
            // API.
            override fun addedIntoCart() {
                binding.llCart.visibility = View.VISIBLE
            }

            override fun searchWithName(searchText: String) {
                binding.etSearch.setText(searchText)
            }
        }

        myRecentOrderAdapter = SearchMedicineAdapter(activity, "", aocList)
        myRecentOrderAdapter!!.setOnSearchMedicineEvent(event)
        binding.rvRecentOrderMedicine.adapter = myRecentOrderAdapter

        searchResultAdapter =
            SearchMedicineAdapter(activity, "", ArrayList<MedicineListModel?>())
        searchResultAdapter!!.setOnSearchMedicineEvent(event)
        binding.rvMedicine.adapter = searchResultAdapter

        // The keyboard search action needs non-empty text of at least three characters, measured
        // before trimming. When it passes, the action is consumed (returns true). Otherwise a
        // toast is shown and false is returned, so the event passes on.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!App.isEmptyString(binding.etSearch.text.toString())
                    && binding.etSearch.text.toString().length >= 3
                ) {
                    if (checkConnectivity()) {
                        searchText = binding.etSearch.text.toString().trim { it <= ' ' }
                        callSearchProductApi()
                    }
                    return@setOnEditorActionListener true
                }
                showAlertToast("Please enter minimum 3 letter for search")
            }
            false
        }
    }

    /**
     * Builds the request from defaultParams plus the query and chemist id and token. The spinner
     * is shown before enqueueing and hidden in both callbacks.
     */
    fun callSearchProductApi() {
        if (::call.isInitialized) call.cancel()
        // Copying into a new HashMap keeps the added search keys out of the map returned by
        // defaultParams.
        val params = HashMap<String, String>(defaultParams())
        params["searchstring"] = searchText
        params["chemist_id"] = preferedPharmacydetails?.getId() ?: "0"
        params["chemist_accesstoken"] = preferedPharmacydetails?.accesstoken ?: ""

        call = ApiClient.getClient().apiSearchProduct(params)
        binding.progressBar.visibility = View.VISIBLE
        call.enqueue(RetrofitCallback(activity, object : Callback<SearchProductListResponse> {
            override fun onResponse(call: Call<SearchProductListResponse?>, response: Response<SearchProductListResponse>) {
                binding.progressBar.visibility = View.GONE
                if (isValidResp(response, false)) {
                    val resp = response.body()!!
                    if (resp.data != null) {
                        // For an empty query, both adapters receive the same data and type: the
                        // recent-order section and the main result list.
                        if (searchText.isEmpty()) {
                            binding.llRecentOrder.visibility = View.VISIBLE
                            if (myRecentOrderAdapter != null) myRecentOrderAdapter?.setList(resp.data.data, resp.data.type)
                        }
                        if (searchResultAdapter != null) searchResultAdapter?.setList(resp.data.data, resp.data.type)
                    } else {
                        searchResultAdapter?.list?.size
                    }
                } else {
                    // On an invalid response, the recent-order section is hidden for an empty
                    // query and shown otherwise.
                    if (searchText.isEmpty()) {
                        binding.llRecentOrder.visibility = View.GONE
                    } else {
                        binding.llRecentOrder.visibility = View.VISIBLE
                    }
                }
            }

            // Retrofit also reports a cancelled call here. The progress bar is hidden and the
            // lists are left as they were.
            override fun onFailure(call: Call<SearchProductListResponse?>, t: Throwable) {
                t.printStackTrace()
                binding.progressBar.visibility = View.GONE
            }
        }))
    }

    /**
     * Shows the cart button only when the counter response is valid and its data is above zero. On
     * a network failure the current visibility stays.
     */
    private fun showHideCart() {
        val params = HashMap(defaultParams())
        ApiClient.getClient().counterApi(params)
            .enqueue(RetrofitCallback(activity, object : Callback<CartCounterResp> {
                override fun onResponse(call: Call<CartCounterResp?>, response: Response<CartCounterResp>) {
                    if (isValidResp(response, false)) {
                        val resp = response.body()!!
                        if (resp.data > 0) {
                            binding.llCart.visibility = View.VISIBLE
                        } else {
                            binding.llCart.visibility = View.GONE
                        }
                    } else {
                        binding.llCart.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<CartCounterResp?>, t: Throwable) {
                    t.printStackTrace()
                }
            }))
    }

    /**
     * Cancels the timer but keeps the reference and leaves isTimerStarted unchanged. Does nothing
     * if no timer has been created yet.
     */
    private fun stopTimer() {
        if (timer != null) timer!!.cancel() else return
    }

    /**
     * TimerTask runs on a background thread and cannot touch views, so it posts a runnable to a
     * Handler on the main looper. The runnable reads the field, cancels the timer and clears the
     * flag. Each call replaces the timer reference; beforeTextChanged has already cancelled the
     * previous timer.
     */
    private fun startKeywordFind() {
        val handler: Handler = Handler(mainLooper)
        val runnable: Runnable = object : Runnable {
            override fun run() {
                sendKeywordToFirebase("Timer Completion")
                stopTimer()
                isTimerStarted = false
            }
        }
        timer = Timer()
        // runs the runnable on the main thread once the user has stopped typing for 4 seconds
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 4000, 100)
        isTimerStarted = true
    }

    /**
     * Logs nothing when the field is empty. The name ("Timer Completion" or "Touch row") goes into
     * ITEM_ID to show what triggered the event, and the field text goes into both ITEM_NAME and
     * SEARCH_TERM.
     */
    private fun sendKeywordToFirebase(name: String) {
        Log.e("search:", binding.etSearch.text.toString())
        if (binding.etSearch.text.toString().isEmpty()) return

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + binding.etSearch.text.toString())
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, "" + binding.etSearch.text.toString())
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBack ->  onBackPressed()
            // Tracks the upload tap with location "search", then asks for permissions before
            // offering any photo source.
            R.id.llPrescription -> {
                val props = JSONObject()
                props.put("location", "search")
                activity.mixpanel.track("upload_prescription", props)
                requestPermissions()
            }
            // Clears the query before leaving, so the screen shows its blank state when the user
            // returns.
            R.id.llCart -> {
                resetField()
                startActivity(Intent(activity, CartActivity::class.java))
            }
            R.id.tvCancel -> {
                resetField()
            }
        }
    }

    /**
     * Creates a timestamped JPEG path in the app's external DCIM folder. On Android N and newer,
     * the path is shared as a content URI through FileProvider, so the authority string must match
     * the provider the app declares. Older versions use a plain file URI.
     */
    private fun getImageFromCamera() {
        val cInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val f = File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "app_UploadPhoto_${System.currentTimeMillis()}.jpg")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cInt.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mImageCaptureUri = FileProvider.getUriForFile(activity, "com.welritor.provider", f)
        } else {
            mImageCaptureUri = Uri.fromFile(f)
        }

        // EXTRA_OUTPUT makes the camera save the full image to this URI, which is why the stored
        // URI is used when the result comes back.
        cInt.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        cInt.putExtra("return-data", true)
        startActivityForResult(cInt, CAMERA_REQESTCODE)
    }

    /**
     * Handles results only when they are RESULT_OK. A gallery pick crops the returned data URI,
     * and a camera shot crops the stored URI. The cropper reports back here under its own request
     * code, because it was started with this activity, and a cropped URI is uploaded only when
     * there is a connection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PICK -> beginCrop(imageReturnedIntent!!.data)
                CAMERA_REQESTCODE -> beginCrop(mImageCaptureUri)
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result: CropImage.ActivityResult = CropImage.getActivityResult(imageReturnedIntent)
                    if (result.uri != null) {
                        if (activity.checkConnectivity()) {
                            val fileUri = result.uri
                            callUploadPrescription(fileUri)
                        }
                    }
                }
            }
        }
    }

    private fun beginCrop(source: Uri?) {
        CropImage.activity(source).start(this)
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again once all four permissions
     * are granted, so the picker dialog opens without a second tap.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The dialog opens only when all four permissions are already held; otherwise the request
        // is made with the shared rationale text.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            val dialogPickPhotoPrescription = DialogPickPhotoPrescription(activity)
            dialogPickPhotoPrescription.setOnSelectListener(object : DialogPickPhotoPrescription.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
                }
            })
            dialogPickPhotoPrescription.show()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_text), RC_ALL_APP_PERM, *perms)
        }
    }

    /**
     * Passing the result to EasyPermissions routes it to onPermissionsGranted, onPermissionsDenied
     * and the annotated method.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsGranted:$requestCode:${perms.size}")
    }

    /**
     * If a permission is permanently denied, asking again has no effect, so a dialog sends the
     * user to system settings. It uses the same request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsDenied:$requestCode:${perms.size}")
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    /**
     * Reads the cropped image from the URI's path and sends it as the "prescription_image" part,
     * named "prescription.jpg" with type image/jpeg. The progress dialog is shown first and hidden
     * in both callbacks.
     */
    fun callUploadPrescription(selectedImageUri: Uri) {
        showProgressDialog()
        val file = File(selectedImageUri.path)
        val fileBody: RequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val imagePart = MultipartBody.Part.createFormData("prescription_image", "prescription.jpg", fileBody)

        val params = HashMap(activity.defaultParamsWithPart())
        val client = ApiClient.getClient()
        val call = client.setUploadPrescription(imagePart, params)
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse>) {
                hideProgressDialog()
                // A valid response shows the server's status message and opens the cart. A failure
                // shows a generic error toast.
                if (activity.isValidResp(response, true)) {
                    val resp = response.body()!!
                    activity.showSuccessToast(resp.status_message)
                    startActivity(Intent(activity, CartActivity::class.java))
                }
            }

            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                activity.showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
