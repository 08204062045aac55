/*
 * Shows one patient's BMI records in a paged list, loaded from the API one page at a time. The
 * patient id comes from the "id" extra, or from the stored "patient_id" preference when that extra
 * is missing or empty. Each time the activity resumes with connectivity, the page counter and the
 * scroll listener's flags are reset and page 1 is fetched again. Page 1 shows a skeleton
 * placeholder, and its response clears the list first. Later pages are requested by the scroll
 * listener, and their responses first remove the adapter's loading row.
 */
package com.welritor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.BMIAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BMIListResponce
import com.welritor.databinding.ActivityBmiListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BmiListActivity : BaseActivity() {
    private lateinit var binding: ActivityBmiListBinding
    private var adapter: BMIAdapter? = null

    /**
     * The number of the page last requested; 0 means none yet, so the next callGetList fetches
     * page 1.
     */
    private var page = 0
    private lateinit var paginationScrollListner: PaginationListener
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Stays null when the intent carries no extras at all, because the preference fallback only
     * runs inside the extras branch.
     */
    private var lastSelectedPatientID: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBmiListBinding.inflate(layoutInflater);
        setContentView(binding.root);
        getIntentData()
        initView()
    }

    public override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            page = 0
            // Clears flags left by an earlier load, such as a last-page mark, so scrolling can
            // fetch further pages after a reload.
            paginationScrollListner.isLastPage = false
            paginationScrollListner.isLoading = false
            callGetList()
        }
    }

    private fun getIntentData() {
        val extras = intent.extras
        if (extras != null) {
            // For example, an "id" of "" and a missing "id" both fall back to the stored
            // preference.
            lastSelectedPatientID = if (extras.getString("id") != null) {
                if (extras.getString("id")!!.isNotEmpty()) {
                    extras.getString("id")
                } else {
                    SharedPref.getPrefString(activity, "patient_id")
                }
            } else {
                SharedPref.getPrefString(activity, "patient_id")
            }
        }
    }

    private fun initView() {
        findViewByToolbar("BMI")

        binding.includeNoData.ivNoData.text = StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.includeNoData.tvNoData.text = StringUtil.getHtmlText(resources.getString(R.string.no_record_found))

        binding.rlAddRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val objIntent = Intent(getActivity(), AddBMIActivity::class.java)
                objIntent.putExtra("from", "BmiListActivity")
                objIntent.putExtra("title", "Add BMI")
                // Returning from the add screen runs onResume, which reloads from page 1, so a
                // newly added record shows up.
                objIntent.putExtra("tagData", lastSelectedPatientID)
                startActivity(objIntent)
            }
        })
        adapter = BMIAdapter(
            (getActivity() as Activity?)!!, ArrayList<BMIListResponce.Data.Result>()
        )
        binding.rvHealthRecords.adapter = adapter
        // The listener keeps its own loading and last-page flags. loadMoreItems marks loading
        // before it requests, so further scroll events cannot start another request until a
        // successful response clears the flag.
        paginationScrollListner = object : PaginationListener(binding.rvHealthRecords.layoutManager as LinearLayoutManager) {
            private var lastPage = false
            private var loading = false

            override fun loadMoreItems() {
                setLoading(true)
                callGetList()
            }

            override fun isLastPage(): Boolean {
                return lastPage
            }

            override fun setLastPage(lastPage: Boolean) {
                this.lastPage = lastPage
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun setLoading(loading: Boolean) {
                this.loading = loading
            }
        }
        binding.rvHealthRecords.addOnScrollListener(paginationScrollListner)
    }

    fun callGetList() {
        // The counter is raised before the request, so page always holds the number being fetched,
        // and both callbacks read it to tell a first load from a later one.
        page++
        if (page == 1) {
            // The skeleton is shown only for the first page and is hidden again in either callback
            // when page is 1.
            skeletonScreen = Skeleton.bind(binding.rvHealthRecords)
                .adapter(adapter)
                .load(R.layout.shimmer_row_healthrecords) //item shimmer layout
                .shimmer(true)
                .count(3)
                .angle(0) //shimmer angle
                .color(R.color.white) //shimmer color
                .show() //show skeleton
        }
        val map = HashMap(defaultParams())
        map["patient_id"] = lastSelectedPatientID
        map["pageno"] = "" + page
        val responseCall = ApiClient.getClient().apiGetBMIList(map)
        responseCall.enqueue(RetrofitCallback(activity, object : Callback<BMIListResponce> {
            override fun onResponse(
                call: Call<BMIListResponce>,
                response: Response<BMIListResponce>
            ) {
                if (page == 1) {
                    adapter!!.clearList()
                    // Sets the real adapter on the list again after the skeleton placeholder,
                    // before results are added.
                    binding.rvHealthRecords.adapter = adapter
                    skeletonScreen!!.hide()
                } else adapter!!.removeLoading()
                if (isValidResp(response, true)) {
                    val responsePojo = response.body()!!
                    // An empty first page shows the no-data view; an empty later page leaves the
                    // list as it is.
                    if (responsePojo.data.results.size > 0) {
                        binding.includeNoData.rlNoData.visibility = View.GONE
                        adapter!!.addList(responsePojo.data.results)
                        // For example, with currentPage 2 and totalPages 3, a loading row is
                        // appended and the next scroll requests page 3; at 3 of 3, the listener is
                        // marked as on the last page instead.
                        if (response.body()!!.data.currentPage < response.body()!!.data.totalPages) adapter!!.addLoading() else paginationScrollListner.isLastPage = true
                        paginationScrollListner.isLoading = false
                    } else if (page == 1) binding.includeNoData.rlNoData.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<BMIListResponce>, t: Throwable) {
                t.printStackTrace()
                // Removes whichever placeholder this request added: the skeleton for page 1,
                // otherwise the loading row.
                if (page == 1) skeletonScreen!!.hide() else adapter!!.removeLoading()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
