/*
 * Shows the wallet balance and a paged list of transactions loaded from the server. Each resume
 * with connectivity resets paging and loads page one. The scroll listener fetches further pages
 * through the same method. The page counter and the listener's isLoading and isLastPage flags are
 * shared by the request, its callbacks and the listener. A loading footer in the adapter marks
 * that another page exists.
 */
package com.welritor.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.welritor.R
import com.welritor.adapter.WalletAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.TransactionResp
import com.welritor.databinding.ActivityWalletBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.StringUtil
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WalletActivity : BaseActivity() {

    lateinit var adapter: WalletAdapter
    private var strFrom: String? = ""
    private var isFromNotification = false
    private var strData: String? = ""
    private var page = 0
    private lateinit var paginationScrollListner: PaginationListener
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen

    private lateinit var binding: ActivityWalletBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initView()
    }

    /**
     * Reloads from scratch on every resume: page 0 becomes 1 in callCallTransactions. Both flags
     * are cleared so that a listener stopped by a last page or an unfinished load can fetch again.
     */
    override fun onResume() {
        super.onResume()
        if (checkConnectivity()) {
            page = 0
            paginationScrollListner.isLastPage = false
            paginationScrollListner.isLoading = false
            callCallTransactions()
        }
    }

    /**
     * When opened from a notification, back starts Home, and finishAffinity closes this activity
     * and those below it with the same affinity, leaving Home on screen.
     */
    override fun onBackPressed() {
        if (isFromNotification) {
            val intent = Intent(getActivity(), HomeActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }else{
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            if (!bundle.getString("from").isNullOrEmpty()) {
                strFrom = bundle.getString("from")
                if (strFrom == "notification") {
                    isFromNotification = true
                }
            }
            if (!bundle.getString("tagData").isNullOrEmpty()) {
                strData = bundle.getString("tagData")
            }
        }
    }

    private fun initView() {
        findViewByToolbar("Wallet")
        binding.includeToolbar.tvBack.setOnClickListener { onBackPressed() }

        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = StringUtil.getHtmlText("&#xf555;")
        binding.includeNoData.tvNoData.text = "You haven't made any transactions yet."

        adapter = WalletAdapter(
            getActivity() as Activity,
            arrayListOf()
        )
        binding.rvWallet.adapter = adapter
        val linearLayoutManager = binding.rvWallet.layoutManager as LinearLayoutManager
        paginationScrollListner = object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Set before the request; the response and failure paths clear it again.
                isLoading = true
                callCallTransactions()
            }
        }
        binding.rvWallet.addOnScrollListener(paginationScrollListner)
    }

    fun callCallTransactions() {
        // The page is incremented before the request, so it names the page being fetched. The
        // first page also shows four shimmer rows in place of the list until the response arrives.
        page++
        if (page == 1) {
            skeletonScreen = Skeleton.bind(binding.rvWallet)
                .adapter(adapter)
                .load(R.layout.shimmer_wallet)
                .shimmer(true).count(4)
                .angle(0)
                .color(R.color.white)
                .show()
        }
        // Copies the default parameters into a new map, so adding pageno leaves the defaults
        // unchanged; for example, page 2 is sent as pageno "2".
        val params: MutableMap<String, String> = HashMap(defaultParams())
        params["pageno"] = "" + page
        ApiClient.getClient().getTransactionList(params as HashMap<String, String>)
            .enqueue(RetrofitCallback(getActivity(), object : Callback<TransactionResp> {
                override fun onResponse(call: Call<TransactionResp>, response: Response<TransactionResp>) {
                    // The skeleton replaced the RecyclerView's adapter, so on the first page the
                    // real adapter is cleared and set again before the skeleton hides. Later pages
                    // only remove the loading footer.
                    if (page == 1) {
                        adapter.clearList()
                        binding.rvWallet.adapter = adapter
                        skeletonScreen.hide()
                    } else
                        adapter.removeLoading()

                    if (isValidResp(response, true)) {
                        val resp = response.body()
                        binding.tvWalletBalance.text = "${getString(R.string.currency_symbol)} ${resp!!.data!!.balance}"
                        if (!resp.data!!.transactions!!.results!!.isEmpty()) {

                            binding.rlWalletHead.visibility = View.VISIBLE
                            binding.includeNoData.rlNoData.visibility = View.GONE

                            adapter.addList(resp.data!!.transactions!!.results!!)
                            // A footer is added only while more pages remain: with totalPages 3,
                            // pages 1 and 2 add it, and page 3 marks the last page instead.
                            if (response.body()!!.data!!.transactions!!.currentPage < response.body()!!.data!!.transactions!!.totalPages)
                                adapter.addLoading()
                            else
                                paginationScrollListner.isLastPage = true

                            // Cleared when results came back or a later page failed; after an empty
                            // page it stays set, so no further page is requested.
                            paginationScrollListner.isLoading = false
                        } else {
                            // An empty first page swaps the balance header for the no-data view;
                            // an empty later page changes nothing on screen.
                            if (page == 1) {
                                binding.includeNoData.rlNoData.visibility = View.VISIBLE
                                binding.rlWalletHead.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<TransactionResp>, t: Throwable) {
                    t.printStackTrace()
                    if (page == 1)
                        skeletonScreen.hide()
                    else {
                        adapter.removeLoading()
                        // Stepping the page back makes the next load request the same page again;
                        // after a first-page failure only the skeleton is hidden.
                        page--
                        paginationScrollListner.isLoading = false
                    }
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }

            }))
    }
}
