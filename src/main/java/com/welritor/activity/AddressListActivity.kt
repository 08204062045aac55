/*
 * Shows the user's saved addresses, loaded from the server, and can also act as a picker that
 * returns an address to the calling screen. onCreate reads the intent extras, builds the views and
 * then wires the listeners. onResume reloads the list each time the screen comes back, showing a
 * skeleton placeholder only on the first load. A "tagData" extra equal to "result" turns on picker
 * mode, where pressing back or adding a new address finishes with a result. New addresses are
 * added through AddAddressActivity, started for result with REQ_ADD_ADDRESS.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.AddressListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.AddressListModel
import com.welritor.api.response.AddressListResponse
import com.welritor.databinding.ActivityAddressListBinding
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressListActivity : BaseActivity() {
    /**
     * Set only by getIntentData. It switches back-press handling, the add-address result and the
     * adapter into picker behaviour.
     */
    var isOnlyForResult: Boolean = false
    var strData: String = ""
    var strTitle: String = "Manage Addresses"

    var REQ_ADD_ADDRESS: Int = 2002
    /**
     * Stays true until the first resume that passes the connectivity check, so only that load
     * shows the skeleton and later resumes refresh without it.
     */
    private var isShowProgressbar = true

    private lateinit var adapter: AddressListAdapter
    private lateinit var binding: ActivityAddressListBinding
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView, because initView reads strTitle and isOnlyForResult for the
        // toolbar and the adapter.
        getIntentData()
        initView()
        setListener()
    }

    private fun setListener() {
        binding.includeToolbar.tvBack.setOnClickListener { onBackPressed() }
        binding.fabAddAddress.setOnClickListener {
            val addAddressIntent = Intent(activity, AddAddressActivity::class.java)
            addAddressIntent.putExtra("isEdit", false)
            activity.startActivityForResult(addAddressIntent, REQ_ADD_ADDRESS)
        }
    }

    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            callGetAddressList(isShowProgressbar)
            // Cleared only after a load was actually started, so a first resume without
            // connectivity still gets the skeleton on the next resume.
            isShowProgressbar = false
        }
    }

    override fun onBackPressed() {
        // In picker mode with at least one address, back returns adapter.selectedAddress() under
        // "model_AddressListModel" instead of a plain back. With an empty list it falls through to
        // the normal back behaviour.
        if (adapter.list.size > 0 && isOnlyForResult) {
            val returnIntent = Intent()
            returnIntent.putExtra(
                "model_AddressListModel",
                adapter.selectedAddress() as Serializable
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        } else
            super.onBackPressed()
    }

    private fun getIntentData() {
        val mIntent = intent.extras

        if (mIntent != null) {
            var tempVal: String? = mIntent.getString("title")
            if (!tempVal.isNullOrEmpty())
                strTitle = tempVal

            tempVal = mIntent.getString("tagData")
            if (!tempVal.isNullOrEmpty()) {
                strData = tempVal
                // Compared ignoring case, so "RESULT" or "Result" also turns on picker mode.
                if (strData.equals("result", true)) {
                    isOnlyForResult = true
                }
            }
        }
    }

    private fun initView() {
        findViewByToolbar(strTitle)

        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = resources.getString(R.string.font_awesome_home_icon)
        binding.includeNoData.tvNoData.text = "No Address Found"

        // Starts empty and gets its rows only when callGetAddressList receives a non-empty list.
        adapter = AddressListAdapter(activity, ArrayList(), isOnlyForResult)
        binding.rvAddress.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val mBundle = if (data != null && data.extras != null) {
            data.extras
        } else
            null

        // After a successful add in picker mode, the screen finishes at once. It forwards the new
        // address if AddAddressActivity sent one, otherwise it returns an empty OK result. Outside
        // picker mode it only reloads the list, without the skeleton.
        if (requestCode == REQ_ADD_ADDRESS && resultCode == RESULT_OK) {
            if (isOnlyForResult) {
                if (mBundle?.getSerializable("model_AddressListModel") != null) {
                    val item =
                        mBundle.getSerializable("model_AddressListModel") as AddressListModel
                    val returnIntent = Intent()
                    returnIntent.putExtra("model_AddressListModel", item)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } else
                callGetAddressList(false)
        }
    }

    fun callGetAddressList(showProgressbar: Boolean) {
        if (showProgressbar) {
            // Covers the recycler view with 3 shimmering shimmer_row_address placeholder rows
            // until the response or the failure hides them.
            skeletonScreen = Skeleton.bind(binding.rvAddress)
                .adapter(adapter)
                .load(R.layout.shimmer_row_address)
                .shimmer(true)
                .count(3)
                .angle(0)
                .color(R.color.white)
                .show()
        }

        // Copies defaultParams() into a new map, which is used as the request parameters.
        val params: MutableMap<String, Any?> = HashMap(defaultParams())
        ApiClient.getClient().getAddressList(params as HashMap<String, String>)
            .enqueue(
                RetrofitCallback(
                    activity,
                    object : Callback<AddressListResponse> {
                        override fun onResponse(
                            call: Call<AddressListResponse>,
                            response: Response<AddressListResponse>
                        ) {
                            // Hides the skeleton only when this call showed it, because
                            // skeletonScreen is assigned only when showProgressbar is true.
                            if (showProgressbar) skeletonScreen!!.hide()
                            if (isValidResp(response, true)) {
                                val modelRes = response.body()!!
                                val list: ArrayList<AddressListModel>? = modelRes.listAddressListModel
                                // A null or empty list shows the no-data panel and leaves the
                                // adapter's earlier rows in place.
                                if (list != null && list.size > 0) {
                                    binding.includeNoData.rlNoData.visibility = View.GONE
                                    adapter.list = list
                                } else {
                                    binding.includeNoData.rlNoData.visibility = View.VISIBLE
                                }
                            }
                        }

                        // On a network failure the list and the no-data panel are left as they
                        // were. Only the skeleton is hidden and a generic error toast is shown.
                        override fun onFailure(call: Call<AddressListResponse>, t: Throwable) {
                            if (showProgressbar) skeletonScreen!!.hide()
                            t.printStackTrace()
                            showMessageToast(getString(R.string.strSomethingWentwrong))
                        }
                    })
            )
    }

}
