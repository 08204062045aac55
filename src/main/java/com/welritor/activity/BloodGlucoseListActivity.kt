/*
 * Shows one patient's blood glucose records as a list that is fetched from the API page by page as
 * the user scrolls. onCreate reads the title and patient id from the intent extras, then sets up
 * the add button, the adapter and the scroll listener. onResume resets the page counter and the
 * listener flags, then reloads from the first page. callGetList raises the shared page counter
 * before each request. The response handler uses page == 1 to choose between clearing the list
 * (removing the skeleton) and removing the trailing loading row.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.BloodGlucoseAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BloodGlucoseListResp
import com.welritor.databinding.ActivityBloodGlucoseListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BloodGlucoseListActivity : BaseActivity() {

    private lateinit var binding: ActivityBloodGlucoseListBinding
    private var adapter: BloodGlucoseAdapter? = null
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Last page number requested, raised before each request, so 0 means nothing has been
     * requested yet.
     */
    private var page = 0
    private lateinit var paginationScrollListner: PaginationListener
    /**
     * Default toolbar title, replaced only by a non-empty "title" extra.
     */
    private var strTitle: String? = "Blood Glucose"
    private var lastSelectedPatientID: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodGlucoseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Without connectivity the list keeps whatever it already shows.
        if (checkConnectivity()) {
            page = 0
            // Both flags are reset so scrolling can load pages again; a list that reached its last
            // page would otherwise never load more after a reload.
            paginationScrollListner.isLastPage = false
            paginationScrollListner.isLoading = false
            callGetList()
        }

    }

    private fun getIntentData() {
        if (intent != null && intent.extras != null) {
            intent.extras?.let {
                if (it.getString("title") != null) {
                    val strTitle = it.getString("title")!!
                    if (strTitle.isNotEmpty()) {
                        this.strTitle = it.getString("title")
                    }
                }
                // Fall back to the stored patient when no id was passed in
                lastSelectedPatientID = if (it.getString("id") != null && it.getString("id")!!
                        .isNotEmpty()
                ) {
                    it.getString("id")
                } else {
                    SharedPref.getPrefString(activity, "patient_id")
                }
            }
        }
    }

    private fun initView() {
        findViewByToolbar(strTitle)

        binding.includeNoData.ivNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.includeNoData.tvNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.no_record_found))

        binding.rlBGAdd.setOnClickListener {
            val intent = Intent(activity, AddBloodGlucoseActivity::class.java)
            intent.putExtra("title", strTitle)
            // The patient id is sent under "tagData", not "id".
            intent.putExtra("tagData", lastSelectedPatientID)
            // The result is not read in onActivityResult; the list refreshes through onResume when
            // this screen returns.
            startActivityForResult(intent, Add_RECORD)
        }

        adapter = BloodGlucoseAdapter(activity, arrayListOf())
        binding.rvHealthRecords.adapter = adapter

        val layoutManager: LinearLayoutManager =
            binding.rvHealthRecords.layoutManager as LinearLayoutManager
        paginationScrollListner = object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                // Marks a request in flight so the listener does not fire again; it is cleared in
                // onResponse only when results arrive.
                isLoading = true
                callGetList()
            }
        }
        binding.rvHealthRecords.addOnScrollListener(paginationScrollListner)
    }

    fun callGetList() {
        // After onResume sets page to 0, the first call sends pageno "1" and shows the skeleton;
        // the next scroll sends "2".
        page++
        if (page == 1) {
            // Three shimmer rows stand in for the adapter until the first page answers or fails.
            skeletonScreen = Skeleton.bind(binding.rvHealthRecords).adapter(adapter)
                .load(R.layout.shimmer_row_healthrecords).shimmer(true).count(3).angle(0)
                .color(R.color.white).show()
        }

        //BGList
        val body: MutableMap<String, String?> = HashMap(defaultParams())
        body["patient_id"] = lastSelectedPatientID
        body["pageno"] = page.toString() + ""

        ApiClient.getClient().apiGetBloodGlucoseList(body as HashMap<String, String>).enqueue(
            RetrofitCallback(
                activity,
                object : Callback<BloodGlucoseListResp> {
                    override fun onResponse(
                        call: Call<BloodGlucoseListResp>,
                        response: Response<BloodGlucoseListResp>
                    ) {
                        // A first-page answer drops old rows and reattaches the real adapter in
                        // place of the skeleton; later pages only remove the loading footer added
                        // after the previous page.
                        if (page == 1) {
                            adapter!!.clearList()
                            binding.rvHealthRecords.adapter = adapter
                            skeletonScreen!!.hide()
                        } else {
                            adapter!!.removeLoading()
                        }

                        // The clearing above runs even when the response is rejected here.
                        if (isValidResp(response, true)) {
                            response.body()!!.let {
                                if (it.data.results.isNotEmpty()) {
                                    binding.includeNoData.rlNoData.visibility = View.GONE
                                    adapter!!.addList(it.data.results)
                                    val currentPage: Int = response.body()!!.data.currentPage
                                    // With currentPage 2 and totalPage 3 a loading footer is added
                                    // for page 3; at 3 of 3 the listener is marked as on its last
                                    // page.
                                    if (currentPage < response.body()!!.data.totalPage) {
                                        adapter!!.addLoading()
                                    } else {
                                        paginationScrollListner.isLastPage = true
                                    }
                                    paginationScrollListner.isLoading = false
                                } else {
                                    // An empty later page leaves the existing rows shown and the
                                    // no-data view hidden.
                                    if (page == 1) {
                                        binding.includeNoData.rlNoData.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<BloodGlucoseListResp>, t: Throwable) {
                        t.printStackTrace()
                        // On failure the placeholder is undone the same way as on success before
                        // the toast.
                        if (page == 1) {
                            skeletonScreen!!.hide()
                        } else {
                            adapter!!.removeLoading()
                        }
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Request code for the add-record screen.
         */
        private const val Add_RECORD = 101
    }
}
