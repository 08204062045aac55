/*
 * Handles the dashboard request for the home screen. It first ends whichever loading state was
 * shown, then fills the fragment's views and adapters from the reply and stores that reply on the
 * fragment for later use. Both callbacks write straight into the fragment's binding and state, so
 * the fragment's views must still exist when the reply arrives.
 */
package com.welritor.fragment

import android.view.View

import com.welritor.R
import com.welritor.adapter.DashboardArticleAdapter
import com.welritor.api.response.DashboardResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardApiCallback(private val fragment: HomeFragment, private val isShowProgressbar: Boolean) : Callback<DashboardResponse> {
    override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
        // Chooses which loading state to end. When the first-load shimmer was shown and no
        // pull-to-refresh is running, the shimmer stops and the content holder appears; otherwise
        // only the refresh spinner is cleared.
        if (!fragment.binding.mSwipeRefreshLayout.isRefreshing && isShowProgressbar) {
            fragment.binding.include.shimmerLayout.stopShimmerAnimation()
            fragment.binding.include.shimmerLayout.visibility = View.GONE
            fragment.binding.shimmerHide.visibility = View.VISIBLE
        } else {
            fragment.binding.shimmerHide.visibility = View.VISIBLE
            fragment.binding.mSwipeRefreshLayout.isRefreshing = false
        }

        // isValidResp decides whether the reply may be used; on rejection the callback returns,
        // and the loading state has already been cleared above.
        if (!fragment.baseActivity.isValidResp(response, true)) {
            return
        }

        // The reply is stored before the null check, so a reply without data also clears the
        // fragment's earlier copy while llMain stays as it was.
        fragment.dashBoardResponce = response.body()!!.data
        if (fragment.dashBoardResponce==null) {
            return
        }

        fragment.binding.llMain.visibility = View.VISIBLE
        fragment.binding.tvDashboardNearByChemist.text = fragment.dashBoardResponce!!.chemistCount + fragment.baseActivity.configData().labels.dashboard_near_by_chemist1

        //search category
        fragment.adapterSearchCategory!!.setList(fragment.dashBoardResponce!!.healthCareCategories)
        // With 4 or more categories the list scrolls to its second item; with 3 or fewer it stays
        // at the start. Posting waits until the new items have been laid out.
        if (fragment.dashBoardResponce!!.healthCareCategories.size > 3) fragment.binding.rvSearch.post(Runnable { fragment.binding.rvSearch.smoothScrollToPosition(1) })

        fragment.adapterOffer!!.setList(fragment.dashBoardResponce!!.offerBanners)
        if (fragment.dashBoardResponce!!.offerBanners.size > 3) fragment.binding.rvOffer.post(Runnable { fragment.binding.rvOffer.smoothScrollToPosition(1) })

        //set adapter
        val adapterArticles = DashboardArticleAdapter(fragment.baseActivity, fragment.dashBoardResponce?.blogResults
            ?: ArrayList())
        // A new article adapter is built for every reply, falling back to an empty list when
        // blogResults is null.
        fragment.binding.rvArticles.adapter = adapterArticles

        // These run last, once dashBoardResponce is known to be non-null.
        fragment.setPuzzleDetail()
        fragment.setLastOrderDetail(fragment.dashBoardResponce!!.orderdetails)
        fragment.setChemistPortion()
    }

    override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
        // Any exception while touching the views or showing the toast is printed instead of
        // leaving the callback.
        try {
            t.printStackTrace()
            // The same choice as in onResponse, except that shimmerHide is not made visible on
            // failure.
            if (!fragment.binding.mSwipeRefreshLayout.isRefreshing && isShowProgressbar) {
                fragment.binding.include.shimmerLayout.stopShimmerAnimation()
                fragment.binding.include.shimmerLayout.visibility = View.GONE
            } else fragment.binding.mSwipeRefreshLayout.isRefreshing = false

            fragment.baseActivity.showMessageToast(fragment.getString(R.string.strSomethingWentwrong))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
