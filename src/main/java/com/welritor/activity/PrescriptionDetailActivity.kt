/*
 * Shows one prescription group fetched by the id in the launching intent: a shimmer placeholder
 * runs while the detail request is in flight, then the response fills the title, date and order
 * button and builds a tabbed pager from the eRX page and/or the uploaded image. The loaded
 * DataBean is shared state that the download and proceed-order clicks read with !!, so both rely
 * on the detail call having succeeded first. Downloading hands the image URL to the system
 * DownloadManager and keeps the returned id, so the completion receiver reacts only to that
 * download. Proceeding posts the prescription id to the cart endpoint and opens the cart.
 */
package com.welritor.activity

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.adapter.ViewPagerAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.PrescriptionDetailResponce
import com.welritor.databinding.ActivityPrescriptionDetailBinding
import com.welritor.fragment.PrescriptionImageFragment
import com.welritor.fragment.WebViewFragment
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrescriptionDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Null until a valid detail response arrives; set once in onResponse and then read by setData,
     * onClick and callPlaceOrderFromPrescription.
     */
    private var prescriptionDetailResponce: PrescriptionDetailResponce.DataBean? = null
    private var prescriptionId: String? = null
    /**
     * Compares each completion broadcast's download id with downloadID; a missing extra yields -1,
     * which never matches an id returned by enqueue.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //Fetching the download id received with the broadcast
            val id: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID.equals(id)) {
                // Makes sure a folder named after the app exists on external storage; mkdirs also
                // creates any missing parent folders.
                val dir = File(Environment.getExternalStorageDirectory().toString() + "/" + getActivity().getString(R.string.app_name))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val builder = AlertDialog.Builder(getActivity())
                builder.setMessage("Download is completed. Do you want to Open File Explorer?")
                // Yes opens the system list of downloads; Cancel only dismisses the dialog.
                builder.setPositiveButton(getActivity().getString(android.R.string.yes)) { _, _ ->
                    startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
                }
                builder.setNegativeButton(getActivity().getString(android.R.string.cancel), null)
                builder.create().show()
            }
        }
    }
    /**
     * Stays 0 until the first enqueue and is overwritten by each download tap, so only the latest
     * download's completion brings up the dialog.
     */
    var downloadID: Long = 0
    private var strTitle: String? = ""
    /**
     * Set only when the "from" extra is exactly "notification"; it changes what back does.
     */
    private var isFromNotification: Boolean = false;
    private var strFrom: String? = null

    private lateinit var binding: ActivityPrescriptionDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescriptionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Intent data must be read first because callGetPrescriptionDetail sends prescriptionId,
        // and initView hides the download button before the response can reveal it.
        getIntentData()
        initView()
        setListener()
        callGetPrescriptionDetail()
        // Registered for as long as the activity exists; onDestroy unregisters it.
        registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun setListener() {

        findViewById<View>(R.id.tvBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
               onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(onDownloadComplete)
    }

    override fun onBackPressed() {
        // Opened from a notification: there is no back stack, so go to the home screen
        if (isFromNotification) {
            val intentnew = Intent(getActivity(), HomeActivity::class.java)
            startActivity(intentnew)
            // Finishes this activity and those below it in the task that share its affinity, so
            // back from Home does not return here.
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing or empty title leaves strTitle as "".
            if (bundle.getString("title") != null) {
                if (bundle.getString("title")!!.length > 0) {
                    strTitle = bundle.getString("title")
                }
            }
            if (bundle.getString("from") != null) {
                if (bundle.getString("from")!!.length > 0) {
                    strFrom = bundle.getString("from")
                    // The comparison is case-sensitive, so "Notification" would leave
                    // isFromNotification false.
                    if(strFrom.equals("notification")) {
                        isFromNotification = true
                    }
                }
            }

            // May be null when the extra is absent; the null is then sent as the
            // prescription_group_id value.
            prescriptionId = bundle.getString("id")
        }
    }


    private fun initView() {
        binding.tvFileDownload.setOnClickListener(this)
        binding.tvFileDownload.visibility = View.GONE

        binding.rlSubmit.setOnClickListener(this)
    }

    private fun setData() {
 // Whitespace-only doctor names count as empty: doctorName "  " with prescriptionNumber 57 gives
 // "RxID  : 57".
 val strTitle =
            if (prescriptionDetailResponce!!.doctorName.trim().length > 0) "Doctor : ${prescriptionDetailResponce!!.doctorName}"
            else "RxID  : ${prescriptionDetailResponce!!.prescriptionNumber}"


        binding.tvTitle.setText(strTitle)
        binding.tvDate.setText(prescriptionDetailResponce!!.createdDate)
        // Case-insensitive, so "no" or "NO" shows the proceed button; any other value, including
        // "yes", hides it.
        if (prescriptionDetailResponce!!.isOrderGenerated.equals("no", true)) {
            binding.rlSubmit.visibility = View.VISIBLE
        } else {
            binding.rlSubmit.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {

        when (v.id) {


            R.id.tvFileDownload -> {
                val dir = File(Environment.getExternalStorageDirectory().toString() + "/" + getActivity().getString(R.string.app_name))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val manager =
                    getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The URL is taken as it stands from the response; this button is only made
                // visible once that field is non-empty.
                val downloadUri: Uri = Uri.parse(prescriptionDetailResponce!!.prescriptionImage)
                val request: DownloadManager.Request = DownloadManager.Request(downloadUri)
                // Allows Wi-Fi or mobile data but not roaming; with prescriptionNumber 57 the file
                // is saved to public Downloads as Prescription_57.jpg.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle("Prescription")
                    .setDescription("Downloading...")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "Prescription_" + prescriptionDetailResponce!!.prescriptionNumber + ".jpg"
                    )
                // enqueue returns the id that the completion receiver matches against.
                downloadID = manager.enqueue(request)
                showMessageToast("Download started.")
            }
            R.id.rlSubmit -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_proceed_order")
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "click proceed order")

                // The analytics event is logged before the order request is sent.
                mFirebaseAnalytics.logEvent("screen_prescription", bundle)
                callPlaceOrderFromPrescription()
            }
        }
    }


    private fun callGetPrescriptionDetail() {
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap.putAll(defaultParams())
        hashMap["prescription_group_id"] = prescriptionId

        // The cast is unchecked, so values are passed on as they were stored, including a null id.
        val mCall = ApiClient.getClient().getPrescriptionDetail(hashMap as HashMap<String, String>)

        // Stopped and hidden again in onFailure and after a valid response.
        binding.include.shimmerLayout.startShimmerAnimation()
        mCall.enqueue(RetrofitCallback(getActivity(), object : Callback<PrescriptionDetailResponce> {
            override fun onFailure(call: Call<PrescriptionDetailResponce>, t: Throwable) {
                t.printStackTrace()
                binding.include.shimmerLayout.stopShimmerAnimation()
                binding.include.shimmerLayout.visibility = View.GONE
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }

            override fun onResponse(
                call: Call<PrescriptionDetailResponce>,
                response: Response<PrescriptionDetailResponce>
            ) {
                if (isValidResp(response, true)) {
                    prescriptionDetailResponce = response.body()!!.data
                    setData()
                    val adapter = ViewPagerAdapter(supportFragmentManager)

                    // Tabs are added in order: eRX first, then Uploaded; either, both or neither
                    // may be present.
                    if(prescriptionDetailResponce!!.isDigitallyConverted == "yes")
                        adapter.addFragment(
                            WebViewFragment(prescriptionDetailResponce!!.eprescriptionUrl), "eRX")

                    // The download button is revealed only here, so it stays hidden when there is
                    // no uploaded image.
                    if (prescriptionDetailResponce!!.prescriptionImage.length > 0) {
                        binding.tvFileDownload.visibility = View.VISIBLE
                        adapter.addFragment(PrescriptionImageFragment(prescriptionDetailResponce!!.prescriptionImage), "Uploaded")
                    }

                    binding.viewPager.adapter = adapter

                    // Builds the tabs from the titles given to addFragment.
                    binding.tabLayout.setupWithViewPager(binding.viewPager)


                    binding.include.shimmerLayout.stopShimmerAnimation()
                    binding.include.shimmerLayout.visibility = View.GONE
                }
            }

        }))
    }

    private fun callPlaceOrderFromPrescription() {
        val hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap.putAll(defaultParams())
        // Sends the id from the loaded detail, not the prescriptionId taken from the intent.
        hashMap["id"] = prescriptionDetailResponce!!.id

        val mCall = ApiClient.getClient().callPrescriptionAddToCart(hashMap as HashMap<String, String>)

        // Hidden first thing in both callbacks, whatever the outcome.
        showProgressDialog()
        mCall.enqueue(RetrofitCallback(getActivity(), object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }

            override fun onResponse(
                call: Call<CommonResponse>,
                response: Response<CommonResponse>
            ) {
                hideProgressDialog()
                if (isValidResp(response, true)) {
                    showSuccessToast(response.body()!!.status_message)
                    // The cart opens only after a valid response; this screen stays on the back
                    // stack beneath it.
                    startActivity(Intent(getActivity(), CartActivity::class.java))
                }
            }

        }))
    }
}
