/*
 * Shows one patient's blood oxygen records as a paged list and opens a screen for adding a record.
 * The patient id comes from the launch intent, or from shared preferences when that id is missing
 * or empty. Each resume resets paging and reloads from page one. Scrolling near the end asks for
 * the next page through the pagination listener. Page one shows a skeleton placeholder until the
 * reply or failure arrives, while later pages use a loading row at the list's end.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.BloodOxygenAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodOxygenListResp
import com.welritor.databinding.ActivityBloodOxygenListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BloodOxygenListActivity : BaseActivity() {


    private lateinit var binding: ActivityBloodOxygenListBinding
    private lateinit var paginationScrollListner: PaginationListener
    private var adapter: BloodOxygenAdapter? = null
    /**
     * Page number of the last request, raised before each call, so 0 means nothing has been
     * requested yet.
     */
    private var page = 0
    /**
     * Set when the scroll listener asks for more and cleared when a later page answers; the
     * listener keeps its own isLoading flag.
     */
    var isLoading: Boolean = false
    private var lastSelectedPatientID: String? = null
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodOxygenListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // The id extra is used only when it is non-null and non-empty, otherwise the
            // "patient_id" preference. With no extras at all the id stays null.
            lastSelectedPatientID = if (it.getString("id") != null) {
                if (it.getString("id")!!.isNotEmpty()) {
                    it.getString("id")
                } else {
                    SharedPref.getPrefString(
                        activity,
                        "patient_id"
                    )
                }
            } else {
                SharedPref.getPrefString(activity, "patient_id")
            }
        }
    }

    private fun initView() {
        findViewByToolbar("Blood Oxygen")
        binding.includeNoData.ivNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.includeNoData.tvNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.no_record_found))
        binding.rlAddRecord.setOnClickListener {
            startActivity(Intent(activity, AddBloodOxygenActivity::class.java)
                .putExtra("from", "BloodOxygenListActivity")
                .putExtra("title", "Add Blood Oxygen")
                .putExtra("tagData", lastSelectedPatientID))
        }
        adapter = BloodOxygenAdapter(activity, ArrayList())
        binding.rvHealthRecords.adapter = adapter
        paginationScrollListner =
            object : PaginationListener(binding.rvHealthRecords.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    isLoading = true

                    callGetList()
                }
            }
        binding.rvHealthRecords.addOnScrollListener(paginationScrollListner)
    }

    /**
     * Also runs on return from the add screen, so a new record appears. Nothing is reloaded when
     * the connectivity check fails.
     */
    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            page = 0
            paginationScrollListner.isLastPage = false
            paginationScrollListner.isLoading = false
            callGetList()
        }
    }

    fun callGetList() {
        // The page is raised before the request, so the first call after a reset asks for page 1
        // and shows the skeleton.
        page++
        if (page == 1) {
            skeletonScreen =
                Skeleton.bind(binding.rvHealthRecords).adapter(adapter)
                    .load(R.layout.shimmer_row_healthrecords)
                    .shimmer(true).count(3)
                    .angle(0)
                    .color(R.color.white)
                    .show()
        }

        // Copies the default parameters, then adds the patient and the page as text, so the third
        // call sends "3".
        val map = HashMap<String, String?>(defaultParams())
        map["patient_id"] = lastSelectedPatientID
        map["pageno"] = "" + page
        ApiClient.getClient().apiGetBloodOxygenList(map as HashMap<String, String>)
            .enqueue(RetrofitCallback(activity, object : Callback<BloodOxygenListResp> {
                override fun onResponse(
                    call: Call<BloodOxygenListResp>,
                    response: Response<BloodOxygenListResp>
                ) {
                    // The callback reads page when the reply arrives. On page one it drops old
                    // rows and sets the adapter again before hiding the skeleton, so the list
                    // starts fresh.
                    if (page == 1) {
                        adapter!!.clearList()
                        binding.rvHealthRecords.adapter = adapter
                        skeletonScreen!!.hide()
                    } else {
                        adapter!!.removeLoading()
                        isLoading = false
                    }
                    if (isValidResp(response, true)) {
                        val resp = response.body()!!
                        if (resp.data.results.isNotEmpty()) {
                            binding.includeNoData.rlNoData.visibility = View.GONE
                            adapter!!.addList(resp.data.results)
                            val currentPage = response.body()!!.data.currentPage
                            val totalPages = response.body()!!.data.totalPages
                            // With currentPage 2 of 5 a loading row is added for the next scroll.
                            // With 5 of 5 the listener is marked as on its last page and stops
                            // asking.
                            if (currentPage < totalPages) {
                                adapter!!.addLoading()
                            } else {
                                paginationScrollListner.isLastPage = true
                            }
                            paginationScrollListner.isLoading = false
                        } else {
                            // An empty later page leaves the shown rows alone; only an empty first
                            // page shows the no-data view.
                            if (page == 1) {
                                binding.includeNoData.rlNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // On failure the skeleton or loading row is cleared and a toast is shown, but page
                // stays raised.
                override fun onFailure(call: Call<BloodOxygenListResp>, t: Throwable) {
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
