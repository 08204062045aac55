/*
 * Shows a paged list of one patient's lab reports and lets the user add a new report from another
 * screen. onResume resets page to 0 and calls callGetLabReportList, which loads page 1. Each later
 * load comes from the scroll listener asking for the next page. Both network callbacks use the
 * shared fields page, isApiCalledFirstTime and the listener's loading and last-page flags to
 * choose between replacing the list, appending to it, or rolling back a failed page. Returning
 * from the upload screen adds a local row and skips the reload that onResume would otherwise run.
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
import com.welritor.adapter.LabReportListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.PatientReportsListResp
import com.welritor.databinding.ActivityLabReportListBinding
import com.welritor.support.PaginationListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LabReportListActivity : BaseActivity() {

    private lateinit var binding: ActivityLabReportListBinding
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    private var adapter: LabReportListAdapter? = null
    private var stRelation: String? = null
    private var strName: String? = null
    private lateinit var paginationListener: PaginationListener
    /**
     * Number of the last page requested. It is 0 before any load, so the first increment in
     * callGetLabReportList asks for page 1.
     */
    var page = 0
    private var selectedPatientId: String? = null
    /**
     * Set only by onActivityResult and cleared at the end of the next onResume, so exactly one
     * resume after an upload skips the reload that would wipe the added row.
     */
    private var iscalledOnActivityResultToRestrictApi = false
    /**
     * Stays true until the first response arrives, so the skeleton is shown and hidden only around
     * the initial load and not on later page-1 reloads.
     */
    private var isApiCalledFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabReportListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, because the toolbar title uses the relation and name read
        // here.
        getIntentData()
        initView()
        // Bound after initView so the adapter already exists, and it covers the list with four
        // shimmer rows until the first page-1 response or failure hides it.
        skeletonScreen = Skeleton.bind(binding.rvLabReport)
                .adapter(adapter)
                .load(R.layout.shimmer_row_prescription)
                .shimmer(true)
                .count(4)
                .angle(0)
                .color(R.color.white)
                .show()
        setListener()

    }

    private fun setListener() {
        binding.llUpload.setOnClickListener {
            // The result comes back through onActivityResult with the same request code.
            startActivityForResult(Intent(getActivity(), AddReportNameScreen::class.java), UPLOAD_REQ_CODE)
        }
    }

    override fun onResume() {
        super.onResume()
        // A reload from page 1 happens on every resume with connectivity, except the single resume
        // that follows an upload result.
        if (!iscalledOnActivityResultToRestrictApi && checkConnectivity()) {
            page = 0
            callGetLabReportList()
        }
        iscalledOnActivityResultToRestrictApi = false
    }


    private fun getIntentData() {
        // The extras must be present, or this throws; a missing key only leaves the field null.
        val bundle = intent.extras!!
        selectedPatientId = bundle.getString("id")
        stRelation = bundle.getString("relation")
        strName = bundle.getString("name")
    }

    private fun initView() {
        // The comparison ignores case, so "Self" and "SELF" also get the generic title. A null
        // relation takes the else branch.
        if (stRelation.equals("self", ignoreCase = true)) {
            findViewByToolbar("My Lab Reports")
        } else {
            findViewByToolbar("$strName's Lab Reports")
        }

        adapter = LabReportListAdapter(getActivity(), ArrayList<PatientReportsListResp.DataBean.ItemsBean>())
        binding.rvLabReport.adapter = adapter

        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = resources.getString(R.string.font_awesome_medical_alt)
        binding.includeNoData.tvNoData.text = "You are yet to upload your first report."

        // The RecyclerView's layout manager must already be a LinearLayoutManager, or this cast
        // throws.
        val linearLayoutManager = binding.rvLabReport.layoutManager as LinearLayoutManager
        paginationListener = object : PaginationListener(linearLayoutManager) {
            private var isLastPage = false
            private var isLoading = false

            override fun loadMoreItems() {
                // isLoading is set before the request starts so that further scroll events do not
                // fire a second request for the same page. It is reset once the request for that
                // page completes.
                isLoading = (true)
                callGetLabReportList()
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun setLastPage(isLastPage: Boolean) {
                this.isLastPage = isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun setLoading(isLoading: Boolean) {
                this.isLoading = isLoading
            }
        }
        binding.rvLabReport.addOnScrollListener(paginationListener)
    }

    fun callGetLabReportList() {
        // Incremented before the request, so a first call after onResume requests page 1 and a
        // scroll-triggered call requests page 2, 3 and so on.
        page++

        if (page == 1 && isApiCalledFirstTime) {
            skeletonScreen!!.show()
        }
        // Starts from a copy of the default parameters, so the two keys added below do not change
        // the map that defaultParams returns.
        val headerMap = HashMap<String, String?>(defaultParams())
        headerMap["patient_id"] = selectedPatientId
        headerMap["pageno"] = page.toString() + ""
        ApiClient.getClient().getPatientReportList(headerMap as HashMap<String, String>).enqueue(RetrofitCallback(getActivity(), object : Callback<PatientReportsListResp> {
            override fun onResponse(call: Call<PatientReportsListResp>, response: Response<PatientReportsListResp>) {
                // A page-1 response replaces the list instead of appending to it, and paging
                // starts over. Without the clear, each resume would duplicate the rows.
                if (page == 1) {
                    adapter!!.clearList()
                    paginationListener.setLastPage(false)
                    // The adapter is attached again after clearing, which also replaces the
                    // skeleton's adapter that was shown on the first load.
                    binding.rvLabReport.adapter = adapter
                    if (isApiCalledFirstTime) {
                        skeletonScreen!!.hide()
                    }

                } else {
                    // The loading footer added after the previous page is removed before the new
                    // rows are appended.
                    adapter!!.removeLoading()
                }
                isApiCalledFirstTime = false
                if (isValidResp(response, true)) {
                    val resBody = response.body()
                    // A response that is not valid, or that has no items, falls through to the
                    // empty or rollback handling below.
                    if (resBody!!.data != null && resBody.data.items.size > 0) {

                        binding.includeNoData.rlNoData.visibility = View.GONE
                        binding.llIfData.visibility = View.VISIBLE

                        adapter!!.addList(resBody.data.items)

                        // totalRecords is compared as a string, so only the exact value "1" gets
                        // the singular label.
                        if (resBody.data.totalRecords == "1") {
                            binding.tvTotalLabReport.text = resBody.data.totalRecords + " Report"
                        } else {
                            binding.tvTotalLabReport.text = resBody.data.totalRecords + " Reports"
                        }
                        val currentPage = resBody.data.currentPage
                        // For example, with currentPage 2 and totalPages 3, a footer is added and
                        // scrolling can still load more. At 3 of 3, paging stops.
                        if (currentPage < resBody.data.totalPages) {
                            adapter!!.addLoading()
                        } else {
                            paginationListener.setLastPage(true)
                        }
                        paginationListener.setLoading(false)
                        return
                    }
                }
                if (page == 1) {

                    binding.includeNoData.rlNoData.visibility = View.VISIBLE
                    binding.llIfData.visibility = View.GONE
                    // No items, no further page: a row added for an upload asks for no page 2.
                    paginationListener.setLastPage(true)

                } else {
                    // Stepping back means the next scroll requests this same page again rather
                    // than skipping it.
                    page--
                    paginationListener.setLoading(false)
                }
            }

            override fun onFailure(call: Call<PatientReportsListResp>, t: Throwable) {
                t.printStackTrace()
                // A failed page-1 load only hides the skeleton. The existing rows and page stay as
                // they were.
                if (page == 1) {
                    if (isApiCalledFirstTime) {
                        skeletonScreen!!.hide()
                    }
                } else {
                    // Removes the footer and undoes the page increment, so the same page can be
                    // retried on the next scroll.
                    adapter!!.removeLoading()
                    page--
                    paginationListener.setLoading(false)
                }

                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPLOAD_REQ_CODE && resultCode == Activity.RESULT_OK) {
            iscalledOnActivityResultToRestrictApi = true
            val reportName = data!!.getStringExtra("reportName")
            data.getStringExtra("data")
            // The report name and the uploaded images from the upload screen are packed into a
            // local list item.
            val listOfUploadImage = data.getSerializableExtra("data") as ArrayList<com.welritor.api.model.UploadPrescriptionModel>?
            val itemsBean = PatientReportsListResp.DataBean.ItemsBean()
            // This view type makes the adapter draw the upload row rather than a normal report
            // row.
            itemsBean.viewType = 2
            itemsBean.reportName = reportName
            itemsBean.patientId = selectedPatientId
            itemsBean.listOfUploadImage = listOfUploadImage
            adapter!!.addForUpload(itemsBean)
        }
    }

    companion object {
        /**
         * Identifies the upload screen's result in onActivityResult.
         */
        private const val UPLOAD_REQ_CODE = 101
    }
}
