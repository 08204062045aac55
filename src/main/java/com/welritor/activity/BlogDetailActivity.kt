/*
 * Shows one blog post fetched by id. It reads the id and origin from the launching intent, sets up
 * the WebView and lists, and then asks the API for the post. When a valid response arrives, it
 * fills the header, HTML body, image, related posts and tags. The content container stays hidden
 * until then. Links tapped inside the body are intercepted and sent either to an external browser
 * or to another in-app screen. The WebView's lifecycle follows the activity's pause, resume and
 * destroy.
 */
package com.welritor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.adapter.BlogDetailInneBlogListAdapter
import com.welritor.adapter.BlogDetailTagAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BlogDetailsResp
import com.welritor.databinding.ActivityBlogDetailBinding
import com.welritor.utils.DateUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogDetailActivity : BaseActivity() {
    private var strFrom: String? = ""
    private var strData: String? = ""
    /**
     * Set only when the "from" extra equals "notification"; it decides what back navigation does.
     */
    private var isFromNotification = false
    /**
     * Null until the first valid response; the share click reads title and share_url from it.
     */
    var mBlogDetailsModel: BlogDetailsResp? = null
    private lateinit var binding: ActivityBlogDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
        setClickEvents()
        // Without connectivity no request is made here, so the details container stays hidden.
        if (checkConnectivity()) {
            callGetBlogDetails()
        }
    }

    override fun onBackPressed() {
        // Starts HomeActivity and then finishes this activity and those below it with the same
        // affinity, so back leads to home instead of whatever was underneath.
        if (isFromNotification) {
            startActivity(Intent(getActivity(), HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val mBundle = intent.extras
        if (mBundle != null) {
            // The notification branch reads "tagData" and requests the details right away, before
            // initView and setClickEvents have run.
            if (mBundle.getString("from") != null && mBundle.getString("from")!!.isNotEmpty()) {
                strFrom = mBundle.getString("from")
                if (strFrom == "notification") {
                    isFromNotification = true
                    strData = mBundle.getString("tagData")
                    callGetBlogDetails()
                }
            }
            // Copies "tagData" into strData whatever the origin; a missing or empty value leaves
            // the previous strData in place.
            if (mBundle.getString("tagData") != null && mBundle.getString("tagData")!!.isNotEmpty()) {
                strData = mBundle.getString("tagData")
            }
        }
    }

    private fun initView() {
        // Every link the page tries to open goes through HelloWebViewClient instead of loading
        // inside this WebView.
        binding.webView.webViewClient = HelloWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Stays hidden until onResponse receives a valid body.
        binding.llBlogDetails.visibility = View.GONE
        binding.rvNextBlogs.isNestedScrollingEnabled = false
        binding.rvTags.isNestedScrollingEnabled = true


    }


    private fun setClickEvents() {
        binding.rlShare.setOnClickListener {
            val mBundle = Bundle()
            mBundle.putString("item_id", "click_share")
            mBundle.putString("item_name", "click share")
            // Logs the analytics event before the chooser opens, so it counts taps, not completed
            // shares.
            getActivity().mFirebaseAnalytics.logEvent("screen_blog", mBundle)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The shared text has the form "title : share_url".
            sendIntent.putExtra(Intent.EXTRA_TEXT, mBlogDetailsModel?.data?.title + " : " + mBlogDetailsModel?.data?.share_url)
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, "Share blog"))
        }
        binding.rlWalletBack.setOnClickListener { onBackPressed() }
    }


    private fun callGetBlogDetails() {
        val mHasmap = HashMap<String, Any?>()
        mHasmap.putAll(defaultParams())
        // Assigned after putAll, so it replaces any "id" entry that came from defaultParams.
        mHasmap["id"] = strData
        val mCall = ApiClient.getClient().apiGetBlogDetails(mHasmap as HashMap<String, String>)
        // Shown before enqueue and hidden in both onResponse and onFailure.
        showProgressDialog()
        mCall.enqueue(
            RetrofitCallback(
                getActivity(),
                object : Callback<BlogDetailsResp?> {
                    override fun onResponse(
                        call: Call<BlogDetailsResp?>,
                        response: Response<BlogDetailsResp?>
                    ) {
                        hideProgressDialog()
                        // If the response fails this check, the dialog is already hidden and the
                        // container stays hidden.
                        if (isValidResp(response, true)) {
                            binding.llBlogDetails.visibility = View.VISIBLE
                            mBlogDetailsModel = response.body()
                            binding.tvCategory.text = mBlogDetailsModel!!.data!!.categoryName
                            binding.tvBlogHead.text = mBlogDetailsModel!!.data!!.title
                            // Parses publishedDate with the pattern yyyy-MM-dd HH:mm:ss and
                            // reformats it as a short month name plus the year.
                            binding.tvBlogDate.text = "Published on " + DateUtil.changeDateFormate(
                                mBlogDetailsModel!!.data!!.publishedDate,
                                "yyyy-MM-dd HH:mm:ss",
                                "MMM yyyy"
                            )
                            // The HTML body is loaded from a string, so any links in it are
                            // handled by HelloWebViewClient.
                            binding.webView.loadData(
                                mBlogDetailsModel!!.data!!.content,
                                "text/html; charset=utf-8",
                                "utf-8"
                            )
                            // The same placeholder banner shows while the image loads and if it
                            // fails.
                            Glide.with(getActivity()).load(mBlogDetailsModel!!.data!!.blogImage)
                                .placeholder(R.drawable.placeholder_banner)
                                .error(R.drawable.placeholder_banner)
                                .into(binding.blogImage)
                            binding.rvNextBlogs.adapter = BlogDetailInneBlogListAdapter(
                                getActivity(),
                                mBlogDetailsModel!!.data!!.otherBlogs
                            )

                            binding.rvTags.adapter = BlogDetailTagAdapter(getActivity(),mBlogDetailsModel!!.data!!.tagRecords as ArrayList<String>)
                            binding.rvTags.itemAnimator = DefaultItemAnimator()

                        }
                    }

                    // On a transport failure the user gets a generic toast and the details
                    // container stays hidden.
                    override fun onFailure(call: Call<BlogDetailsResp?>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                })
        )
    }

    override fun onPause() {
        // pauseTimers applies to every WebView in the process, not only this one; onResume undoes
        // both calls in reverse order.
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
        // Releases the WebView before the activity's own teardown in super.onDestroy.
        binding.webView.destroy()
        super.onDestroy()
    }

    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates itself; every tapped link leaves
         * this screen.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("url", "" + url)
            // URLs with this query marker open in an external app via ACTION_VIEW; all others stay
            // in the app.
            if (url.contains("open_in_external_browser=yes")) {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                // Passes the URL under "tagData" with an empty title to StaticPagesActivity.
                val intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("tagData", url)
                intent.putExtra("title", "")
                startActivity(intent)
            }
            return true
        }
    }
}
