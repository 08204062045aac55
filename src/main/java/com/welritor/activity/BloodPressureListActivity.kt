/*
 * Shows one patient's blood pressure records in a paged list loaded from the API. onCreate takes
 * the patient id from the intent extras, then sets up the adapter and a scroll-driven
 * PaginationListener. onResume resets the page counter and the listener flags, then reloads from
 * page one when checkConnectivity returns true. callGetList shares the page counter with the
 * response handler. On the first page it shows a skeleton, clears the old rows and reports an
 * empty list. On later pages it swaps the loading footer for new rows until the server reports the
 * last page.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.BloodPressureAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodPressureListResponce
import com.welritor.databinding.ActivityBloodPressureListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BloodPressureListActivity : BaseActivity() {
    private lateinit var binding: ActivityBloodPressureListBinding
    /**
     * Holds the number of the last page requested; 0 means no request yet, because callGetList
     * increments it before using it.
     */
    private var page = 0
    /**
     * Stays null when the intent carries no extras bundle; the request then sends a null
     * patient_id.
     */
    private var lastSelectedPatientID: String? = null
    private lateinit var paginationScrollListner: PaginationListener
    private var adapter: BloodPressureAdapter? = null
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodPressureListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            // Set to 0 so that callGetList's pre-increment makes this request page 1, which clears
            // the list and shows the skeleton. The flags are cleared so that scrolling can load
            // pages again after an earlier run reached the last page.
            page = 0
            paginationScrollListner.setLastPage(false)
            paginationScrollListner.setLoading(false)
            callGetList()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // Falls back to the stored patient when no id is passed
            lastSelectedPatientID = if (bundle.getString("id") != null && bundle.getString("id")!!.isNotEmpty())
                bundle.getString("id")
            else
                SharedPref.getPrefString(activity, "patient_id")
        }
    }

    private fun initView() {
        findViewByToolbar( "Blood Pressure")
        binding.includeNoData.ivNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.includeNoData.tvNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.no_record_found))

        binding.rlAddRecord.setOnClickListener {
            val intent = Intent(activity, AddBloodPressureActivity::class.java)
            intent.putExtra("from", "BloodPressureListActivity")
            intent.putExtra("title","Add Blood Pressure")
            intent.putExtra("tagData", lastSelectedPatientID)
            startActivity(intent)
        }

        adapter = BloodPressureAdapter(
            activity,
            ArrayList()
        )
        binding.rvHealthRecords.adapter = adapter

        // The RecyclerView must already have a LinearLayoutManager; a null or different layout
        // manager makes this cast throw.
        val linearLayoutManager = binding.rvHealthRecords.layoutManager as LinearLayoutManager
        paginationScrollListner = object : PaginationListener(linearLayoutManager) {
            private var isLoading: Boolean = false
            private var isLastPage: Boolean = false
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun setLastPage(lastPage: Boolean) {
                isLastPage = lastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun setLoading(loading: Boolean) {
                isLoading = loading
            }

            override fun loadMoreItems() {
                // Marked as loading before the request starts, so the listener does not trigger
                // another load while this one is in flight; the response handler clears the flag.
                setLoading(true)
                callGetList()
            }
        }
        binding.rvHealthRecords.addOnScrollListener(paginationScrollListner)
    }

    fun callGetList() {
        // Pre-increments the shared page counter. For example, after onResume the counter goes
        // from 0 to 1 and the skeleton is bound, while a scroll after page 1 makes it 2 and shows
        // no skeleton.
        if (++page == 1) {
            skeletonScreen =
                Skeleton.bind(binding.rvHealthRecords)
                    .adapter(adapter)
                    .load(R.layout.shimmer_row_healthrecords)
                    .shimmer(true)
                    .count(3)
                    .angle(0)
                    .color(R.color.white)
                    .show()
        }

        // Copies the default parameters into a new map, so adding patient_id and pageno does not
        // change the map returned by defaultParams.
        val params: MutableMap<String, String?> = HashMap(defaultParams())
        params["patient_id"] = lastSelectedPatientID
        params["pageno"] = page.toString()

        ApiClient.getClient().apiGetBloodPressureList(params as HashMap<String, String>)
            .enqueue(RetrofitCallback(activity, object : Callback<BloodPressureListResponce> {
                override fun onResponse(
                    call: Call<BloodPressureListResponce>,
                    response: Response<BloodPressureListResponce>
                ) {

                    // On page 1 the old rows are dropped, so a reload from onResume replaces the
                    // list instead of appending to it. The real adapter is set back on the
                    // RecyclerView, which the skeleton was bound to.
                    if (page == 1) {
                        adapter!!.clearList()
                        binding.rvHealthRecords.adapter = adapter
                        skeletonScreen!!.hide()

                    } else {
                        // On later pages the loading footer added by the previous response is
                        // removed before new rows are appended.
                        adapter!!.removeLoading()
                    }

                    if (isValidResp(response, true)) {
                        val responceData = response.body()!!
                        if (responceData.data.results.isNotEmpty()) {

                            binding.includeNoData.rlNoData.visibility = View.GONE
                            binding.rvHealthRecords.visibility = View.VISIBLE
                            adapter!!.addList(responceData.data.results)
                            val pageNo = response.body()!!.data.currentPage
                            // Uses the server's currentPage rather than the local counter. For
                            // example, page 2 of 3 adds a loading row so that scrolling requests
                            // page 3, while page 3 of 3 marks the listener as on its last page.
                            if (pageNo < response.body()!!.data.totalPages) {
                                adapter!!.addLoading()
                            } else {
                                paginationScrollListner.setLastPage(true)
                            }
                            paginationScrollListner.setLoading(false)
                        } else {
                            // An empty later page leaves the existing rows as they are; only an
                            // empty first page shows the no-data view.
                            if (page == 1) {
                                binding.includeNoData.rlNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Removes the placeholder for the current page, which is the skeleton on page 1
                // and the loading footer otherwise, and then shows a generic error toast.
                override fun onFailure(call: Call<BloodPressureListResponce>, t: Throwable) {
                    t.printStackTrace()
                    if (page == 1) {
                        skeletonScreen!!.hide()
                    } else {
                        adapter!!.removeLoading()
                    }
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }))
    }
}
