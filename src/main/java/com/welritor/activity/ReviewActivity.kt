/*
 * Shows the user's reviews as a paged list loaded from the server. onCreate reads the launch
 * extras, sets up the list with an empty adapter and a scroll listener, then asks for the first
 * page if the device is online. Each request raises the page counter. A reply for page 1 clears
 * the list and removes the skeleton; a reply for a later page removes the loading row.
 * PaginationListener's isLoading and isLastPage flags decide when more pages are fetched. Opened
 * from a notification, back goes to HomeActivity instead of the previous screen.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.ReviewAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.ReviewListResp
import com.welritor.databinding.ActivityReviewBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Review activity to display the records
 * from server to the UI
 */
class ReviewActivity : BaseActivity() {
    private lateinit var binding: ActivityReviewBinding
    private var strFrom: String = ""
    /**
     * Set only when the "from" extra is exactly "notification", and read by onBackPressed.
     */
    private var isFromNotification: Boolean = false
    private lateinit var paginationScrollListner: PaginationListener
    /**
     * Number of the last page asked for; it starts at 0, so the first request sends pageno 1.
     */
    private var page = 0
    private var adapter: ReviewAdapter? = null
    /**
     * Assigned only when a request asks for the progress view, which onCreate does for page 1.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * call when activity launched.
     * @param savedInstanceState
     * use for initialization of method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()

        // When offline no request is made, so the list stays empty and the no-data panel stays
        // hidden.
        if (checkConnectivity()) {
            callGetReviewList(true)
        }
    }
    /**
     * Override because that use to handle when user perform click on back
     * button of mobile.
     */
    override fun onBackPressed() {
        // Starts HomeActivity, then finishAffinity finishes this activity and those below it in
        // the task that share its affinity.
        if (isFromNotification) {
            val intent = Intent(activity, HomeActivity::class.java)
            startActivity(intent)
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Get data from the intent passed what already
     * fetched from intent.
     */
    private fun getIntentData() {
        if (intent.extras != null) {
            // The extra is copied only when present and non-empty, so strFrom otherwise keeps its
            // empty default.
            if (!TextUtils.isEmpty(intent.extras!!.getString("from"))) {
                strFrom = intent.extras!!.getString("from")!!
                if (strFrom == "notification") {
                    isFromNotification = true
                }
            }
        }
    }
    /**
     * initialize all the view at start time
     * UI design.
     */
    private fun initView() {
        findViewByToolbar(getString(R.string.title_my_review))
        // The toolbar back view calls onBackPressed, so the notification rule applies to it as
        // well.
        findViewById<View>(R.id.tvBack).setOnClickListener { onBackPressed() }

        // Stays hidden until a valid reply comes back with no results.
        binding.includeData.rlNoData.visibility = View.GONE
        // StringUtil turns the HTML character reference into the icon text shown in the empty
        // state.
        binding.includeData.ivNoData.text =
            StringUtil.getHtmlText("&#xf005;")
        binding.includeData.tvNoData.text = "You haven't rated any Chemist yet."


        adapter = ReviewAdapter(activity, ArrayList())
        binding.rvReviewList.adapter = adapter


        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager. Setting
        // isLoading before the request marks a load in progress, and every reply path below clears
        // it again.
        paginationScrollListner = object : PaginationListener(binding.rvReviewList.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                isLoading = true
                // Later pages skip the skeleton; the loading row added by the previous reply shows
                // progress instead.
                callGetReviewList(false)
            }
        }



        binding.rvReviewList.addOnScrollListener(paginationScrollListner)
    }
    /**
     * get the list of records according to the
     * page number
     */

    fun callGetReviewList(isShowProgressbar: Boolean) {
        // Advances before the request; a failed or invalid reply steps it back, so the next call
        // asks for the same page again.
        page++
        val params: MutableMap<String, String> =
            HashMap(defaultParams())
        params["pageno"] = page.toString() + ""

        val tokenApi: Call<ReviewListResp> =
            ApiClient.getClient()
                .getReviewList(
                   params as HashMap<String, String>
                )
        // The skeleton covers the list with four shimmer rows and is kept so the page-1 reply can
        // hide it.
        if (isShowProgressbar)
            skeletonScreen = Skeleton.bind(binding.rvReviewList)
                .adapter(adapter)
                .load(R.layout.shimmer_row_review)
                .shimmer(true)
                .count(4)
                .angle(0)
                .color(R.color.white)
                .show()

        tokenApi.enqueue(RetrofitCallback(activity,
            object : Callback<ReviewListResp?> {
                override fun onResponse(
                    call: Call<ReviewListResp?>,
                    response: Response<ReviewListResp?>
                ) {
                    // For page 1, old items are cleared, the adapter is set again and the skeleton
                    // is hidden. For later pages, the loading row added by the previous reply is
                    // removed.
                    if (page == 1) {
                        adapter?.clearList()
                        binding.rvReviewList.adapter = adapter
                        skeletonScreen?.hide()
                    } else {
                        adapter?.removeLoading()
                    }
                    if (isValidResp(response, true)) {
                        if ((response.body()!!).data.results.isNotEmpty()) {
                            binding.includeData.rlNoData.visibility = View.GONE


                            adapter?.addList(response.body()!!.data.results)

                            // For example, currentPage 2 of totalPages 3 adds a loading row so
                            // page 3 can be fetched; at 3 of 3 isLastPage is set, which stops
                            // further loads.
                            if (response.body()!!.data.currentPage < response.body()!!.data.totalPages) {
                                adapter?.addLoading()
                            } else {
                                paginationScrollListner.isLastPage = true
                            }
                            paginationScrollListner.isLoading = false
                        } else {
                            // Any page that returns no results shows the no-data panel.
                            binding.includeData.rlNoData.visibility = View.VISIBLE
                        }
                    } else {
                        page--
                        paginationScrollListner.isLoading = false
                    }
                }

                override fun onFailure(call: Call<ReviewListResp?>, t: Throwable) {
                    t.printStackTrace()

                    // Uses the same split as onResponse, so neither the skeleton nor the loading
                    // row stays on screen after a failure.
                    if (page == 1) {
                        skeletonScreen?.hide()
                    } else {
                        adapter?.removeLoading()
                    }

                    showMessageToast(getString(R.string.strSomethingWentwrong))
                    page--
                    paginationScrollListner.isLoading = false
                }
            }))
    }
}
