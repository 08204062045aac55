package com.welritor.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.activity.HomeActivity
import com.welritor.adapter.NotificationAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.NotificationListResponse
import com.welritor.databinding.FragmentNotificationBinding
import com.welritor.support.PaginationListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var mParam1: String? = null
    private var mParam2: String? = null
    private var page = 0

    var adapter: NotificationAdapter? = null

    private lateinit var paginationScrollListner: PaginationListener
    private lateinit var binding: FragmentNotificationBinding

    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private var isShowProgressbar = true
    private var fromRefreshMethod = false

    companion object {
        private const val ARG_PARAM1 = "param1"

        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment NotificationFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?): NotificationFragment {
            val fragment = NotificationFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)
        }


    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        binding = FragmentNotificationBinding.inflate(layoutInflater)

        initView()
        // Clears the unread counter as soon as the view is built; onHiddenChanged repeats this
        // when the fragment is shown again.
        callResetNotificationCounter()
        val analytics = FirebaseAnalytics.getInstance(baseActivity)
        analytics.setCurrentScreen(baseActivity, javaClass.simpleName, javaClass.simpleName)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 1. The shimmer is requested only on the first resume;
        // isShowProgressbar is then cleared so later reloads replace data without it.
        if (baseActivity.checkConnectivity()) {
            page = 0
            callGetNotificationList(isShowProgressbar)
            isShowProgressbar = false
        }
    }

    private fun initView() {
        adapter = NotificationAdapter(baseActivity, ArrayList())
        binding.rvNotification.adapter = adapter
        binding.llNodataTag.visibility = View.GONE
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)

        paginationScrollListner = object : PaginationListener(binding.rvNotification.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // Flag is set before the request so further scrolling does not start duplicate
                // page loads; it is cleared in onResponse.
                isLoading = true
                callGetNotificationList(false)
            }
        }

        binding.rvNotification.addOnScrollListener(paginationScrollListner)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("NOTIFICATION", "--->$isVisibleToUser")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callResetNotificationCounter()
        }
    }


    /**
     * Increments page before building the request, so callers reset page to 0 to load the first
     * page; 0 becomes 1. Each later call (from scrolling) asks for the next page.
     */
    fun callGetNotificationList(isShowProgressbar: Boolean) {
        page += 1
        // Only the first page shows a loading indicator: the swipe spinner when triggered by
        // pull-to-refresh, otherwise a four-row shimmer skeleton over the list if requested.
        if (page == 1) {
            if (fromRefreshMethod)
                binding.mSwipeRefreshLayout.isRefreshing = true
            else if (isShowProgressbar)
                skeletonScreen = Skeleton.bind(binding.rvNotification)
                        .adapter(adapter)
                        .load(R.layout.shimmer_notification)
                        .shimmer(true)
                        .count(4)
                        .angle(0)
                        .color(R.color.white)
                        .show()
        }
        // Copies the default params so adding "pageno" does not alter the map the activity
        // returns.
        val params = HashMap(baseActivity.defaultParams())
        params["pageno"] = "" + page

        ApiClient.getClient().getNotificationList(params)
                .enqueue(RetrofitCallback<NotificationListResponse>(baseActivity, object : Callback<NotificationListResponse?> {
                    override fun onResponse(call: Call<NotificationListResponse?>, response: Response<NotificationListResponse?>) {
                        paginationScrollListner.isLoading = false
                        // On page 1 the list is cleared and the adapter re-attached, which also
                        // replaces the skeleton adapter installed by Skeleton.bind.
                        if (page == 1) {
                            adapter!!.clearList()
                            binding.rvNotification.adapter = adapter

                            if (fromRefreshMethod)
                                binding.mSwipeRefreshLayout.isRefreshing = false
                            else if (isShowProgressbar)
                                // Uses the parameter captured for this request, so the skeleton is
                                // hidden only when this same call showed it.
                                skeletonScreen!!.hide()
                            // Reset here so later page loads and onResume do not treat themselves
                            // as a refresh.
                            fromRefreshMethod = false

                        } else adapter?.removeLoading()

                        if (baseActivity.isValidResp(response, true)) {
                            if (response.body()!!.data.results.isNotEmpty()) {

                                adapter!!.addList(response.body()!!.data.results)
                                binding.llNodataTag.visibility = View.GONE
                                // A footer row is added while more pages remain; otherwise the
                                // scroll listener stops requesting. Example: currentPage 2 of
                                // totalPages 3 adds the footer; 3 of 3 marks the last page.
                                if (response.body()!!.data.currentPage < response.body()!!.data.totalPages) adapter!!.addLoading() else paginationScrollListner.isLastPage = true
                                paginationScrollListner.isLoading = false

                            } else {
                                // An empty later page leaves existing rows visible; only an empty
                                // first page shows the no-data message.
                                if (page == 1) {
                                    binding.llNodataTag.visibility = View.VISIBLE
                                    binding.tvNodataTag.text = "No notifications found."
                                }
                            }
                        } else {
                            binding.llNodataTag.visibility = View.VISIBLE
                            binding.tvNodataTag.text = "No notifications found."
                        }
                    }

                    override fun onFailure(call: Call<NotificationListResponse?>, t: Throwable) {
                        t.printStackTrace()

                        // A failed later page steps page back and clears the loading flag, so the
                        // next scroll asks for the failed page again.
                        if (page == 1) {

                            if (fromRefreshMethod)
                                binding.mSwipeRefreshLayout.isRefreshing = false
                            else if (isShowProgressbar)
                                skeletonScreen?.hide()
                            binding.llNodataTag.visibility = View.VISIBLE
                            binding.tvNodataTag.text = "No notifications found."
                        } else {
                            adapter?.removeLoading()
                            page--
                            paginationScrollListner.isLoading = false
                        }

                        baseActivity.showMessageToast(baseActivity.getString(R.string.strSomethingWentwrong))
                    }
                }))
    }


    fun callResetNotificationCounter() {
        val params = HashMap(baseActivity.defaultParams())

        ApiClient.getClient().resetNotificationCounter(params)
                .enqueue(RetrofitCallback<CommonResponse>(baseActivity, object : Callback<CommonResponse?> {
                    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                        val resp = response.body()
                        if (baseActivity.isValidResp(response, false)) {
                            // status_code is compared as a string, ignoring case; only "1" removes
                            // the badge on the host, which must be a HomeActivity.
                            if (resp!!.status_code.equals("1", true))
                                (activity as HomeActivity).removeBadge()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {}
                }))
    }

    override fun onRefresh() {
        // Set even without connectivity, in which case it stays true until the next successful
        // first-page response.
        fromRefreshMethod = true
        if (baseActivity.checkConnectivity()) {
            // Resets paging so callGetNotificationList loads page 1 and replaces the list.
            page = 0
            callGetNotificationList(false)
        }

    }


}
