/*
 * Shows one patient's prescriptions as a paged list, with a filter for received or uploaded items
 * and an upload flow that goes from camera or gallery through cropping. The patient id comes from
 * the intent extras. Resume, a filter choice or a finished upload sets page back to 0 and calls
 * callGetMyPrescriptionList, while the scroll listener asks for each later page. That call and its
 * callbacks share page, showOnly, isApiCalledFirstTime and the listener's loading and last-page
 * flags. Uploading runs requestPermissions, then the pick dialog, then onActivityResult, cropping,
 * callUploadPrescription, and finally a reload.
 */
package com.welritor.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.PrescriptionListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.MyPrescriptionListResponce
import com.welritor.databinding.ActivityPrescriptionListBinding
import com.welritor.dialog.DialogPickPhotoPrescription
import com.welritor.support.PaginationListener
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets permission results from EasyPermissions through PermissionCallbacks; request codes come
 * from the companion object.
 */
class PrescriptionListActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    lateinit var binding: ActivityPrescriptionListBinding
    private var adapter: PrescriptionListAdapter? = null
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /**
     * Holds the number of the last page asked for. callGetMyPrescriptionList increments it before
     * sending, so resetting it to 0 makes the next request ask for page 1.
     */
    var page = 0
    private lateinit var paginationListener: PaginationListener
    /**
     * Set before the camera starts and read back when its result arrives, because the photo is
     * written to this file and not taken from the result intent.
     */
    private var mImageCaptureUri: Uri? = null
    private var photoBitmap: Bitmap? = null
    var pickPhoto = false

    private var stRelation: String? = null
    private var strName: String? = null
    /**
     * Sent as patient_id with both the list request and the upload, and left empty when the "id"
     * extra is missing.
     */
    private var selectedPatientId = ""
    /**
     * Holds "" for both kinds, "received" or "uploaded", and is sent as show_only with every list
     * request.
     */
    var showOnly = ""
    /**
     * Stays true until the first list answer or page-1 failure, so the shimmer is shown and hidden
     * only for the very first load.
     */
    private var isApiCalledFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescriptionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        // Must run after initView, which creates the adapter passed here. Shows four shimmer rows
        // in place of the list.
        skeletonScreen = Skeleton.bind(binding.rvPrescription)
            .adapter(adapter)
            .load(R.layout.shimmer_row_prescription)
            .shimmer(true)
            .count(4)
            .angle(0)
            .color(R.color.white)
            .show()
        setData()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first load of the list starts here.
        if (checkConnectivity()) {
            page = 0
            callGetMyPrescriptionList()
        }
    }

    private fun getIntentData() {
        // The activity must be started with extras. "id" falls back to empty, while relation and
        // name can stay null.
        intent.extras!!.apply {
            selectedPatientId = getString("id") ?: ""
            stRelation = getString("relation")
            strName = getString("name")
        }
    }

    private fun initView() {
        // The check ignores case, so "Self" and "SELF" also give the own-prescription title.
        if (stRelation.equals("self", true)) {
            findViewByToolbar("My Prescription")
        } else {
            findViewByToolbar("$strName's Prescription")
        }

        adapter = PrescriptionListAdapter(activity, ArrayList())
        binding.rvPrescription.adapter = adapter
        /*Paging Listener */
        paginationListener = object : PaginationListener(binding.rvPrescription.layoutManager as LinearLayoutManager) {
            private var isLastPage = false
            private var isLoading = false
            override fun loadMoreItems() {
                isLoading = true
                callGetMyPrescriptionList()
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun setLastPage(isLastPage: Boolean) {
                this.isLastPage = isLastPage
            }

            override fun setLoading(isLoading: Boolean) {
                this.isLoading = isLoading
            }
        }
        binding.rvPrescription.addOnScrollListener(paginationListener)
        // The no-data panel stays hidden until a page-1 answer comes back with no rows.
        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = resources.getString(R.string.font_awesome_file_prescription)
        binding.includeNoData.tvNoData.text = "No Record Found."
    }

    private fun setData() {}

    private fun setListener() {
        binding.llUpload.setOnClickListener { requestPermissions() }

        binding.llPrescriptionFilter.setOnClickListener {
            // Each choice sets showOnly and the label, then reloads from page 1. When offline, the
            // label changes but the list is not reloaded.
            val popupMenu = PopupMenu(activity, binding.llPrescriptionFilter, Gravity.START)
            popupMenu.menuInflater.inflate(R.menu.menu_prescription_filter, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_filter_both -> {
                        showOnly = ""
                        binding.tvTitleFilter.text = "Showing Received & Uploaded"
                    }
                    R.id.menu_filter_received -> {
                        showOnly = "received"
                        binding.tvTitleFilter.text = "Showing ${item.title}"
                    }
                    R.id.menu_filter_upload -> {
                        showOnly = "uploaded"
                        binding.tvTitleFilter.text = "Showing ${item.title}"
                    }
                }
                if (checkConnectivity()) {
                    page = 0
                    callGetMyPrescriptionList()
                }
                true
            }
            popupMenu.show()
        }
    }

    /**
     * Increments page and then asks for it with the default params plus patient, page number and
     * filter. After a reset, page goes from 0 to 1 and pageno "1" is sent; the next scroll sends
     * "2".
     */
    fun callGetMyPrescriptionList() {
        page++
        // Only the answer to the page asked last is shown: a reload (page reset to 0) or the next
        // page may be asked while an earlier answer is still on its way.
        val askedPage = page
        // The shimmer is shown only for page 1 of the very first load, never for later reloads.
        if (page == 1 && isApiCalledFirstTime) skeletonScreen?.show()
        // The defaults are copied into a new map, so the keys added below go only into this
        // request.
        val map = HashMap(defaultParams())
        map["patient_id"] = selectedPatientId
        map["pageno"] = "" + page
        map["show_only"] = showOnly
        val call = ApiClient.getClient().callMyPrescriptionList(map)
        call.enqueue(RetrofitCallback(activity, object : Callback<MyPrescriptionListResponce> {
            override fun onResponse(call: Call<MyPrescriptionListResponce>,
                                    response: Response<MyPrescriptionListResponce>) {
                // For example, if a reload sets page to 1 while page 2 is still on its way, the
                // page-2 answer arrives with askedPage 2 and is dropped.
                if (askedPage != page) return
                // Page 1 means a fresh load (resume, filter change or after upload), so old rows
                // are dropped and paging starts over; later pages only drop the trailing loading
                // row.
                if (page == 1) {
                    adapter!!.clearList()
                    paginationListener.setLastPage(false)
                    // Page 1 answers always put the list adapter back on the RecyclerView, whether
                    // or not the skeleton was hidden just above.
                    binding.rvPrescription.adapter = adapter
                    if (isApiCalledFirstTime) skeletonScreen?.hide()
                } else {
                    adapter!!.removeLoading()
                }
                paginationListener.setLoading(false)
                isApiCalledFirstTime = false
                if (isValidResp(response, true)) {
                    val responce = response.body()!!
                    // Empty results on a later page leave the shown rows alone; the no-data panel
                    // is used only for page 1. When isValidResp fails, the list stays as it was.
                    if (responce.data != null && responce.data.results.size > 0) {
                        binding.includeNoData.rlNoData.visibility = View.GONE
                        binding.llIfData.visibility = View.VISIBLE
                        adapter!!.addList(responce.data.results)

                        // A total of 1 gives "1 Prescription", and 5 gives "5 Prescriptions".
                        if (responce.data.totalRecords == 1) {
                            binding.tvTotalPrescription.text = "${responce.data.totalRecords} Prescription"
                        } else {
                            binding.tvTotalPrescription.text = "${responce.data.totalRecords} Prescriptions"
                        }

                        // On page 2 of 3, a loading row is added so scrolling can ask for page 3.
                        // On page 3 of 3, paging is marked as finished.
                        if (responce.data.currentPage < responce.data.totalPages) {
                            adapter!!.addLoading()
                        } else {
                            paginationListener.setLastPage(true)
                        }
                        paginationListener.setLoading(false)
                    } else if (page == 1) {
                        binding.includeNoData.rlNoData.visibility = View.VISIBLE
                        binding.llIfData.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<MyPrescriptionListResponce>, t: Throwable) {
                t.printStackTrace()
                if (askedPage != page) return
                // On failure of a later page, page is rolled back, so the next scroll request asks
                // for the page that failed again.
                if (page == 1) {
                    // When page 1 fails, the rows shown before stay in place and page stays at 1.
                    if (isApiCalledFirstTime)
                        skeletonScreen!!.hide()
                } else {
                    adapter!!.removeLoading()
                    page--
                }
                paginationListener.setLoading(false)
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    // Gallery pick and camera capture go to cropping; the cropped image is uploaded
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset for every result, whatever the request code or outcome.
        pickPhoto = false
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // The gallery returns the picked image's uri in the result intent, and cropping
                // starts from it.
                beginCrop(data!!.data)
            } else if (requestCode == CAMERA_REQESTCODE) {
                beginCrop(mImageCaptureUri)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                // The cropped image is uploaded only when it has a uri and the device is online.
                if (result.uri != null)
                    if (activity.checkConnectivity()) {
                        val resultUri = result.uri
                        callUploadPrescription(resultUri)
                    }
            }
        }
    }

    private fun beginCrop(source: Uri?) {
        CropImage.activity(source).start(activity)
    }

    /**
     * EasyPermissions calls this method again once every permission under RC_ALL_APP_PERM has been
     * granted, so the pick dialog opens without a second tap.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The pick dialog opens only when all four permissions are held; otherwise the permissions
        // are requested with the rationale text.
        if (EasyPermissions.hasPermissions(activity, *perms)) {
            val dialogPickPhoto = DialogPickPhotoPrescription(activity)
            dialogPickPhoto.setOnSelectListener(object : DialogPickPhotoPrescription.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    startActivityForResult(intent, REQUEST_PICK)
                }
            })
            dialogPickPhoto.show()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_text), RC_ALL_APP_PERM, *perms)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result to EasyPermissions, which then calls the granted or denied
        // callback and the method annotated with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsGranted:$requestCode:${perms.size}")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsDenied:$requestCode:${perms.size}")
        // When a permission can no longer be asked for, a dialog sends the user to the app
        // settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    private fun getImageFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The timestamp in the name gives each capture its own file in the app's external DCIM
        // folder.
        val f = File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "rxapp_UploadPhoto_" + System.currentTimeMillis() + ".jpg")
        // From Android N, a file uri cannot be handed to another app, so a FileProvider content
        // uri with read grant is used. Its authority must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            mImageCaptureUri = FileProvider.getUriForFile(activity, "com.welritor.provider", f)
        } else {
            mImageCaptureUri = Uri.fromFile(f)
        }
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        takePictureIntent.putExtra("return-data", true)
        startActivityForResult(takePictureIntent, CAMERA_REQESTCODE)
    }

    private fun callUploadPrescription(uri: Uri) {
        // Expects the crop result to be a uri whose path is a readable local file.
        val file = File(uri.path!!)
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        // The image is sent as the multipart field "prescription" with the file name
        // "prescription.jpg".
        val multipartBody = MultipartBody.Part.createFormData("prescription", "prescription.jpg", requestBody)
        // The default params go as text parts in a copied map, with patient_id added.
        val body: HashMap<String, RequestBody> = HashMap(defaultParamsWithPart())
        body["patient_id"] = ApiClient.createPartFromString(selectedPatientId)
        val call = ApiClient.getClient().setUploadPatientPrescription(multipartBody, body)
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    val response = response.body()!!
                    showSuccessToast(response.status_message)
                    // After a successful upload, the list reloads from page 1 so the new
                    // prescription shows up.
                    if (checkConnectivity()){
                        page = 0
                        callGetMyPrescriptionList()
                    }
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * These codes tell camera, gallery and permission results apart, and must differ from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult checks in the same chain.
     */
    companion object {
        private const val CAMERA_REQESTCODE = 1001
        private const val REQUEST_PICK = 1002
        private const val RC_ALL_APP_PERM = 1005
    }
}
