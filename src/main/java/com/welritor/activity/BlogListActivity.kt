/*
 * Shows a paged list of blog posts that reloads from the first page on every resume and fetches
 * further pages as the list scrolls. onResume resets the page counter and the listener's last-page
 * flag, then callGetList advances the counter, shows shimmer rows for the first page and enqueues
 * the request. The response handler clears the list on page one, appends results, and either adds
 * a trailing loading row or marks the listener as finished.
 */
package com.welritor.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.BlogAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.BlogListResp
import com.welritor.databinding.ActivityBlogListBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlogListActivity : BaseActivity() {
    private var adapter: BlogAdapter? = null
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Last page number requested; callGetList increments it before sending, so 0 means nothing
     * requested yet and the next call asks for page 1.
     */
    private var page = 0
    private lateinit var binding: ActivityBlogListBinding
    private lateinit var paginationScrollListner: PaginationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            // Resetting to 0 makes the next request page 1, which clears the old rows and shows
            // the skeleton again.
            page = 0
            // The listener is assigned in initView during onCreate, which runs before onResume, so
            // it exists here.
            paginationScrollListner.isLastPage = false
            callGetList()
        }
    }

    private fun initView() {
        findViewByToolbar(getString(R.string.title_blog))

        adapter = BlogAdapter(activity, ArrayList())
        binding.rvBlogs.adapter = adapter
        binding.rvBlogs.layoutManager = LinearLayoutManager(activity)

        paginationScrollListner = object :
            PaginationListener(binding.rvBlogs.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                // The flag is raised before the request and lowered in both callbacks.
                isLoading = true
                callGetList()
            }
        }
        binding.rvBlogs.addOnScrollListener(paginationScrollListner)
        binding.include.rlNoData.visibility = View.GONE
        binding.include.ivNoData.text = StringUtil.getHtmlText(resources.getString(R.string.font_awesome_blogs))
        binding.include.tvNoData.text = "Nothing published yet."

        binding.rvBlogs.isNestedScrollingEnabled = false
    }

    fun callGetList() {
        // Example: after onResume page goes from 0 to 1; each scroll-triggered call then asks for
        // 2, 3 and so on.
        page++
        if (page == 1) {
            skeletonScreen = Skeleton.bind(binding.rvBlogs)
                    .adapter(adapter)
                    .load(R.layout.shimmer_row_blog)
                    .shimmer(true)
                    .count(4)
                    .angle(0)
                    .color(R.color.white)
                    .show()
        }
        // A new HashMap copies defaultParams, so the keys added below stay out of the map it
        // returned.
        val params: MutableMap<String, String> = HashMap(defaultParams())
        params["category_slug"] = ""
        params["pageno"] = "$page"

        // The cast holds because params was built as a HashMap above.
        val call = ApiClient.getClient().apiGetBlogs(params as HashMap<String, String>)
        call.enqueue(RetrofitCallback(activity, object : Callback<BlogListResp?> {
            override fun onResponse(call: Call<BlogListResp?>, response: Response<BlogListResp?>) {
                paginationScrollListner.isLoading = false
                when {
                    // Page 1 is a fresh load, so stale rows are dropped and the real adapter is
                    // set again in place of the skeleton's before hiding it.
                    page == 1 -> {
                        adapter!!.clearList()
                        binding.rvBlogs.adapter = adapter
                        skeletonScreen!!.hide()
                    }
                    else -> {
                        // On later pages the trailing loading row added by the previous response
                        // is removed before new rows are appended.
                        adapter!!.removeLoading()
                    }
                }
                if (isValidResp(response, true)) {
                    val data = response.body()
                    if (data?.data?.results?.isNotEmpty()!!) {
                        adapter!!.addList(data!!.data.results)
                        binding.include.rlNoData.visibility =View.GONE
                        // Example: currentPage 2 of totalPages 3 adds a loading row for page 3; 3
                        // of 3 marks the last page instead.
                        if (response.body()!!.data.currentPage < response.body()!!.data.totalPages) {
                            adapter!!.addLoading()
                        } else {
                            paginationScrollListner.isLastPage = true
                        }
                        paginationScrollListner.isLoading = false
                    } else {
                        // An empty later page leaves the list as it is; only an empty first page
                        // shows the no-data panel.
                        if (page == 1) {
                            binding.include.rlNoData.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<BlogListResp?>, t: Throwable) {
                t.printStackTrace()
                paginationScrollListner.isLoading = false
                when {
                    // A failed first page keeps page at 1; the next onResume resets it to 0.
                    page == 1 -> {
                        skeletonScreen!!.hide()
                    }
                    else -> {
                        adapter!!.removeLoading()
                        // Step back so the next scroll asks for the page that failed.
                        page--
                    }
                }
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
