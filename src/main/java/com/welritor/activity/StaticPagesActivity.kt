/*
 * Shows a web page in a WebView. The page is either the URL from the "tagData" extra or, when the
 * "type" extra is "health_tools", a tool URL fetched from callHealthToolDetail using the "slug"
 * extra. The call order in onCreate matters: getIntentData fills the fields that initView reads
 * for the toolbar title and the share and referral buttons, and setData loads content only after
 * the WebView's clients and settings are in place. The WebView stays hidden behind a shimmer
 * placeholder until the chrome client reports full progress, while API failures only stop the
 * shimmer. The lifecycle callbacks pause, resume and destroy the WebView together with the
 * activity.
 */
package com.welritor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.ScreeningTestDetailResp
import com.welritor.databinding.ActivityStaticPagesBinding
import com.welritor.utils.ShareUtil
import com.welritor.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaticPagesActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityStaticPagesBinding

    var strFrom = ""
    var strTitle = ""
    var strData = ""
    private var strShareText: String? = null
    private var strShareRequired: String? = null
    private var strCaching: String? = null
    private var type: String? = null
    private var slug: String? = null
    /**
     * Set only when the "from" extra equals "notification"; it makes back navigation open
     * HomeActivity instead of returning to an earlier screen.
     */
    private var isFromNotification =false


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStaticPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()
        setClickLister()
        setData()
    }

    private fun setClickLister() {
        binding.tvBack.setOnClickListener(this)
        binding.ivShareImage.setOnClickListener(this)
    }

    private fun setData() {

        // An absent "type" extra becomes "" in getIntentData, so it takes the else branch and
        // loads strData directly. With "health_tools" and no connectivity, no request is sent and
        // the shimmer keeps running.
        if("health_tools".equals(type, ignoreCase = true)){
            if (checkConnectivity()){
                callScreeningTestDetails()
            }


        }else{
            binding.webView.loadUrl(strData)
        }

    }

    override fun onBackPressed() {
        if(isFromNotification){
            startActivity(Intent(getActivity(), HomeActivity::class.java))
            // finishAffinity also closes the activities beneath this one in the task, so
            // HomeActivity is left as the screen to return to.
            finishAffinity()
        }else{
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // title, from and tagData are copied only when present and non-empty, so otherwise the
            // fields keep their "" defaults; the remaining extras fall back to "" through the
            // getString default.
            if (bundle.getString("title") != null && bundle.getString("title")!!.isNotEmpty()) {
                strTitle = bundle.getString("title")!!
            }
            if (bundle.getString("from") != null && bundle.getString("from")!!
                    .isNotEmpty()
            ) {
                strFrom = bundle.getString("from").toString()
                if(strFrom=="notification"){
                    isFromNotification =true
                }
            }
            if (bundle.getString("tagData") != null && bundle.getString("tagData")!!
                    .isNotEmpty()
            ) {
                strData = bundle.getString("tagData").toString()
            }
            strShareText = bundle.getString("shareText", "")
            strShareRequired = bundle.getString("shareRequired", "")
            strCaching = bundle.getString("caching", "")
            type = bundle.getString("type", "")
            slug = bundle.getString("slug", "")

        }
    }

    private fun initView() {
          findViewByToolbar(strTitle)

        // Only the exact value "yes" shows the share icon here; a successful health-tool response
        // shows it later regardless.
        if (strShareRequired == "yes") {
            binding.ivShareImage.visibility = View.VISIBLE
        } else {
            binding.ivShareImage.visibility = View.GONE
        }

        binding.rlSubmit.visibility = View.GONE

        // The referral button is shown and clickable only for a title matching "Refer & Earn",
        // ignoring case.
        if ("Refer & Earn".equals(strTitle, ignoreCase = true)) {
            binding.rlSubmit.visibility = View.VISIBLE
            binding.rlSubmit.setOnClickListener(this)
        } else {
            binding.rlSubmit.visibility = View.GONE
        }
        // Kept hidden until loading reaches 100, so the shimmer placeholder is shown instead of a
        // partly drawn page.
        binding.webView.visibility = View.GONE


        binding.include.shimmerLayout.startShimmerAnimation()
        // Activities can be notified of the web page loading progress by
        // setting a WebChromeClient.
        window.setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON)
        binding.webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView,
                    progress: Int
                ) {
                    title = "Loading..."
                    // WebView reports progress as 0 to 100 while the window progress bar uses 0 to
                    // 10000, hence the factor: 45 becomes 4500.
                    setProgress(progress * 100)
                    // Only the final report restores the app name as title and swaps the shimmer
                    // for the WebView; every earlier report sets the title to "Loading...".
                    if (progress == 100) {
                        setTitle(R.string.app_name)
                        binding.include.shimmerLayout.stopShimmerAnimation()
                        binding.include.shimmerLayout.visibility = View.GONE
                        binding.webView.visibility = View.VISIBLE
                    }
                }
            }

        binding.webView.webViewClient= HelloWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvBack -> onBackPressed()
            R.id.ivShareImage -> {
                // strShareText may have been replaced by the tool's shareText after a health-tool
                // response.
                ShareUtil.contentShare(getActivity(), strShareText, null, "")
            }
            R.id.rlSubmit -> if (isLoginUser) {
                startActivity(Intent(getActivity(), ReferralActivity::class.java))
            } else {
                startActivity(Intent(getActivity(), SignInActivity::class.java))
                // Stores "Referral" through SharedPref before sign-in.
                SharedPref.setPrefString(getActivity(), "", "Referral")
            }
        }
    }

    private fun callScreeningTestDetails() {
        val hashMap = HashMap<String, String?>()
        // Starts from the common request parameters and adds the slug extra, which is "" when the
        // intent had none.
        hashMap.putAll(defaultParams())
        hashMap["slug"] = slug

        ApiClient.getClient().callHealthToolDetail(hashMap as HashMap<String, String>)
            .enqueue(RetrofitCallback(getActivity(), object : Callback<ScreeningTestDetailResp?> {
                override fun onResponse(call: Call<ScreeningTestDetailResp?>,
                    response: Response<ScreeningTestDetailResp?>
                ) {
                    if (isValidResp(response, false)) {
                        try {
                            // The body's first component is the list; data[0] throws on an empty
                            // list, and the catch below then stops the shimmer while the WebView
                            // stays hidden.
                            val (data) = response.body()!!
                            var item = data[0]

                            val bundle = Bundle()
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_notification")
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,item.toolName)
                            // Logs "screen_screen_test" with the tool's name as the item name.
                            activity.mFirebaseAnalytics.logEvent("screen_screen_test", bundle)

                            findViewByToolbar(item.toolName)

                            strShareText = item.shareText;
                            binding.ivShareImage.visibility = View.VISIBLE
                            // The chrome client reveals the WebView once this URL reaches full
                            // progress.
                            binding.webView.loadUrl(item.toolUrl);
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.include.shimmerLayout.stopShimmerAnimation()
                            binding.include.shimmerLayout.visibility = View.GONE
                        }
                    } else {
                        // An invalid response only removes the shimmer; nothing is loaded.
                        binding.include.shimmerLayout.stopShimmerAnimation()
                        binding.include.shimmerLayout.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<ScreeningTestDetailResp?>, t: Throwable) {
                    binding.include.shimmerLayout.stopShimmerAnimation()
                    binding.include.shimmerLayout.visibility = View.GONE
                }
            }))
    }

    // Hands links flagged for the external browser over to it instead of the WebView.
    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Returning true tells the WebView the app handled the navigation, and false lets the
         * WebView load the URL itself. Example: a link containing "?open_in_external_browser=yes"
         * is sent as ACTION_VIEW to an outside handler, and the current page stays put.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null && url.contains("open_in_external_browser=yes")) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            return false
        }
    }

    override fun onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, so it is paired
        // with resumeTimers in onResume.
        binding.webView.onPause()
        binding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the WebView's resources are freed while the activity
        // still exists.
        binding.webView.destroy()
        super.onDestroy()
    }
}
