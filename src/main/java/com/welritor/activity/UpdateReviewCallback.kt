/*
 * Handles the reply to a review-update request made from OrderDetailActivity. On success it
 * freezes the rating bar, stores the bar's rating as a whole-number string, clears the stored
 * review text and re-binds the rate button. On failure it shows a generic error toast. It relies
 * on the detail screen's activity, binding and mOrderListModel being set.
 */
package com.welritor.activity

import android.view.View
import com.welritor.R
import com.welritor.api.response.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateReviewCallback internal constructor(val orderDetail: OrderDetailActivity) :
    Callback<CommonResponse?> {
    override fun onResponse(
        call: Call<CommonResponse?>,
        response: Response<CommonResponse?>
    ) {
        // The progress dialog is hidden before validation, so it closes even when the response is
        // rejected.
        orderDetail.activity!!.hideProgressDialog()
        if (orderDetail.activity!!.isValidResp(response, true)) {
            val mCommonResponse = response.body()
            orderDetail.activity!!.showSuccessToast(mCommonResponse!!.status_message)
            orderDetail.binding.ratingBar!!.setIsIndicator(true)
            // The write-review row is hidden once a review text exists
            if (orderDetail.mOrderListModel!!.ratingsDetails!!.review
                    .isEmpty() == false
            ) orderDetail.binding.rlWriteReview!!.visibility =
                View.GONE else orderDetail.binding.rlWriteReview!!.visibility =
                View.VISIBLE
            // The fraction is truncated, so a bar rating of 3.5 becomes "3".
            orderDetail.mOrderListModel!!.ratingsDetails!!.rating = (
                orderDetail.binding.ratingBar!!.rating.toInt().toString() + ""
            )
            orderDetail.mOrderListModel!!.ratingsDetails!!.review = ""
            // Any earlier listener is replaced, so tapping the rate button again reopens the
            // rating bottom sheet.
            orderDetail.binding.rlBtnRateChemist!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    orderDetail.openBottomSheetRatingReview()
                }
            })
        }
    }

    override fun onFailure(
        call: Call<CommonResponse?>,
        t: Throwable
    ) {
        t.printStackTrace()
        orderDetail.activity!!.hideProgressDialog()
        orderDetail.activity!!.showMessageToast(orderDetail.activity!!.getString(R.string.strSomethingWentwrong))
    }
}
