/*
 * Lets the user collect report images, each taken with the camera or picked from the gallery and
 * then cropped, and returns them to the caller. A tap on the adapter's add item runs the
 * permission check, then opens a pick dialog. The chosen source's result arrives in
 * onActivityResult, which passes the image URI to the cropper. The crop result adds the cropped
 * URI to the adapter's list, and submitting returns the report name and the collected models as
 * the activity result.
 */
package com.welritor.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import com.welritor.R
import com.welritor.adapter.UploadReportListAdapter
import com.welritor.api.model.UploadPrescriptionModel
import com.welritor.databinding.ActivityUploadReportListBinding
import com.welritor.dialog.DialogPickPhoto
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.Serializable
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class UploadReportListActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivityUploadReportListBinding
    private lateinit var adapter: UploadReportListAdapter

    private var uploadList = ArrayList<UploadPrescriptionModel>()
    private var reportName: String? = ""
    /**
     * Holds the file the camera app writes into; it is set just before the camera launches and
     * read back when CAMERA_REQESTCODE returns.
     */
    private var mImageCaptureUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored because the activity may be recreated while the camera app is in front; without
        // it the camera result would have no URI to crop.
        mImageCaptureUri = savedInstanceState?.getParcelable("imageCaptureUri")
        binding = ActivityUploadReportListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setData()
        setListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageCaptureUri", mImageCaptureUri)
    }

    private fun getIntentData() {
        reportName = intent.getStringExtra("name")
    }

    private fun initView() {
        findViewByToolbar(reportName)
    }

    private fun setData() {
        // Seeds the list with one entry whose image string is empty; the submit handler counts and
        // then drops it, so a size of 1 means no image has been added yet.
        uploadList.add(UploadPrescriptionModel("0", ""))
        adapter = UploadReportListAdapter(getActivity(), uploadList)
        adapter.setOnClickListener(object : UploadReportListAdapter.OnClickListener {
            override fun onClick() {
                requestPermissions()
            }
        })
        binding.rvReport.adapter = adapter
    }

    private fun setListeners() {
        binding.tvSubmit.setOnClickListener {
            // The seeded entry counts, so at least two entries are needed; with one image plus the
            // seed, the last element is removed and one image is returned. This relies on the seed
            // staying last, which holds while new images are inserted ahead of it.
            if (uploadList.size > 1) {
                uploadList.removeAt(uploadList.lastIndex)
                val intent = Intent()
                intent.putExtra("reportName", reportName)
                // Cast so the Serializable overload of putExtra is chosen; the list is stored
                // under data and the name under reportName.
                intent.putExtra("data", uploadList as Serializable?)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                showMessageToast("Please Add at least One Image")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored. Gallery and camera results both go on to the cropper, and
        // only the cropper's result adds to the list; a crop result without a URI adds nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_PICK) {
                beginCrop(data!!.data)
            } else if (requestCode == CAMERA_REQESTCODE) {
                // The camera writes to the file behind the stored URI instead of returning it in
                // data, so that URI is cropped.
                beginCrop(mImageCaptureUri)
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                val imageUri = result.uri
                if (imageUri != null) {
                    adapter.addAtTop(UploadPrescriptionModel("", imageUri.toString()))
                }
            }
        }
    }

    private fun getImageFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The millisecond timestamp keeps each capture's file name distinct within the
        // app-specific external DCIM directory.
        val imageFileName = "rxapp_" + "UploadPhoto" + "_" + System.currentTimeMillis() + ".jpg"
        val newFile = File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM), imageFileName)

        // From Android N, handing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used with read permission; the authority must match a
        // provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            mImageCaptureUri = FileProvider.getUriForFile(getActivity(), "com.welritor.provider", newFile)
        } else {
            mImageCaptureUri = Uri.fromFile(newFile)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        intent.putExtra("return-data", true)
        startActivityForResult(intent, CAMERA_REQESTCODE)
    }

    private fun beginCrop(source: Uri?) {
        CropImage.activity(source).start(this@UploadReportListActivity)
    }

    /**
     * EasyPermissions calls this method again once every permission for RC_ALL_APP_PERM is
     * granted, so the pick dialog opens right after the user grants access.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        if (EasyPermissions.hasPermissions(getActivity(), *perms)) {
            val dialogPickPhoto = DialogPickPhoto(getActivity())
            dialogPickPhoto.setOnSelectListener(object : DialogPickPhoto.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    startActivityForResult(
                        Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*"),
                        REQUEST_PICK
                    )
                }
            })
            dialogPickPhoto.show()
        } else {
            EasyPermissions.requestPermissions(
                this@UploadReportListActivity,
                getString(R.string.permission_text),
                RC_ALL_APP_PERM,
                *perms
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@UploadReportListActivity);
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Log.d(TAG, "onPermissionsGranted:$requestCode:${perms.size}")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Log.d(TAG, "onPermissionsDenied:$requestCode:${perms.size}")

        // The user is sent toward system settings only when a permission is permanently denied,
        // since the runtime prompt will not appear again; any other denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@UploadReportListActivity, perms)) {
            AppSettingsDialog.Builder(this@UploadReportListActivity)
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
     * These request codes tell the permission, gallery and camera results apart, so they must
     * differ from each other and from the cropper's request code.
     */
    companion object {
        private const val RC_ALL_APP_PERM = 1005
        private const val REQUEST_PICK = 1002
        private const val CAMERA_REQESTCODE = 1001
    }
}
