/*
 * Shows the signed-in user's referral code and earnings, and loads their referrals page by page
 * into a list. onCreate reads the launch extras, fills the labels, builds the adapter and scroll
 * listener, wires the clicks, and requests the first page if there is a connection. Every request
 * advances the shared page counter. The response handler uses that counter to treat the first page
 * (clear the list, hide the skeleton) differently from later pages (remove the loading row). Later
 * pages are requested only from the scroll listener.
 */
package com.welritor.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.adapter.ReferralAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.ReferralListModel
import com.welritor.databinding.ActivityReferralBinding
import com.welritor.support.PaginationListener
import com.welritor.utils.StringUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralActivity : BaseActivity() {

    private lateinit var binding: ActivityReferralBinding
    /**
     * Takes the "from" extra only when it is non-null and non-empty; otherwise it stays "".
     */
    var strFrom: String? = ""
    /**
     * True only when "from" equals "notification"; onBackPressed then opens HomeActivity instead
     * of going back normally.
     */
    private var isFromNotification = false
    /**
     * Counts requested pages and starts at 0, so the first request sends pageno 1.
     */
    private var page = 0
    /**
     * Assigned only by a request made with isShowProgressbar true, which is the first load from
     * onCreate.
     */
    private lateinit var skeletonScreen: RecyclerViewSkeletonScreen
    private lateinit var paginationScrollListner: PaginationListener
    var adapter: ReferralAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()
        setData()
        setClickEvents()

        if (checkConnectivity())
            callGetReferralList(true)
    }

    private fun setData() {
        binding.tvTagReferralNote.text = configData().labels.referral_note
        binding.tvTagReferralNote2.text = configData().labels.referral_note2
    }

    /**
     * finishAffinity closes this activity and the activities below it in the task once
     * HomeActivity is started.
     */
    override fun onBackPressed() {
        if (isFromNotification) {
            startActivity(Intent(getActivity(), HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val bundle = intent.extras
        if (bundle != null) {
            // A null or empty "from" leaves both strFrom and isFromNotification at their defaults.
            if (bundle.getString("from") != null && bundle.getString("from")!!
                    .isNotEmpty()
            ) {
                strFrom = bundle.getString("from")
                if (strFrom == "notification") {
                    isFromNotification = true
                }
            }
        }
    }

    private fun initView() {
        binding.tvReferralCode.text = loginUserData().patientCode
        // Shows a zero amount until a response with referrals replaces it with totalEarnings.
        binding.tvReferralAmount.text = getString(R.string.currency_symbol).plus(" ").plus("0.00")
        // The no-data view and the list header stay hidden until the first response decides which
        // one to show.
        binding.include.rlNoData.visibility = View.GONE
        binding.rlHeadRefer.visibility = View.GONE
        binding.include.ivNoData.text = StringUtil.getHtmlText("&#xf234;")
        binding.include.tvNoData.text = "You haven't referred anyone yet."

        // The adapter starts empty, and the same instance is bound again when page 1 arrives.
        adapter = ReferralAdapter(getActivity(), ArrayList<ReferralListModel.Data.MyReferrals.Result>())
        binding.rvReferrals.adapter = adapter

        // loadMoreItems sets isLoading before it requests the next page; the response handler
        // later resets isLoading and sets isLastPage on this listener.
        paginationScrollListner =
            object : PaginationListener(binding.rvReferrals.layoutManager as LinearLayoutManager) {
                override fun loadMoreItems() {
                    isLoading = true
                    callGetReferralList(false)
                }
            }
        binding.rvReferrals.addOnScrollListener(paginationScrollListner)
    }

    private fun setClickEvents() {
        binding.rlInvite.setOnClickListener {

            val analyticParams = Bundle()
            analyticParams.putString(FirebaseAnalytics.Param.ITEM_ID, "click_invite")
            analyticParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "click invite button")
            getActivity().mFirebaseAnalytics.logEvent("screen_refer_earn", analyticParams)
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The shared text includes the user's referralUrl, and createChooser lets the user
            // pick the app to send it with.
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                """
     Sign up with Medora to get medicines at your Nearest Pharmacy and Free delivery within 12 hours.
     Refer your loved ones and Earn Rs. 30/- on each successful referral. Click here to Register : ${loginUserData().referralUrl}
     """.trimIndent()
            )
            sendIntent.type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.refer_earn)))
        }

        binding.rlTerms.setOnClickListener {
            val i = Intent(getActivity(), StaticPagesActivity::class.java)
            i.putExtra("from", "refer-earn")
            i.putExtra("title", "Terms & Conditions")
            i.putExtra("tagData", getActivity().configData().labels.term_and_condition_url)
            startActivity(i)
        }

        // Copies patientCode, the same value shown in tvReferralCode, as plain text, and logs the
        // tap under the same event name used by the invite button.
        binding.rlReferralCode.setOnClickListener {
            val analyticParams = Bundle()
            analyticParams.putString(FirebaseAnalytics.Param.ITEM_ID, "click_copy_code")
            analyticParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "click copy code")
            getActivity().mFirebaseAnalytics.logEvent("screen_refer_earn", analyticParams)
            val clipboard =
                this@ReferralActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "Medora Referral Code",
                loginUserData().patientCode.toString()
            )
            clipboard.setPrimaryClip(clip)
            showSuccessToast("Code Copied to Clipboard")
        }

        binding.rlBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The counter is incremented before the params are built, so each call asks for the next page:
     * the call from onCreate sends 1 and the first scroll load sends 2.
     */
    private fun callGetReferralList(isShowProgressbar: Boolean) {
        page += 1

        // Copies defaultParams into a new map, so adding pageno does not change the map that
        // defaultParams returns.
        val params = HashMap(defaultParams())
        params["pageno"] = "" + page

        val call = ApiClient.getClient().getReferralList(params)

        // The skeleton is shown only for the first load; later pages rely on the adapter's loading
        // row instead.
        if (isShowProgressbar) {
            skeletonScreen = Skeleton.bind(binding.rvReferrals)
                .adapter(adapter)
                .load(R.layout.shimmer_row_referral)
                .shimmer(true)
                .count(4)
                .angle(0)
                .color(R.color.white)
                .show()
        }

        call.enqueue(RetrofitCallback(getActivity(), object : Callback<ReferralListModel> {
            override fun onResponse(
                call: Call<ReferralListModel>,
                response: Response<ReferralListModel>
            ) {
                // Page 1 clears any old rows, puts the real adapter back in place of the skeleton
                // and hides it; later pages remove the loading row that the previous response
                // added.
                if (page == 1) {
                    if (adapter != null) adapter!!.clearList()
                    binding.rvReferrals.adapter = adapter
                    skeletonScreen.hide()
                } else {
                    if (adapter != null) adapter!!.removeLoading()
                }

                if (isValidResp(response, true)) {
                    if (response.body()!!.data.myReferrals.results.isNotEmpty()) {
                        binding.include.rlNoData.visibility = View.GONE
                        binding.tvReferralAmount.text =
                            getString(R.string.currency_symbol) + " " + response.body()!!.data.earningStatus.totalEarnings
                        if (adapter != null) adapter!!.addList(response.body()!!.data.myReferrals.results)

                        // For example, currentPage 1 of totalPages 3 adds a loading row so
                        // scrolling can fetch page 2, while currentPage 3 of 3 marks the listener
                        // as being on the last page.
                        if (response.body()!!.data.myReferrals.currentPage < response.body()!!.data.myReferrals.totalPages) {
                            if (adapter != null) adapter!!.addLoading()
                        } else {
                            paginationScrollListner.isLastPage = true
                        }
                        // isLoading is reset only when the page has results; an empty page leaves
                        // it as it was.
                        paginationScrollListner.isLoading = false
                    } else {
                        binding.include.rlNoData.visibility = View.VISIBLE
                    }
                    // The header is shown only when this page has results, and the no-data view
                    // only when it has none.
                    if (response.body()!!.data.myReferrals.results.isEmpty()) {
                        binding.include.rlNoData.visibility = View.VISIBLE
                        binding.rlHeadRefer.visibility = View.GONE
                    } else {
                        binding.include.rlNoData.visibility = View.GONE
                        binding.rlHeadRefer.visibility = View.VISIBLE
                    }
                }
            }

            // Hides the skeleton and shows a generic message; the page counter keeps its
            // incremented value.
            override fun onFailure(
                call: Call<ReferralListModel>,
                t: Throwable
            ) {
                t.printStackTrace()
                skeletonScreen.hide()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
