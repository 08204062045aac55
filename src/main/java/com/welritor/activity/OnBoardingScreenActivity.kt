/*
 * Runs an onboarding pager that shows one fragment per product guideline from the config data. If
 * the config has no guideline list yet, it first fetches init data with the device details, stores
 * it, and then builds the pager. The button reads Next until the last page and Continue on it.
 * Skip, or Continue on the last page, records that onboarding was shown and leaves: it just
 * finishes when opened from home, and otherwise starts the home screen and clears the task.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.welritor.R
import com.welritor.adapter.ViewPagerAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.InitDataResp
import com.welritor.databinding.ActivityOnboardingScreenBinding
import com.welritor.fragment.OnBoardingFragment
import com.welritor.utils.SharedPref

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnBoardingScreenActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityOnboardingScreenBinding

    private var adapter: ViewPagerAdapter? = null
    /**
     * Read from the "isFromHome" extra; openHome uses it to choose between simply finishing and
     * starting the home screen.
     */
    private var isFromHome = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()
    }

    private fun getIntentData() {
        isFromHome = intent.getBooleanExtra("isFromHome", false)
    }

    
    private fun initView() {
        binding.llSkip.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The label follows the page; with three guidelines, position 2 gets Continue and
            // positions 0 and 1 get Next. The adapter is created after this listener is added,
            // which is fine because the callback only runs once pages exist.
            override fun onPageSelected(position: Int) {
                if (position == adapter!!.count - 1) binding.tvContinue.text = getString(R.string.continue_) else binding.tvContinue.text = getString(R.string.next)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        adapter = ViewPagerAdapter(supportFragmentManager)

        // A null guideline list triggers the network fetch, which calls setupPagerAdapter when it
        // succeeds.
        if (configData().productGuidelineList != null)
            setupPagerAdapter()
        else
            callInitDataAPI() // Guidelines not loaded yet, so fetch init data
    }

    private fun setupPagerAdapter() {
        // Each guideline gets one fragment with an empty title; the pager and dots indicator are
        // attached only after all of them are added.
        for (bean in configData().productGuidelineList!!)
            adapter!!.addFragment(OnBoardingFragment(bean), "")

        binding.viewPager.adapter = adapter
        binding.dotsIndicator.setViewPager(binding.viewPager)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.llSkip -> {
                // Saves "isOnboardingShow" as true in preferences.
                SharedPref.setPrefBoolean(activity, "isOnboardingShow", true)
                openHome()
            }
            R.id.tvContinue -> {
                // Continue on the last page acts like Skip; on any other page it moves forward one
                // page with animation.
                if (binding.viewPager.currentItem == adapter!!.count - 1) {
                    SharedPref.setPrefBoolean(activity, "isOnboardingShow", true)
                    openHome()
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
                }
            }
        }
    }

    private fun openHome() {
        if (isFromHome)
            finish()
        else {
            startActivity(Intent(activity, HomeActivity::class.java))
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // home does not come back here.
            finishAffinity()
        }
    }

    private fun callInitDataAPI() {
        showProgressDialog()
        val params: MutableMap<String?, String?> = HashMap(defaultParams())
        // Each device value is joined to an empty string so that the map gets a String.
        params["device_name"] = "" + Build.BRAND
        params["device_model"] = "" + Build.MODEL
        params["device_manufacture"] = "" + Build.MANUFACTURER
        params["device_release"] = "" + Build.VERSION.RELEASE
        params["device_sdk_version"] = "" + Build.VERSION.SDK_INT

        ApiClient.getClient().initDataAPI(params as HashMap<String, String>).enqueue(
            RetrofitCallback(activity,
                object : Callback<InitDataResp?> {
                    override fun onResponse(call: Call<InitDataResp?>, response: Response<InitDataResp?>) {
                        hideProgressDialog()
                        // The config is stored and the pager built only when the HTTP call
                        // succeeds and status_code is "1" in any case; otherwise the dialog is
                        // hidden and the pager stays without pages.
                        if (response.isSuccessful) {
                            if (response.body()!!.status_code.equals("1", ignoreCase = true)) {

                                SharedPref.setPrefBoolean(activity, "is_called_one_time_init", true)
                                // setupPagerAdapter then reads the guideline list through
                                // configData().
                                SharedPref.setPrefCustomObject(activity, "configResponse", response.body()!!.data)

                                setupPagerAdapter()
                            }
                        }
                    }

                    // A failure only hides the dialog and logs the error, so the pager is left
                    // empty with no retry.
                    override fun onFailure(call: Call<InitDataResp?>, t: Throwable) {
                        hideProgressDialog()
                        t.printStackTrace()
                    }
                }
            )
        )
    }
}
