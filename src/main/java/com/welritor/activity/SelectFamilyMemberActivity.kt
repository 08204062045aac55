/*
 * Shows the patient's linked family members in a list to choose from, and fetches them from the
 * API each time the screen resumes. onCreate reads the optional "from" extra first, because
 * initView passes it to the adapter and setData uses it to hide the add button for the order and
 * prescription flows. The first load covers the RecyclerView with a shimmer skeleton, and later
 * loads from onResume or after adding a member refresh the list without it. The add button opens
 * AddFamilyMember with request code 4001, and a RESULT_OK for that code reloads the list.
 */
package com.welritor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.SelectFamilyListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.databinding.ActivitySelectFamilyMemberBinding
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectFamilyMemberActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySelectFamilyMemberBinding
    /**
     * Stays the empty string unless the intent carries a non-empty "from" extra, so the !! in
     * initView never meets null.
     */
    private var strFrom: String? = ""
    private var adapter: SelectFamilyListAdapter? = null
    /**
     * True only until the first connected onResume, so the skeleton appears on the first load and
     * later resumes refresh the list in place.
     */
    private var isShowProgressbar = true
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectFamilyMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setData()
    }

    /**
     * The match ignores case, so "Order" or "PRESCRIPTION" also hide the button; any other value,
     * including the empty default, leaves it visible.
     */
    private fun setData() {
        if (strFrom.equals("order", ignoreCase = true) || strFrom.equals(
                "prescription",
                ignoreCase = true
            )
        ) {
            binding.fab.hide()
        }
    }

    private fun getIntentData() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.getString("from") != null) {
                // An empty extra is ignored, so strFrom keeps its empty default rather than
                // becoming "".
                if (extras.getString("from")!!.length > 0) {
                    strFrom = extras.getString("from")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared only after a connected call, so if the first resume is offline the
        // skeleton still appears on the next one.
        if (checkConnectivity()) {
            getLinkedFamilyList(isShowProgressbar)
            isShowProgressbar = false
        }
    }

    private fun initView() {
        findViewByToolbar("Select Patient")
        binding.fab.setOnClickListener(this)
        binding.includeNoData.ivNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.includeNoData.tvNoData.text =
            StringUtil.getHtmlText(resources.getString(R.string.no_record_found))
        // The adapter starts with an empty list and is filled by setList when the response
        // arrives.
        adapter = SelectFamilyListAdapter(getActivity(), ArrayList(), strFrom!!)
        binding.rvFamilyMember.adapter = adapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab -> startActivityForResult(
                Intent(
                    getActivity(),
                    AddFamilyMember::class.java
                ), 4001
            )
        }
    }

    //get all linked family member list
    private fun getLinkedFamilyList(showProgressbar: Boolean) {
        // patient_id is added to a new map copied from defaultParams, so the map that
        // defaultParams returned is not changed.
        val map: MutableMap<String, String> = HashMap<String, String>(defaultParams())
        map["patient_id"] = SharedPref.getPrefString(getActivity(),"patient_id")
        val call = ApiClient.getClient().callGetFamilyMember(map as HashMap<String, String>)
        if(showProgressbar)
            // Only a call with showProgressbar set binds the skeleton, which shows four shimmer
            // rows of the row layout; both callbacks check the same flag before hiding it.
            skeletonScreen = Skeleton.bind(binding.rvFamilyMember)
        .adapter(adapter)
        .load(R.layout.shimmer_row_select_family_member)
        .shimmer(true)
        .count(4)
        .angle(0)
        .color(R.color.white)
        .show()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<LinkedFamilyResponce> {
            override fun onResponse(
                call: Call<LinkedFamilyResponce>,
                response: Response<LinkedFamilyResponce>
            ) {
                if(showProgressbar)
                    skeletonScreen!!.hide()
                if (isValidResp(response, true)) {
                    val data = response.body()!!.data
                    // An empty results list shows the no-data view and leaves the adapter
                    // untouched; a non-empty one hides that view and hands the results to the
                    // adapter.
                    if (data.results.isNotEmpty()) {
                        binding.includeNoData.rlNoData.visibility = View.GONE
                        adapter!!.setList(data.results)
                    } else {
                        binding.includeNoData.rlNoData.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<LinkedFamilyResponce>, t: Throwable) {
                t.printStackTrace()
                if(showProgressbar)
                    skeletonScreen!!.hide()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4001 matches the request code used in onClick; this reload skips the skeleton because
        // the list is already on screen.
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                if (checkConnectivity()) {
                    getLinkedFamilyList(false)
                }
            }
        }
    }
}
