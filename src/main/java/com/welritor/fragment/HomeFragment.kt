/*
 * Runs the home dashboard: it fills labels from the activity's config data, asks the server for
 * the dashboard, and lets the user shoot or pick a prescription photo, crop it and upload it.
 * Every dashboard load goes through callDashboardApi. The first load shows a shimmer placeholder;
 * later loads from pull-to-refresh or an expired puzzle countdown run silently. The loaded data
 * sits in dashBoardResponce, which setChemistPortion, setPuzzleDetail, setLastOrderDetail and the
 * click handlers read. The prescription path runs requestPermissions, a pick dialog, the camera or
 * gallery, onActivityResult, a CropImage step and then callUploadPrescription. A Timer started by
 * setPuzzleDetail ticks once a second off the main thread and posts view updates back through
 * runOnUiThread.
 */
package com.welritor.fragment

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.CartActivity
import com.welritor.activity.NearestChemistDetailActivity
import com.welritor.activity.NearestChemistListActivity
import com.welritor.activity.OrderDetailActivity
import com.welritor.activity.PuzzleActivity
import com.welritor.activity.SearchActivity
import com.welritor.adapter.RvDashboardChemistListAdapter
import com.welritor.adapter.RvDashboardHealthAdapter
import com.welritor.adapter.RvOfferAdapter
import com.welritor.adapter.SearchCategoryAdapter
import com.welritor.api.ApiClient
import com.welritor.api.ProgressRequestBody
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.DashboardResponse
import com.welritor.databinding.FragmentHomeBinding
import com.welritor.dialog.DialogPickPhotoPrescription
import com.welritor.dialog.RatingReviewDialog
import com.welritor.support.CustomSnapHelper
import com.welritor.support.SnappingRecyclerView
import com.welritor.utils.AddStaticData
import com.welritor.utils.DateUtil
import com.welritor.utils.Other
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import okhttp3.MultipartBody
import org.json.JSONObject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call

/**
 * The fragment is its own click, pull-to-refresh and EasyPermissions callback target. onClick
 * dispatches on the view id, so every view registered with setOnClickListener(this) needs a branch
 * there.
 */
