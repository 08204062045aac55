/*
 * Shows the logged-in patient's linked family members in a list fetched from the server, with a
 * shimmer skeleton over the list during the first load. onCreate wires the back button, the
 * link-now and requests rows, and an empty adapter. Each onResume with connectivity refetches the
 * list, and only the first of those shows the skeleton. A successful return from AddFamilyMember
 * under request code 4001 triggers another fetch without the skeleton. A valid response either
 * fills the adapter or reveals the no-data panel.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.FamilyListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.databinding.ActivityLinkFamilyBinding
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinkFamilyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding : ActivityLinkFamilyBinding
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Cleared only after a connected onResume; if the device is offline it stays true, so the
     * skeleton still shows on the next connected resume.
     */
    private var isShowProgressbar = true
    private lateinit var adapter: FamilyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            // Only the first load shows the skeleton placeholder
            callGetLinkedFamilyList(isShowProgressbar)
            isShowProgressbar = false
        }
    }

    private fun initView() {
        findViewById<View>(R.id.tvBack).setOnClickListener {
            this@LinkFamilyActivity.finish()
        }
        binding.rlLinkNow.setOnClickListener(this)

        binding.include.ivNoData.text = StringUtil.getHtmlText(resources.getString(R.string.font_awesome_medical_records))
        binding.include.tvNoData.text = StringUtil.getHtmlText(resources.getString(R.string.no_record_found))

        // Starts empty and is filled later by setList; the same instance is passed to
        // Skeleton.bind in callGetLinkedFamilyList, so the skeleton and the real rows share one
        // RecyclerView adapter.
        adapter = FamilyListAdapter(getActivity(), ArrayList())
        binding.rvFamilymember.adapter = adapter

        binding.llRequests.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLinkNow -> {
                // Request code 4001 must match the check in onActivityResult, otherwise adding a
                // member will not trigger the reload there.
                startActivityForResult(Intent(getActivity(), AddFamilyMember::class.java),4001);
            }
            R.id.llRequests -> {
                startActivity(Intent(getActivity(), AcceptRequestActivity::class.java))
            }
        }
    }

    /**
     * The parameter shadows the field, so both callbacks test the value captured for this call;
     * skeletonScreen is bound only when it is true, which is why every hide() with !! is guarded
     * by the same flag.
     */
    private fun callGetLinkedFamilyList(isShowProgressbar: Boolean) {
        // Copies the base parameters from defaultParams before adding patient_id, which is read
        // from shared preferences.
        val map = HashMap(defaultParams())
        map["patient_id"] = SharedPref.getPrefString(getActivity(), "patient_id")

        val call: Call<LinkedFamilyResponce> = ApiClient.getClient().callGetFamilyMember(map)

        if (isShowProgressbar) {
            // Shows two shimmer rows of the placeholder layout in place of the list until hide()
            // is called in one of the callbacks.
            skeletonScreen = Skeleton.bind(binding.rvFamilymember)
                .adapter(adapter)
                .load(R.layout.shimmer_row_link_family_member)
                .shimmer(true)
                .count(2)
                .angle(0)
                .color(R.color.white)
                .show()
        }
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<LinkedFamilyResponce> {
            override fun onResponse(call: Call<LinkedFamilyResponce>, response: Response<LinkedFamilyResponce>) {
                if (isShowProgressbar) {
                    skeletonScreen!!.hide()
                }
                // Only a response accepted by isValidResp changes the list or the no-data panel;
                // otherwise both keep their previous state.
                if (isValidResp(response,true)) {
                    val resp = response.body()
                    val data = resp!!.data
                    // An empty result only shows the no-data panel; setList is not called, so the
                    // adapter keeps whatever it held before.
                    if (data.results.isNotEmpty()) {
                        binding.include.rlNoData.visibility = View.GONE
                        // setList takes an ArrayList, so the results are cast to that type.
                        adapter.setList(data.results as ArrayList<LinkedFamilyResponce.Data.Result>)
                    } else {
                        binding.include.rlNoData.visibility = View.VISIBLE
                    }
                }
            }

            // A network failure hides the skeleton and shows a generic toast; the list and no-data
            // panel are left as they were.
            override fun onFailure(call: Call<LinkedFamilyResponce>, t: Throwable) {
                t.printStackTrace()
                if (isShowProgressbar) {
                    skeletonScreen!!.hide()
                }
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the screen launched by rlLinkNow reloads, and it passes
        // false so no skeleton is bound.
        if (requestCode == 4001 && resultCode == RESULT_OK){
            if(checkConnectivity()){
                callGetLinkedFamilyList(false)
            }
        }
    }
}
