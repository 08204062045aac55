/*
 * Shows a patient's orders as a paged list loaded from the order API, with a shimmer skeleton over
 * the first load and an empty-state panel when nothing comes back. The patient comes from the
 * launching intent, or from stored preferences when that is missing. Each onResume resets paging
 * and reloads from page 1; after that a scroll listener asks for each further page. The page
 * counter is shared between the request method and its callbacks, which read it to decide whether
 * to replace the list or extend it.
 */
package com.welritor.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.RvOrderListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.MyOrderListResponse
import com.welritor.databinding.ActivityMyOderBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyOrderListActivity: BaseActivity(){

    private lateinit var binding: ActivityMyOderBinding

    /**
     * Placeholder of four shimmer rows over the list; it is hidden after the first page's reply
     * only when that request asked for it.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private var adapter: RvOrderListAdapter? = null
    /**
     * Number of the page most recently requested; 0 means none yet. It is raised before each
     * request, so the first request sends page 1, and it is lowered again when a later page fails.
     */
    private var page = 0
    private var selectedPatientId: String? = null
    /**
     * True only until the first onResume finishes, so the skeleton covers only the first load;
     * later resumes and scroll loads reload silently.
     */
    var isShowProgressbar = true

    private lateinit var paginationScrollListner: PaginationListener
    private var stRelation: String? = null
    private var strName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()

        // Bound after initView because it needs the adapter that initView creates.
        skeletonScreen = Skeleton.bind(binding.rvOrderList).adapter(adapter)
            .load(R.layout.shimmer_my_order).shimmer(true).count(4).angle(0)
            .color(R.color.white).show()
    }

    override fun onResume() {
        super.onResume()

        // Starting again from page 0 with the last-page flag cleared makes every resume reload
        // page 1, which replaces the old rows in onResponse.
        page = 0
        paginationScrollListner.setLastPage(false)
        callGetMyOrderList(isShowProgressbar)
        isShowProgressbar = false
    }

    private fun getIntentData() {
        selectedPatientId = intent.getStringExtra("id")
        // A missing or empty "id" extra both fall back to the stored "patient_id".
        if (selectedPatientId != null && selectedPatientId!!.isEmpty())
            selectedPatientId = SharedPref.getPrefString(activity, "patient_id")
        else if (selectedPatientId == null)
            selectedPatientId = SharedPref.getPrefString(activity, "patient_id")

        stRelation = intent.getStringExtra("relation")
        strName = intent.getStringExtra("name")

    }

    private fun initView() {
        // The name is used only when a relation is given and is not "self" in any case; relation
        // "Father" with name "X" gives "X's Orders".
        if (stRelation != null && !stRelation.equals("self", ignoreCase = true)) {
            findViewByToolbar("$strName's Orders")
        } else {
            findViewByToolbar("My Orders")
        }

        adapter = RvOrderListAdapter(activity, ArrayList())
        binding.rvOrderList.adapter = adapter
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager. The
        // listener keeps its own loading and last-page flags; loadMoreItems sets loading before
        // requesting, and the response or failure callback clears it.
        paginationScrollListner = object : PaginationListener(binding.rvOrderList.layoutManager as LinearLayoutManager) {
            private var isLastPage = false
            private var isLoading = false
            override fun loadMoreItems() {
                isLoading = true
                // Passes the field, which is already false after the first resume, so later pages
                // never show the skeleton.
                callGetMyOrderList(isShowProgressbar)
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun setLastPage(lastPage: Boolean) {
                isLastPage = lastPage
            }

            override fun setLoading(loading: Boolean) {
                isLoading = loading
            }
        }
        binding.rvOrderList.addOnScrollListener(paginationScrollListner)

        // The empty-state panel stays hidden until a first page comes back with no results.
        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = StringUtil.getHtmlText("&#xf290;")
        binding.includeNoData.tvNoData.text = "Waiting for your first order"
    }

    fun callGetMyOrderList(isShowProgressbar: Boolean) {
        // Pre-increment: right after a reset this makes page 1, the only page that may show the
        // skeleton.
        if (++page == 1 && isShowProgressbar) skeletonScreen!!.show()
        // A new HashMap is filled from the defaults, so the extra keys do not go into the map that
        // defaultParams returned.
        val params: MutableMap<String?, String?> = HashMap(defaultParams())
        params["patient_id"] = selectedPatientId
        params["pageno"] = "" + page
        ApiClient.getClient().apiMyOrder(params as HashMap<String, String>).enqueue(
            RetrofitCallback(
                activity,
                object : Callback<MyOrderListResponse?> {
                    override fun onResponse(call: Call<MyOrderListResponse?>, response: Response<MyOrderListResponse?>) {
                        // Inside the callback isShowProgressbar is the method's parameter, not the
                        // field. A page 1 reply clears the old rows first; a later page instead
                        // removes the loading row that was added after the previous page.
                        if (page == 1) {
                            adapter!!.clearList()
                            binding.rvOrderList.adapter = adapter
                            if (isShowProgressbar) skeletonScreen!!.hide()
                        } else adapter!!.removeLoading()

                        if (isValidResp(response, true)) {
                            val resp = response.body()!!
                            // Results shown with the list visible; no results on page 1 shows the
                            // empty-state panel, while no results on a later page leaves the list
                            // as it is.
                            if (resp.data.results!!.isNotEmpty()) {
                                binding.includeNoData.rlNoData.visibility = View.GONE
                                binding.rvOrderList.visibility = View.VISIBLE
                                adapter!!.addList(resp.data.results!!)
                                // Another loading row is appended only while pages remain.
                                // Otherwise pagination stops until the next resume resets the
                                // last-page flag.
                                if (response.body()!!.data.currentPage < response.body()!!.data.totalPages)
                                    adapter!!.addLoading()
                                else
                                    paginationScrollListner.setLastPage(true)
                                // Clearing the flag lets the scroll listener ask for the next
                                // page.
                                paginationScrollListner.setLoading(false)
                            } else if (page == 1) {
                                binding.includeNoData.rlNoData.visibility = View.VISIBLE
                                binding.rvOrderList.visibility = View.GONE
                            }
                        }
                    }

                    override fun onFailure(call: Call<MyOrderListResponse?>, t: Throwable) {
                        t.printStackTrace()
                        // A failed first page keeps page at 1; a failed later page steps back, so
                        // that page 3 failing leaves 2 and the next scroll asks for 3 again.
                        if (page == 1) {
                            if (isShowProgressbar) skeletonScreen!!.hide()
                        } else {
                            adapter!!.removeLoading()
                            page--
                        }
                        paginationScrollListner.setLoading(false)
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

}
