/*
 * Shows the detail rows of one lab report. getIntentData parses the "tagData" extra from JSON into
 * a report list item and takes its patient id, report group id and name. initView titles the
 * toolbar with the name. If checkConnectivity passes, callPatientReportDetail sends both ids with
 * the default parameters and, on a valid response, fills the RecyclerView. The calls in onCreate
 * must keep this order, because the title and the request read fields that the parsing sets.
 */
package com.welritor.activity

import android.os.Bundle
import com.google.gson.Gson
import com.welritor.R
import com.welritor.adapter.PatientReportDetailListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.PatientReportDetailResp
import com.welritor.api.response.PatientReportsListResp
import com.welritor.databinding.ActivityLabReportDetailBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LabReportDetailActivity : BaseActivity() {
    private var reportGroupId: String? = null
    private var selectedPatientId: String? = null
    private var strName: String? = null
    /**
     * Stays null when tagData is missing or empty, which leaves the three fields above null as
     * well.
     */
    private var labReportModel: PatientReportsListResp.DataBean.ItemsBean? = null
    private lateinit var binding: ActivityLabReportDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()

        if (checkConnectivity()) {
            callPatientReportDetail()
        }
    }

    private fun getIntentData() {
        val getIntent = intent.extras
        // extras!! throws when the activity is started with no extras at all; an absent or empty
        // tagData just skips the parsing.
        if (getIntent!!.getString("tagData") != null && getIntent.getString("tagData")!!
                .isNotEmpty()
        ) {
            val strData = getIntent.getString("tagData")
            labReportModel = Gson().fromJson(
                strData,
                PatientReportsListResp.DataBean.ItemsBean::class.java
            )
            selectedPatientId = labReportModel?.patientId
            reportGroupId = labReportModel?.id
            strName = labReportModel?.reportName
        }
    }

    private fun initView() {
        // Example: a report name of "Blood" gives "Blood Report"; with no tagData the
        // interpolation yields "null Report".
        findViewByToolbar("$strName Report")
    }


    private fun callPatientReportDetail() {
        // Copies defaultParams into a new HashMap, so adding the two ids leaves the map returned
        // by defaultParams unchanged.
        val mapParam: MutableMap<String, String?> = HashMap(defaultParams())
        mapParam["patient_id"] = selectedPatientId
        mapParam["report_group_id"] = reportGroupId
        // The cast succeeds because the object is already a HashMap at runtime. Generic types are
        // erased, so null id values pass through unchecked.
        val call = ApiClient.getClient().getPatientReportDetails(mapParam as HashMap<String, String>)
        // The dialog opens after the call is built and before it is enqueued; both callback paths
        // close it.
        showProgressDialog()
        call!!.enqueue(RetrofitCallback(
            getActivity(),
            object : Callback<PatientReportDetailResp?> {
                override fun onResponse(
                    call: Call<PatientReportDetailResp?>,
                    response: Response<PatientReportDetailResp?>
                ) {
                    hideProgressDialog()
                    // The list is built only when isValidResp accepts the response, called with
                    // true as its second argument; otherwise this callback only closes the dialog.
                    if (isValidResp(response, true)) {
                        val data = response.body()
                        val patientPrescriptionListAdapter =
                            PatientReportDetailListAdapter(
                                getActivity(),
                                data!!.data
                            )
                        binding!!.rvLabReportDetail.adapter = patientPrescriptionListAdapter
                    }
                }

                override fun onFailure(call: Call<PatientReportDetailResp?>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressDialog()
                    // On a network failure, the stack trace is printed and a generic message is
                    // shown; nothing is added to the list.
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }
        ))
    }
}
