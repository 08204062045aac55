/*
 * Shows a paged, swipe-refreshable list of a patient's upcoming consultations, and opens a detail
 * screen when a row is picked. onViewCreated sets up the adapter and the refresh and scroll
 * listeners, then binds a shimmer placeholder over the list. onResume and swipe-refresh reset page
 * to 0 and request page 1, while scrolling requests the next page. Each request increments page
 * first, and the response handler uses page == 1 to decide whether to replace the list or extend
 * it. isLoading and isLastPage are shared with the scroll listener, and isApiCalledFirstTime
 * limits the skeleton to the first load.
 */
package com.welritor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.activity.ConsultationDetailActivity
import com.welritor.activity.ConsultationListActivity
import com.welritor.adapter.RvConsultationListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.PatientConsultationListResp
import com.welritor.databinding.FragmentUpcommingConsultationBinding
import com.welritor.support.PaginationListener

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpcommingConsultationFragment : BaseFragment() {
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var isLoading = false
    private var isLastPage = false
    /**
     * Holds the last page number requested, where 0 means a reset; callGetPatientConsultationList
     * increments it before building the request.
     */
    private var page = 0
    private lateinit var binding: FragmentUpcommingConsultationBinding
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    /**
     * Stays true until the first response or failure arrives; while it is true, page-1 loads show
     * and hide the skeleton.
     */
    private var isApiCalledFirstTime = true
    private lateinit var adapter: RvConsultationListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments?.getString(ARG_PARAM1)
            mParam2 = arguments?.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUpcommingConsultationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before setData, because setData binds the skeleton to the adapter that
        // initView creates.
        initView();
        setData();
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the fragment, so each resume reloads from page 1 and
        // replaces the list; nothing is fetched when there is no connection.
        if (baseActivity.checkConnectivity()) {
            page = 0
            callGetPatientConsultationList()
        }
    }

    private fun setData() {
              // Shows four shimmer rows in place of the list straight away; the first response or
              // failure hides them.
              skeletonScreen = Skeleton.bind(binding.rvConsultation)
                .adapter(adapter)
                .load(R.layout.shimmer_row_prescription)
                .shimmer(true)
                .count(4)
                .angle(0)
                .color(R.color.white)
                .show()
    }

    private fun initView() {
        binding.mSwipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (baseActivity.checkConnectivity()) {
                    page = 0
                    callGetPatientConsultationList()
                }
            }
        })
        binding.mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark)
        adapter = RvConsultationListAdapter(baseActivity, mutableListOf<PatientConsultationListResp.DataBean.ItemsBean>())
        adapter.setOnSelectListner(object : RvConsultationListAdapter.OnSelectListner {
            override fun onSelect(str: String) {
                val intent = Intent(activity, ConsultationDetailActivity::class.java)
                intent.putExtra("consultation_id", str)
                intent.putExtra("consultation_type", "upcoming")
                // The host must be ConsultationListActivity, or these casts throw
                // ClassCastException; the patient id, relation and name are read from it.
                intent.putExtra("id", (activity as ConsultationListActivity).selectedPatientId )
                intent.putExtra("relation", (activity as ConsultationListActivity).stRelation)
                intent.putExtra("name", (activity as ConsultationListActivity).strName)
                baseActivity.startActivity(intent)
            }

        })
        binding.rvConsultation.adapter = adapter
        // The cast requires the RecyclerView to already have a LinearLayoutManager when initView
        // runs.
        binding.rvConsultation.addOnScrollListener(object : PaginationListener(binding.rvConsultation.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The listener reads and writes this fragment's isLoading and isLastPage through
                // these overrides, so it sees the same flags the response handler updates.
                setLoading(true)
                callGetPatientConsultationList()
            }

            override fun isLastPage(): Boolean {
                return this@UpcommingConsultationFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@UpcommingConsultationFragment.isLoading
            }

            override fun setLastPage(isLastPage: Boolean) {
                this@UpcommingConsultationFragment.isLastPage = isLastPage
            }

            override fun setLoading(isLoading: Boolean) {
                this@UpcommingConsultationFragment.isLoading = isLoading
            }

        });
        binding.include.ivNoData.setText(resources.getString(R.string.font_awesome_file_prescription))
        binding.include.tvNoData.setText("No Record Found.")
    }

    private fun callGetPatientConsultationList() {
        // Because page is incremented first, a reset value of 0 becomes 1; otherwise page advances
        // to the next number, for example 2 and then 3 on successive scrolls.
        page++
        if (page == 1 && isApiCalledFirstTime) skeletonScreen.show()
        // Wraps the defaults in a new HashMap, so adding patient_id, pageno and consultation_type
        // leaves the map returned by defaultParams unchanged.
        val params = HashMap(baseActivity.defaultParams())
        params["patient_id"] =
            (activity as ConsultationListActivity).selectedPatientId
        params["pageno"] = page.toString() + ""
        params["consultation_type"] = "upcoming"
        ApiClient.getClient().getPatientConsultationList(params)
            .enqueue(RetrofitCallback(baseActivity, object : Callback<PatientConsultationListResp?> {
                override fun onResponse(
                    call: Call<PatientConsultationListResp?>,
                    response: Response<PatientConsultationListResp?>
                ) {
                    if (binding.mSwipeRefreshLayout.isRefreshing) {
                        binding.mSwipeRefreshLayout.isRefreshing = false
                    }
                    // Page 1 means a reset, so earlier rows are dropped and isLastPage is cleared
                    // before new items arrive. Later pages only remove the trailing loading row
                    // that the previous response added.
                    if (page == 1) {
                        adapter.clearList()
                        isLastPage = false
                        binding.rvConsultation.adapter = adapter
                        if (isApiCalledFirstTime) skeletonScreen.hide()
                    } else {
                        adapter.removeLoading()
                    }
                    isLoading = false
                    // This flag is cleared even when the response is invalid, so later page-1
                    // loads skip the skeleton and show only the swipe spinner.
                    isApiCalledFirstTime = false
                    // When isValidResp rejects the response, a page-1 list stays empty and this
                    // handler leaves rlNoData as it was.
                    if (baseActivity.isValidResp(response, true)) {
                        val resp = response.body()!!
                        if (resp.data != null && resp.data!!.items.size > 0) {
                            binding.include.rlNoData.visibility = View.GONE
                            adapter.addList(resp.data?.items)
                            // For example, currentPage 2 of totalPages 3 appends a loading row so
                            // a scroll can fetch page 3. currentPage 3 of 3 sets isLastPage
                            // instead, which the scroll listener reads through isLastPage().
                            if (resp.data!!.currentPage < resp.data!!.totalPages) {
                                adapter.addLoading()
                            } else {
                                isLastPage = true
                            }
                            isLoading = false
                        } else {
                            // An empty later page keeps the rows already shown and does not show
                            // the no-data view; isLastPage is not set on this path.
                            if (page == 1){
                                binding.include.rlNoData.visibility = View.VISIBLE
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<PatientConsultationListResp?>, t: Throwable) {
                    t.printStackTrace()
                    if (binding.mSwipeRefreshLayout.isRefreshing) {
                        binding.mSwipeRefreshLayout.isRefreshing = false
                    }
                    if (page == 1) {
                        // Failure restores the same view state as success (spinner, skeleton or
                        // loading row) and steps page back, so the next scroll asks for the
                        // same page number again.
                        if (isApiCalledFirstTime) skeletonScreen.hide()
                    } else {
                        adapter.removeLoading()
                    }
                    page--
                    isLoading = false
                    baseActivity.showMessageToast(baseActivity.getString(R.string.strSomethingWentwrong))
                }
            }))
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String?, param2: String?): UpcommingConsultationFragment {
            val fragment = UpcommingConsultationFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
