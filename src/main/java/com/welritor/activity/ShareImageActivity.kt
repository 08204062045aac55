/*
 * Shows an image with buttons to share it to Facebook, to WhatsApp or through a general share.
 * Without a "from" extra it works as a screen shown after saving: it shows a success toast, uses a
 * fixed download text and fetches the image URL from the API. With the extra it shows the puzzle
 * image and text from the intent and hides the skip button. Both paths end in setImageForShare,
 * which loads the URL into the ImageView through Glide and keeps the decoded bitmap in imgBitmap
 * for the ShareUtil helpers. The WhatsApp and general share buttons first check storage
 * permissions through EasyPermissions, and that tap does nothing if the permissions are missing.
 */
package com.welritor.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.CallbackManager
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.ShareImageResp
import com.welritor.databinding.ActivityShareImageBinding
import com.welritor.utils.ShareUtil
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareImageActivity : BaseActivity(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityShareImageBinding

    /**
     * Null until Glide finishes decoding, so a share tapped before then passes a null bitmap to
     * ShareUtil.
     */
    private var imgBitmap: Bitmap? = null
    /**
     * Comes from the API response or from the puzzleImg extra; the WhatsApp button refuses to
     * share while it is null.
     */
    private var imgUrl: String? = null
    private var shareText: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        // Only the presence of the "from" extra picks the puzzle mode; its value is never read.
        if (intent.getStringExtra("from") == null) {
            binding.tvTitle.text = resources.getString(R.string.help_us_to_grow)
            binding.tvTitleMsg.text = resources.getString(R.string.share_with_your_friends_family)
            shareText = "Download app:  https://share.example/download"
            showSuccessToast("Your Vital added Successfully")
            // Without connectivity no image is requested, so imgUrl stays null and the image view
            // stays empty.
            if (checkConnectivity()) callGetShareImage()
        } else {
            binding.llSkip.visibility = View.GONE
            binding.tvTitle.text = resources.getString(R.string.share_this_puzzle)
            binding.tvTitleMsg.text = resources.getString(R.string.share_puzzle_with_family)
            imgUrl = intent.getStringExtra("puzzleImg")
            shareText = intent.getStringExtra("puzzleTxt")
            setImageForShare()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initView() {
        binding.shareFb.setOnClickListener(this)
        binding.shareWa.setOnClickListener(this)
        binding.shareToOther.setOnClickListener(this)
        binding.tvClose.setOnClickListener(this)
        binding.llSkip.setOnClickListener(this)
    }

    private fun callGetShareImage() {
        showProgressDialog()
        val map = HashMap(defaultParams())
        val call = ApiClient.getClient().callGetShareImage(map)
        // A valid response stores the returned URL and starts the Glide load; a failure only
        // dismisses the progress dialog and leaves the image empty.
        call.enqueue(RetrofitCallback(activity, object : Callback<ShareImageResp?> {
            override fun onResponse(
                call: Call<ShareImageResp?>,
                response: Response<ShareImageResp?>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    imgUrl = response.body()!!.data
                    setImageForShare()
                }
            }

            override fun onFailure(call: Call<ShareImageResp?>, t: Throwable) {
                hideProgressDialog()
                t.printStackTrace()
            }
        }))
    }

    private fun setImageForShare() {
        Glide.with(activity)
            .asBitmap()
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imgBitmap = resource
                    return false
                }
            })
            .load(imgUrl)
            .into(binding.ivShareImage)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llSkip, R.id.tvClose -> finish()
            R.id.shareFb -> {
                // A new CallbackManager is created on each tap and is not kept after the call.
                val callbackManager = CallbackManager.Factory.create()
                ShareUtil.sharePhotoFacebook(activity, shareText, imgBitmap, callbackManager)
            }
            R.id.shareWa -> {
                // requestPermissions returns false after it starts the permission request, so the
                // user has to tap again once access is granted.
                if (requestPermissions()) {
                    // Only this path checks imgUrl; the general share passes it on even when it is
                    // null.
                    if (imgUrl == null) {
                        showMessageToast("No image for share")
                        return
                    }
                    ShareUtil.whatsAppShare(activity, shareText, imgBitmap, imgUrl)
                }
            }
            R.id.shareToOther -> {
                if (requestPermissions()) ShareUtil.contentShare(
                    activity,
                    shareText,
                    imgBitmap,
                    imgUrl
                )
            }
        }
    }

    /**
     * The annotation lets EasyPermissions run this method again once every permission asked for
     * under RC_ALL_APP_PERM is granted.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions(): Boolean {
        val allPerms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Returns true only when both storage permissions are already held; otherwise it asks for
        // them and returns false.
        if (EasyPermissions.hasPermissions(activity, *allPerms)) {
            return true
        }
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.permission_text),
            RC_ALL_APP_PERM,
            *allPerms
        )
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and run the annotated method again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size)
        // The settings dialog appears only when a permission was denied with "don't ask again"; an
        // ordinary denial is only logged.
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

    companion object {
        /**
         * One request code links the permission request, the annotated method that runs again and
         * the settings dialog.
         */
        private const val RC_ALL_APP_PERM = 1005
    }
}
