/*
 * Shows a bottom sheet where the user rates and reviews one order and sends both to the server.
 * The sheet is filled from the rating and review passed in, and only then are the listeners
 * attached. While isNeedToCallApiAtStarChange is true, each star change sends the update at once
 * and briefly shows a thanks message. Once the review field is opened, stars no longer send
 * anything, and the submit button sends the update and closes the sheet. After each accepted
 * update the registered OnEventListener gets the sent rating and review.
 */
package com.welritor.dialog

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.DialogRatingReviewBinding
import com.welritor.utils.showKeyboard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingReviewDialog(
    var activity: BaseActivity,
    private val orderId: String,
    private val pharmacyName: String?,
    private val rating: String?,
    private val review: String?
) :
    BottomSheetDialog(activity, R.style.bottomSheetWithAboveKeyboard) {
    /**
     * This must be set through setOnEventListener before any update succeeds, because onResponse
     * reads it without a check.
     */
    private lateinit var listner: OnEventListener
    private lateinit var binding: DialogRatingReviewBinding

    // While true, every star change submits the rating right away
    var isNeedToCallApiAtStarChange = true

    init {
        // Window features must be requested before any content is added, so this runs in init,
        // ahead of setContentView in onCreate.
        requestWindow()
        setBottomSheetWindow()
    }

    private fun requestWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun setBottomSheetWindow() {
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRatingReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The sheet opens fully expanded, so the whole form shows without dragging.
        val bottomSheetStart = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetStart.state = BottomSheetBehavior.STATE_EXPANDED
        this.setCancelable(true)
        initView()
        // setData runs before setListener so that seeding the bar's rating does not fire the
        // change listener and send an update.
        setData()
        setListener()
    }

    private fun setData() {
        binding.ratingBar.numStars = 5
        binding.rlRating.visibility = View.VISIBLE
        binding.ratingBar.rating = 0f
        binding.etReview.setText("")
        binding.rlWriteReview.visibility = View.VISIBLE
        binding.ivSubmitReview.visibility = View.GONE

        binding.tvChemistName.text = pharmacyName

        binding.rlWriteReview.visibility = View.VISIBLE
        // A null or non-numeric rating shows no stars; a number as text, e.g. "4", shows four
        // stars.
        binding.ratingBar.rating = rating?.toFloatOrNull() ?: 0f
        binding.etReview.setText(review)
        // A rating of zero hides the review section. A positive rating shows either the open
        // review field, when text exists, or the prompt to write one.
        if (binding.ratingBar.rating > 0) {
            binding.rlWriteReview.visibility = View.VISIBLE
            if (binding.etReview.text.toString().isNotEmpty()) {
                binding.tvWriteReview.visibility = View.GONE
                binding.tlWriteReview.visibility = View.VISIBLE
                binding.ivSubmitReview.visibility = View.VISIBLE
                // With an existing review, star changes stop sending on their own, and the user
                // must tap submit to save.
                isNeedToCallApiAtStarChange = false
            } else {
                binding.tvWriteReview.visibility = View.VISIBLE
                binding.tlWriteReview.visibility = View.GONE
                binding.ivSubmitReview.visibility = View.GONE
            }

        } else {
            binding.rlWriteReview.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding.ratingBar.setOnClickListener {
            binding.rlWriteReview.visibility = View.VISIBLE
        }
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                Log.e("hello", "" + rating)
                // This also fires for changes made in code once the listener is set, because
                // fromUser is not checked.
                if (isNeedToCallApiAtStarChange) {
                    callUpdateReview(true)
                }

            }
        binding.ivSubmitReview.setOnClickListener {
            callUpdateReview(false)
        }
        binding.tvWriteReview.setOnClickListener {
            binding.tvWriteReview.visibility = View.GONE
            binding.tlWriteReview.visibility = View.VISIBLE
            binding.ivSubmitReview.visibility = View.VISIBLE
            binding.etReview.requestFocus()
            activity.showKeyboard()
            // Opening the review field switches to explicit submit, so later star changes don't
            // send a half-written review.
            isNeedToCallApiAtStarChange = false
        }

    }

    private fun initView() {
        binding.tvThanksMsg.visibility = View.GONE
        binding.tlWriteReview.visibility = View.GONE
        binding.tvTagRatingTitle.text = activity.configData().labels.rating_dialog_title_text
    }

    private fun callUpdateReview(fromRatingBar: Boolean) {
        var param: HashMap<String, String?>? = null
        param = HashMap(activity.defaultParams())
        // The rating is cut to a whole number: 3.5 stars becomes 3, then "3".
        param["rating"] = binding.ratingBar.rating.toInt().toString() + ""
        param["review"] = binding.etReview.text.toString()
        param["order_id"] = orderId

        // The cast leaves every value unchecked; all three values put above are non-null.
        val call = ApiClient.getClient().updateReview(param as HashMap<String, String>)
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {


            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity.hideProgressDialog()
                if (activity.isValidResp(response, isDialog = true)) {
                    val body = response.body()
                    // The listener gets the same truncated rating and review text that were sent.
                    listner.onUpdateRating(binding.ratingBar.rating.toInt().toString() + "",
                        binding.etReview.text.toString())
                    // A star-triggered update keeps the sheet open and shows the thanks message
                    // for 3000 ms. A submit shows the server's status message and closes the
                    // sheet.
                    if (fromRatingBar) {
                        binding.tvThanksMsg.visibility = View.VISIBLE
                        binding.rlWriteReview.visibility = View.VISIBLE
                        Handler().postDelayed(
                                {
                                    binding.tvThanksMsg.visibility = View.GONE
                                },
                                3000
                        )
                    } else {
                        activity.showSuccessToast(body?.status_message)
                        dismiss()
                    }
                }


            }

            // On a transport failure the sheet stays open with its values unchanged, so the user
            // can try again.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    fun setOnEventListener(listner: OnEventListener) {
        this.listner = listner
    }


    interface OnEventListener {
        fun onUpdateRating(rating: String, review: String)
    }

}
