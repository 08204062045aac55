/*
 * Shows the access requests for the stored patient id. initView sets the toolbar title, the hidden
 * no-data panel and an adapter with an empty list. Then, only when connected,
 * callAccessRequestList fetches the list from the server. Its callback fills the adapter or shows
 * the no-data panel. The adapter's success listener keeps the panel in step with the list later
 * on. initView must run first, because the callback dereferences adapter with !!.
 */
package com.welritor.activity

import android.os.Bundle
import android.view.View
import com.welritor.R
import com.welritor.adapter.AcceptRequestAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.GetAccessRequestResponce
import com.welritor.databinding.ActivityAcceptRequestBinding
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AcceptRequestActivity : BaseActivity() {
    private lateinit var binding: ActivityAcceptRequestBinding
    private var adapter: AcceptRequestAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptRequestBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
        // Without connectivity no request is sent, so the list stays empty and the no-data panel
        // stays hidden.
        if (checkConnectivity()) {
            callAccessRequestList()
        }
    }

    private fun initView() {
        findViewByToolbar(getString(R.string.title_accept_request))
        binding.includeNoData.rlNoData.setVisibility(View.GONE)
        binding.includeNoData.ivNoData.text = StringUtil.getHtmlText(resources.getString(R.string.font_awesome_blogs))
        binding.includeNoData.tvNoData.setText(getString(R.string.msg_no_data_found))
        adapter = AcceptRequestAdapter(getActivity(), ArrayList())
        // Each time the adapter reports success, the no-data panel is shown or hidden depending on
        // whether its list is now empty.
        adapter!!.setOnSuccessListener {
            if (adapter!!.getList().isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE)
            } else {
                binding.includeNoData.rlNoData.setVisibility(View.GONE)
            }
        }
        binding.rvAcceptReq.setAdapter(adapter)
    }


    private fun callAccessRequestList() {
        // The default params are copied into a new map, so adding patient_id does not change the
        // map that defaultParams returns.
        val params: MutableMap<String, String?> = HashMap(defaultParams())
        params["patient_id"] = SharedPref.getPrefString(getActivity(), "patient_id")
        val call = ApiClient.getClient().callAccessRequestList(params as HashMap<String, String>)
        // Both callback paths hide this dialog again.
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<GetAccessRequestResponce> {
            override fun onResponse(call: Call<GetAccessRequestResponce>, response: Response<GetAccessRequestResponce>) {
                hideProgressDialog()
                // A response is used only if it passes isValidResp; otherwise the view is left as
                // it is.
                if (isValidResp(response, true)) {
                    val responce = response.body()!!
                    // Null or empty data shows the no-data panel instead of filling the list.
                    if (responce.data != null && responce.data.size > 0) {
                        binding.includeNoData.rlNoData.setVisibility(View.GONE)
                        adapter!!.setList(responce.data as ArrayList<GetAccessRequestResponce.DataBean>)
                        // Two or more requests switch the title to the plural form; a single
                        // request keeps the title set in initView.
                        if (responce.data.size > 1) {
                            findViewByToolbar(getString(R.string.title_accept_requests))
                        }
                    } else {
                        binding.includeNoData.rlNoData.setVisibility(View.VISIBLE)
                    }
                }
            }

            // A transport failure hides the dialog, leaves the list unchanged and shows a generic
            // error toast.
            override fun onFailure(call: Call<GetAccessRequestResponce>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
