/*
 * Loads the screening tests for the patient id stored in SharedPref and shows them in one unpaged
 * list. onCreate binds the views and creates an empty adapter, then makes a single request if the
 * device is online. A skeleton covers the list while the request runs and is hidden on every
 * outcome. A valid reply with results fills the adapter, passes its caching flag and sets the
 * screen title; a reply with null or empty results shows the no-data panel instead.
 */
package com.welritor.activity

import android.os.Bundle
import android.view.View
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.ScreeningTestAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.ScreeningTestResp
import com.welritor.databinding.ActivityScreeningTestBinding
import com.welritor.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
   this activity use for UI design see all
   the screening test
  */

class ScreeningTestActivity : BaseActivity() {

    private var adapter: ScreeningTestAdapter? = null
    private lateinit var binding: ActivityScreeningTestBinding
    /**
     * Assigned just before the request is enqueued, so both callbacks can hide it.
     */
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreeningTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        if(checkConnectivity()){
            callScreeningTestList()
        }

    }

    private fun initView() {
        // Back only finishes this screen, with no notification handling.
        binding.tvBack.setOnClickListener { finish() }


        binding.includeNoData.ivNoData.text = resources.getString(R.string.font_awesome_medical_records)
        binding.includeNoData.tvNoData.text = resources.getString(R.string.no_record_found)

            adapter = ScreeningTestAdapter(activity, ArrayList())
        binding.rvRiskTest.adapter = adapter
    }


    private fun callScreeningTestList() {

        val dataCall = ApiClient.getClient()
            .callHealthTollList(
                HashMap(defaultParams()).apply {
                    put("patient_id", SharedPref.getPrefString(activity, "patient_id"))
                }
            )

        skeletonScreen = Skeleton.bind(binding.rvRiskTest)
            .adapter(adapter)
            .load(R.layout.shimmer_row_screening_test)
            .shimmer(true)
            .count(4)
            .angle(0)
            .color(R.color.white)
            .show()
        dataCall.enqueue(RetrofitCallback(activity, object : Callback<ScreeningTestResp> {
            override fun onResponse(
                call: Call<ScreeningTestResp>,
                response: Response<ScreeningTestResp>
            ) {
                // Hidden before validation, so an invalid reply also removes it and leaves the
                // list empty with the no-data panel hidden.
                skeletonScreen.hide()
                if (isValidResp(response, true)) {

                    val data = response.body()!!.data
                    // A null list and an empty list both lead to the no-data panel.
                    if (data.results == null || data.results.size <= 0) {
                        binding.includeNoData.rlNoData.visibility = View.VISIBLE

                    } else {

                        binding.includeNoData.rlNoData.visibility = View.GONE
                        // The caching flag from the reply is given to the adapter before the list
                        // is set.
                        adapter!!.setCachingTag(data.cachingRequired)
                        // The cast requires results to be an ArrayList at runtime.
                        adapter!!.setList(data.results as ArrayList<ScreeningTestResp.Data.Result>)

                        // The title comes from the reply and is changed only when there are
                        // results.
                        binding.tvTitle.text = data.title
                    }
                }
            }

            override fun onFailure(call: Call<ScreeningTestResp>, t: Throwable) {
                t.printStackTrace()
                skeletonScreen.hide()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))


    }
}