class HomeFragment : BaseFragment(), EasyPermissions.PermissionCallbacks, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Copied from the arguments bundle in onCreate, using the keys that newInstance writes.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    companion object {
        private const val TAG = "HomeFragment"
        private const val speedScroll = 3000

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            HomeFragment().apply {
                // These keys must stay equal to the ones read back in onCreate, or mParam1 and
                // mParam2 come out null.
                arguments = Bundle().apply {
                    putString(com.welritor.fragment.HomeFragment.Companion.ARG_PARAM1, param1)
                    putString(com.welritor.fragment.HomeFragment.Companion.ARG_PARAM2, param2)
                }
            }

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val RC_ALL_APP_PERM = 1005
        private const val REQUEST_PICK = 1002
        private const val CAMERA_REQESTCODE = 1001
    }

    var photoBitmap: Bitmap? = null
    lateinit var binding: FragmentHomeBinding
    /**
     * Dashboard data read by the view setters, the countdown and the click handlers. Most of them
     * dereference it with !!, so those paths assume a load has already filled it.
     */
    var dashBoardResponce: DashboardResponse.DataBean? = null
    var pickPhoto: Boolean = false
    /**
     * Starts true so only the first connected load shows the shimmer. Each call site clears it
     * after loading, so later loads run without the placeholder.
     */
    var isShowProgressbar: Boolean = true
    /**
     * Holds a single countdown. startTimer cancels any previous one before replacing it, so ticks
     * never double up, and onDestroy cancels it.
     */
    private var timer: Timer? = null
    private var puzzleFlag = false
    var adapterSearchCategory: SearchCategoryAdapter? = null
    var adapterOffer: RvOfferAdapter? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set in getImageFromCamera before the camera starts. onActivityResult reads it back because
     * the CAMERA_REQESTCODE result is handled only through this URI, not through the result
     * intent.
     */
    var mImageCaptureUri: Uri? = null // URI of captured image
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(com.welritor.fragment.HomeFragment.Companion.ARG_PARAM1)
            mParam2 = it.getString(com.welritor.fragment.HomeFragment.Companion.ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Views are built, labelled and wired before the first request is sent, so listeners
        // already exist while dashBoardResponce is still null.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        initView()
        setData()
        setListeners()

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        // Reports this screen to Analytics, with the class's simple name as both screen name and
        // screen class.
        mFirebaseAnalytics!!.setCurrentScreen(
            baseActivity, javaClass.simpleName, javaClass
                .simpleName
        )
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Reads puzzle_status from whichever Remote Config values are active now. When it is false
        // the puzzle card is hidden, and nothing here shows it again.
        puzzleFlag = mFirebaseRemoteConfig!!.getBoolean("puzzle_status")
        if (!puzzleFlag) {
            binding.llPuzzle!!.visibility = View.GONE
        }
        // Loads only when connected. The field outlives the view, so a view recreated for the same
        // fragment instance loads without the shimmer.
        if (baseActivity.checkConnectivity()) {
            callDashboardApi(isShowProgressbar)
            isShowProgressbar = false
        }
        return binding.root
    }

    /**
     * Each label comes from the activity's config data and passes through Html.fromHtml, so the
     * texts may carry HTML markup.
     */
    private fun setData() {
        binding.tvDahboardHeaderTitle.text =
                Html.fromHtml(baseActivity.configData().labels.dahboard_header_title)
        binding.tvDahboardHeartbeatTitle.text =
                Html.fromHtml(baseActivity.configData().labels.dahboard_heartbeat_title)
        binding.tvDahboardChemistTopTitle.text =
                Html.fromHtml(baseActivity.configData().labels.dahboard_chemist_top_title)
        binding.tvDahboardArticleTitle.text =
                Html.fromHtml(baseActivity.configData().labels.dahboard_article_title)
        binding.tvDahboardChemistSearchPlaceholder.text =
                Html.fromHtml(baseActivity.configData().labels.dahboard_chemist_search_placeholder)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("Home", "onHiddenChanged=======$hidden")
    }

    override fun onResume() {
        super.onResume()
        Log.e("Home", "onResume**=======")
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Stops the countdown so no further ticks post work for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }


    /**
     * Pull-to-refresh always loads without the shimmer. callDashboardApi also skips the shimmer on
     * its own while isRefreshing is true.
     */
    override fun onRefresh() {
        if (baseActivity.checkConnectivity()) {
            callDashboardApi(false)
            isShowProgressbar = false
        }
    }


    private fun initView() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)



            binding.llUploadProgressbar.visibility = View.GONE;
            binding.ivProgressbarClose.setOnClickListener(this)
            binding.btGoToCart.setOnClickListener(this)

        // The category list snaps with CustomSnapHelper, and its adapter starts with an empty
        // list.
        val snapHelper1 = CustomSnapHelper()
        snapHelper1.attachToRecyclerView(binding.rvSearch)
        adapterSearchCategory = SearchCategoryAdapter(baseActivity, ArrayList())
        // Opens search with the tapped key plus every category as JSON. Unlike the search bar
        // handler, this one dereferences dashBoardResponce with !!.
        adapterSearchCategory!!.setOnSelectListner(object : SearchCategoryAdapter.OnSelectListner {
            override fun onSelect(searchKey: String?) {
                val intent = Intent(
                    baseActivity,
                    SearchActivity::class.java
                ).putExtra("searchKey", searchKey)
                    .putExtra("searchCategories", Gson().toJson(dashBoardResponce!!.healthCareCategories))
                startActivity(intent)
            }
        })
        binding.rvSearch.setAdapter(adapterSearchCategory)

        // LinearSnapHelper settles the offers list so one item is centred after each fling.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvOffer)
        adapterOffer = RvOfferAdapter(baseActivity, ArrayList());
        binding.rvOffer.setAdapter(adapterOffer)
        // The health section uses static items from AddStaticData and does not depend on the
        // dashboard response.
        binding.rvHealthSection.setAdapter(
            RvDashboardHealthAdapter(
                baseActivity,
                AddStaticData.getHealthMenuModelList(baseActivity)
            )
        )

        // When the chemist carousel selects an item, setChemistDetail shows the names at that
        // position.
        binding.rvChemist.enableViewScaling(true)
        binding.rvChemist.setOnViewSelectedListener(object : SnappingRecyclerView.OnViewSelectedListener{
            override fun onSelected(view: View?, position: Int) {
                setChemistDetail(position)
            }
        })

        binding.llPuzzle!!.setOnClickListener(this)

        // The last-order card stays hidden until setLastOrderDetail decides what to show.
        binding.llLastOrder.visibility = View.GONE;
        binding.llOrderStatusDetail.setOnClickListener(this)
        binding.llOrderRatingDetail.setOnClickListener(this)

        binding.llNearestChemist.setOnClickListener(this)
        binding.llPreferredChemistHeader.setOnClickListener(this)

    }

    private fun setListeners() {
        binding.llSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With nothing loaded the list stays empty, so search still opens, with the
                // categories serialised as an empty JSON array.
                val categoryList: ArrayList<Any> = ArrayList<Any>()
                if (dashBoardResponce != null) {
                    categoryList.addAll(dashBoardResponce!!.healthCareCategories)
                }
                val intent = Intent(baseActivity, SearchActivity::class.java)
                intent.putExtra("searchCategories", Gson().toJson(categoryList))
                startActivity(intent)
            }
        })
        binding.llPrescription.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val properties = JSONObject()
                properties.put("location", "dashboard")
                // The upload_prescription event is tracked before the permission check, so it is
                // logged even if permission is then refused.
                baseActivity.mixpanel.track("upload_prescription", properties)
                requestPermissions()
            }
        })

        binding.llPreferredChemist.setOnClickListener(this)


    }


    private fun setChemistDetail(mPos: Int) {
        // The position indexes the same chemistDashboardImages list that setChemistPortion hands
        // to the carousel adapter, so positions line up one to one.
        val chemistDashboardImage = dashBoardResponce!!.chemistDashboardImages[mPos]
        binding.tvPharmacistName.setText(chemistDashboardImage.pharmacistName);
        binding.tvPharmacyName.setText(chemistDashboardImage.pharmacyName);
    }


    /**
     * Starts the camera with an output location. The result returns to onActivityResult under
     * CAMERA_REQESTCODE.
     */
    private fun getImageFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The millisecond timestamp in the name keeps each capture's file name distinct.
        val fileName = "evital_UploadPhoto_" + System.currentTimeMillis().toString() + ".jpg"
        // The photo is stored under DCIM in the app's own external files area.
        val photo = File(baseActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM), fileName)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mImageCaptureUri = FileProvider.getUriForFile(
                baseActivity,
                "com.welritor.provider", photo
            )
        } else {
            mImageCaptureUri = Uri.fromFile(photo)
        }

        // tell camera where to store the resulting picture
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
        intent.putExtra("return-data", true)
        // start camera, and wait for it to finish
        startActivityForResult(intent, CAMERA_REQESTCODE)
    }


    /**
     * The isShowProgressbar parameter shadows the field of the same name, so callers pass the
     * field's value and then clear the field themselves.
     */
    private fun callDashboardApi(isShowProgressbar: Boolean) {
        // The shimmer shows only for a load that asked for it and is not a swipe refresh. For
        // example, onRefresh passes false and the countdown expiry passes the already cleared
        // field, so both skip it.
        if (!binding.mSwipeRefreshLayout.isRefreshing && isShowProgressbar) {
            binding.shimmerHide.visibility = View.GONE
            binding.include.shimmerLayout.visibility = View.VISIBLE
        binding.include.shimmerLayout.startShimmerAnimation()
        }

        val requst: MutableMap<String, String> = HashMap()
        requst.putAll(baseActivity.defaultParams())
        val client = ApiClient.getClient()
        // The cast succeeds because requst was created as a HashMap. The response goes to
        // DashboardApiCallback, wrapped in RetrofitCallback, along with the same flag.
        val call: Call<DashboardResponse> = client.dashboardApi(requst as HashMap<String, String>)
        call.enqueue(
            RetrofitCallback<DashboardResponse>(
                baseActivity, DashboardApiCallback(this, isShowProgressbar)
            )
        )
    }


    /**
     * Shows either the preferred pharmacy from config data, with its photos and today's opening
     * state, or, when none is set, the nearby-chemist carousel from dashBoardResponce.
     */
    fun setChemistPortion() {
        val preferredPharmacyDetails = baseActivity.configData().preferredPharmacyDetails
        if (preferredPharmacyDetails != null) {
            binding.llPreferredChemistHeader.visibility = View.VISIBLE
            binding.tvDahboardHeaderTitle.visibility = View.GONE
            binding.tvDahboardHeaderTitleChemistName.text = preferredPharmacyDetails.pharmacyName
            binding.llNearByChemist.visibility = View.GONE
            binding.llPreferredChemist.visibility = View.VISIBLE
            binding.tvPreferedPharmacyName.text = preferredPharmacyDetails.pharmacyName
            Glide.with(baseActivity).load(preferredPharmacyDetails.shopProfilePicture)
                .placeholder(R.drawable.store_placeholder)
                .error(R.drawable.store_placeholder)
                .centerCrop().into(binding.ivPreferedMedical)
            Glide.with(baseActivity).load(preferredPharmacyDetails.profilePicture)
                .placeholder(R.drawable.placeholder_user)
                .error(R.drawable.placeholder_user)
                .centerCrop().into(binding.ivPreferedPharmacistPhoto)
            // This is the full weekday name in the device locale, e.g. Monday. It is matched
            // against each timing's days ignoring case, so the timing data must use the same
            // language.
            val currentDay = Calendar.getInstance().getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG,
                Locale.getDefault()
            )
            // Any value other than exactly yes, including a different letter case, goes down the
            // timing path.
            if (!preferredPharmacyDetails.fulldayWorking.equals("yes")) {
                val chemistShopTimings = preferredPharmacyDetails.chemistShopTiming
                val todayShopTimings =
                    chemistShopTimings.firstOrNull { it.days.equals(currentDay, true) }
                // If there is no entry for today, or today's entry is not open, the closed label
                // shows instead.
                if (todayShopTimings != null && todayShopTimings.open == "yes") {
                    val currentHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    val startTime = todayShopTimings.starttime
                    val endTime = todayShopTimings.endtime
                    // Only the hour before the colon is parsed. Times must look like HH:mm, and a
                    // non-numeric hour throws NumberFormatException.
                    val startTimeHour = startTime.split(":")[0].toInt()
                    val endTimeHour = endTime.split(":")[0].toInt()
                    binding.tvShopClosed.visibility = View.GONE
                    binding.tvShopTime.visibility = View.VISIBLE
                    // An end hour after the start hour is a same-day window, e.g. 09:00 to 21:00.
                    // Before opening the text reads will open at 09:00 AM, during it reads is open
                    // till 09:00 PM, and afterwards the closed label shows. Times are reformatted
                    // from the HH:mm pattern to hh:mm aa.
                    if (endTimeHour > startTimeHour) {
                        if (DateUtil.isFutureTime(startTime)) {
                            binding.tvShopTime.text =
                                "will open at " + DateUtil.changeDateFormate(
                                    todayShopTimings.starttime.toString(),
                                    "HH:mm",
                                    "hh:mm aa"
                                )
                        } else if (DateUtil.isFutureTime(endTime)) {
                            // Reached once the start time is no longer reported as future, so the
                            // shop counts as open until the end time passes.
                            binding.tvShopTime.text =
                                "is open till " + DateUtil.changeDateFormate(
                                    todayShopTimings.endtime.toString(),
                                    "HH:mm",
                                    "hh:mm aa"
                                )
                        } else {
                            binding.tvShopClosed.visibility = View.VISIBLE
                            binding.tvShopTime.visibility = View.GONE
                        }
                    } else {
                        // Otherwise the window is treated as crossing midnight, e.g. 20:00 to
                        // 02:00, and is judged by the current hour. At 01:xx this branch gives is
                        // open till 02:00 AM.
                        if (currentHours < startTimeHour && (currentHours < endTimeHour || (currentHours == endTimeHour && DateUtil.isFutureTime(endTime)))) {
                            binding.tvShopTime.text =
                                "is open till " + DateUtil.changeDateFormate(
                                    todayShopTimings.endtime.toString(),
                                    "HH:mm",
                                    "hh:mm aa"
                                )
                        } else if ((currentHours > startTimeHour || (currentHours == startTimeHour && !DateUtil.isFutureTime(startTime))) && currentHours > endTimeHour) {
                            // At 22:xx the hour is past both start and end, so tomorrow is
                            // appended: is open till 02:00 AM tomorrow.
                            binding.tvShopTime.text =
                                "is open till " + DateUtil.changeDateFormate(
                                    todayShopTimings.endtime.toString(),
                                    "HH:mm",
                                    "hh:mm aa"
                                ) + " tomorrow"
                        } else if (currentHours <= startTimeHour && currentHours >= endTimeHour) {
                            // At 10:xx the hour lies between end and start, giving will open at
                            // 08:00 PM. If none of the three branches matches, the text already in
                            // the view stays.
                            binding.tvShopTime.text =
                                "will open at " + DateUtil.changeDateFormate(
                                    todayShopTimings.starttime.toString(),
                                    "HH:mm",
                                    "hh:mm aa"
                                )
                        }
                    }
                } else {
                    binding.tvShopClosed.visibility = View.VISIBLE
                    binding.tvShopTime.visibility = View.GONE
                }
            } else {
                binding.tvShopClosed.visibility = View.GONE
                binding.tvShopTime.visibility = View.VISIBLE
                // Full-day shops skip the timing checks entirely.
                binding.tvShopTime.text = "Store open by 24x7"
            }
        } else {
            binding.llPreferredChemistHeader.visibility = View.GONE
            binding.tvDahboardHeaderTitle.visibility = View.VISIBLE
            binding.llNearByChemist.visibility = View.VISIBLE
            binding.llPreferredChemist.visibility = View.GONE

            // This branch needs dashBoardResponce loaded. The first chemist's names are set
            // directly below, so the labels are filled without waiting for a selection event.
            val adapter = RvDashboardChemistListAdapter(
                baseActivity,
                dashBoardResponce!!.chemistDashboardImages
            )
            binding.rvChemist.setAdapter(adapter)
            if(dashBoardResponce!!.chemistDashboardImages != null){
                if(dashBoardResponce!!.chemistDashboardImages.size > 0){
                    val chemistDashboardImage = dashBoardResponce!!.chemistDashboardImages[0]
                    binding.tvPharmacistName.setText(chemistDashboardImage.pharmacistName);
                    binding.tvPharmacyName.setText(chemistDashboardImage.pharmacyName);

                }
            }

        }
    }

    /**
     * Fills the puzzle card from puzzleResult and the config labels. The countdown starts only
     * when contestDateTime is non-null and non-empty; otherwise the timer text is hidden.
     */
    fun setPuzzleDetail() {
        binding.tvPuzzleHeader.setText(dashBoardResponce!!.puzzleResult.dahboardPuzzleHeader)
        binding.tvPuzzleTitle.setText(baseActivity.configData().labels.dahboard_puzzle_title)
        binding.tvPuzzleSubTitle.setText(baseActivity.configData().labels.dahboard_puzzle_subtitle)
        Glide.with(baseActivity).load(dashBoardResponce!!.puzzleResult.puzzleBannerPic)
            .into(binding.ivPuzzleImg)
        if(dashBoardResponce!!.puzzleResult.contestDateTime==null || dashBoardResponce!!.puzzleResult.contestDateTime.isEmpty()){
            binding.tvPuzzleTimer.visibility = View.GONE
        }else{
            binding.tvPuzzleTimer.visibility = View.VISIBLE
            startTimer()
        }
    }

    /**
     * Replacing any running timer means repeated calls leave exactly one ticking task. The first
     * tick runs at once, then every 1000 ms on the Timer's own thread.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = null
        timer = Timer()
        timer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    updateTime()
                }
            },
            0,
            1000
        )
    }

    private fun updateTime() {
        // Both stamps are parsed from yyyy-MM-dd HH:mm:ss strings on every tick. Because of the
        // !!, an unparsable value throws on the timer thread.
        val serverDateTimeStamp: Long = DateUtil.stringDateToDateObject(dashBoardResponce!!.puzzleResult.serverDateTime, "yyyy-MM-dd HH:mm:ss")!!.time
        val contestDateTimeStamp: Long = DateUtil.stringDateToDateObject(dashBoardResponce!!.puzzleResult.contestDateTime, "yyyy-MM-dd HH:mm:ss")!!.time
        // The countdown is measured from server time rather than the device clock. For example,
        // server 10:00:00 and contest 10:05:00 give a 300000 ms gap, which
        // Other.formatTimeRemaining formats.
        if(contestDateTimeStamp > serverDateTimeStamp) {
            baseActivity.runOnUiThread(
                Runnable { binding.tvPuzzleTimer.setText(Other.formatTimeRemaining(serverDateTimeStamp, contestDateTimeStamp)) }
            )
        }else{
            // Once the contest time is reached, the timer stops and, if connected, the dashboard
            // reloads. Both steps run on the UI thread because they touch views.
            baseActivity.runOnUiThread(
                Runnable {
                    timer?.cancel()
                    if (baseActivity.checkConnectivity()) {
                        callDashboardApi(isShowProgressbar)
                        isShowProgressbar = false
                    }
                }
            )
        }
        // Runs in both branches and advances the stored server time by 1000 ms per tick, so the
        // next tick sees it moving forward even though the device clock is never read.
        dashBoardResponce!!.puzzleResult.serverDateTime = DateUtil.dateFromMilisec(serverDateTimeStamp+1000)
    }

    /**
     * The card is hidden only when there is neither an order nor rating details. Otherwise the
     * status row follows orderdetails and the rating row follows rateOnLastOrder. For example,
     * with no order and rateOnLastOrder not yes, the card is first shown and then hidden again,
     * since neither row would be visible.
     */
    fun setLastOrderDetail(orderdetails: DashboardResponse.DataBean.OrderdetailsBean?){
        if (orderdetails == null && dashBoardResponce!!.ratingDetails == null) {
            binding.llLastOrder.visibility = View.GONE
            return
        }
        binding.llLastOrder.visibility = View.VISIBLE
        if (orderdetails != null) {
            binding.llOrderStatusDetail.visibility = View.VISIBLE
            binding.tvOrderStatus.text = orderdetails.orderStatusDisplay
            binding.tvOrderMedicine.text = orderdetails.orderDescription
        } else {
            binding.llOrderStatusDetail.visibility = View.GONE
        }
        if (dashBoardResponce!!.ratingDetails != null) {
            if (dashBoardResponce!!.ratingDetails.rateOnLastOrder == "yes") {
                binding.llOrderRatingDetail.visibility = View.VISIBLE
            } else {
                binding.llOrderRatingDetail.visibility = View.GONE
                if (orderdetails == null) {
                    binding.llLastOrder.visibility = View.GONE
                }
            }
        } else {
            binding.llOrderRatingDetail.visibility = View.GONE
        }
    }

    /**
     * Shows Processing... in the upload panel, then sends the image as a multipart request with
     * the activity's default part parameters. ProgressRequestBody wraps the file with an
     * UploadPrescriptionFileBody, the response goes to UploadPrescriptionCallback, and both
     * receive this fragment.
     */
    fun callUploadPrescription(selectedImageUri: Uri) {
        binding.llUploadProgressbar.visibility = View.VISIBLE
        binding.llUploadCompleted.visibility = View.GONE
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvProgress.text = "Processing..."

        val requestParams: HashMap<String, okhttp3.RequestBody> = HashMap()
        requestParams.putAll(baseActivity.defaultParamsWithPart())
        val client = ApiClient.getClient()

        // The File is built from the URI's path component, so this expects the crop result to
        // point at a local file.
        val file = File(selectedImageUri.path)
        val prescriptionFile = ProgressRequestBody(
            file,
            UploadPrescriptionFileBody(this)
        )
        // The server sees the field prescription_image with the file name prescription.jpg,
        // whatever the real file is called.
        val mPart = MultipartBody.Part.createFormData(
            "prescription_image",
            "prescription.jpg",
            prescriptionFile
        )
        val call = client.setUploadPrescription(mPart, requestParams)
        call.enqueue(
            RetrofitCallback(
                baseActivity,
                UploadPrescriptionCallback(this)
            )
        )
    }


    /**
     * Chains the prescription flow: gallery and camera results both go to the cropper, and only
     * the crop result triggers the upload, and only when connected. Results that are not RESULT_OK
     * are ignored for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared on every result, whatever the code or outcome.
        pickPhoto = false
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                // A successful gallery pick must carry a data URI, or data!! throws.
                beginCrop(data!!.data)
            } else if (requestCode == CAMERA_REQESTCODE)
                // The camera result is read from the URI chosen before launch, not from the
                // intent.
                beginCrop(mImageCaptureUri)
            else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result: CropImage.ActivityResult = CropImage.getActivityResult(data)
                if (result.getUri() != null && baseActivity.checkConnectivity()) {
                    callUploadPrescription(result.getUri())
                }
            }
        }
    }

    private fun beginCrop(source: Uri?) {
        // The cropper reports back to this fragment's onActivityResult under CropImage's request
        // code. context!! requires the fragment to be attached.
        CropImage.activity(source).start(context!!, this)
    }


    /**
     * EasyPermissions calls this method again once all permissions for RC_ALL_APP_PERM are
     * granted, so granting at the system prompt opens the photo dialog without another tap.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        // All four must be held before the dialog opens. INTERNET is a normal permission, so the
        // prompt concerns the camera and storage.
        val perms = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(baseActivity, *perms)) {
            val pickPhotoDialog = DialogPickPhotoPrescription(baseActivity)
            pickPhotoDialog.setOnSelectListener(object : DialogPickPhotoPrescription.OnSelectListener {
                override fun onCameraSelect() {
                    getImageFromCamera()
                }

                override fun onGallerySelect() {
                    // Picks an image of any type, and the result returns under REQUEST_PICK.
                    val pickImageIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    startActivityForResult(pickImageIntent, REQUEST_PICK)
                }
            })
            pickPhotoDialog.show()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_text),
                RC_ALL_APP_PERM,
                *perms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions drives both the callbacks below and the
        // @AfterPermissionGranted re-entry.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size)

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only after a permanent denial. It points to the app settings and uses
            // RC_ALL_APP_PERM as its request code.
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


    override fun onClick(v: View) {
        when (v.getId()) {
            // Closing the upload panel and going to the cart both hide the progress and completed
            // views.
            R.id.ivProgressbarClose -> {
                binding.llUploadCompleted.visibility = View.GONE
                binding.llUploadProgressbar.visibility = View.GONE
            }
            R.id.btGoToCart -> {
                binding.llUploadProgressbar.visibility = View.GONE
                binding.llUploadCompleted.visibility = View.GONE
                startActivity(Intent(baseActivity, CartActivity::class.java))
            }
            R.id.llPuzzle -> startActivity(Intent(baseActivity, PuzzleActivity::class.java))
            R.id.llNearestChemist -> {
                val intent = Intent(baseActivity, NearestChemistListActivity::class.java)
                // Does nothing until the dashboard has loaded. The title falls back to a fixed
                // hint when the server sends no placeholder.
                if(dashBoardResponce == null)return;
                intent.putExtra("title", dashBoardResponce!!.searchPharmacyPlaceholder ?: "Pharmacy or Area name")
                startActivity(intent)
            }
            // Opens the rating dialog for the last order. After a rating is submitted, the whole
            // card hides if there is no order to show, otherwise only the rating row, which
            // matches setLastOrderDetail's rules.
            R.id.llOrderRatingDetail -> {
                val ratingReviewDialog = RatingReviewDialog(
                    baseActivity, dashBoardResponce!!.ratingDetails.orderId,
                    dashBoardResponce!!.ratingDetails.pharmacyName, "0", ""
                )
                ratingReviewDialog.setOnEventListener(object :
                    RatingReviewDialog.OnEventListener {
                    override fun onUpdateRating(
                        rating: String,
                        review: String
                    ) {
                        if (dashBoardResponce!!.orderdetails == null) {
                            binding.llLastOrder.visibility = View.GONE
                        } else {
                            binding.llOrderRatingDetail.visibility = View.GONE
                        }
                    }
                })
                ratingReviewDialog.show()
            }
            R.id.llOrderStatusDetail -> {
                // setLastOrderDetail makes the status row visible only when orderdetails is
                // non-null. The from extra is set to notification.
                val orderId = dashBoardResponce!!.orderdetails.id
                val intent = Intent(baseActivity, OrderDetailActivity::class.java)
                intent.putExtra("from", "notification")
                intent.putExtra("id", orderId)
                startActivity(intent)

            }
            // The preferred-chemist card and header both open that pharmacy's detail.
            // preferredPharmacyDetails is read again from config here, and setChemistPortion shows
            // these views only when it is non-null.
            R.id.llPreferredChemist, R.id.llPreferredChemistHeader -> {
                val preferredPharmacyDetails = baseActivity.configData().preferredPharmacyDetails
                val intent = Intent(baseActivity, NearestChemistDetailActivity::class.java)
                intent.putExtra("chemist_id", preferredPharmacyDetails.id)
                baseActivity.startActivity(intent)
            }
        }
    }
}
