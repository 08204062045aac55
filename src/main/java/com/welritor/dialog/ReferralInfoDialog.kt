/*
 * Shows a bottom sheet that explains a referral reward. The constructor's type picks one of two
 * fixed texts. The layout is loaded in init before the text view is filled, so the dialog is ready
 * once it is built.
 */
package com.welritor.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity

class ReferralInfoDialog(var activity: BaseActivity, type: String) :
    BottomSheetDialog(activity) {
    var tvReferralInfo: TextView? = null

    init {
        requestWindow()
        setBottomSheetWindow()
        setCustomView()
        // The match ignores case, so "p2c" or "P2c" also gets the first text. Any other value,
        // including an empty string, gets the second.
        if (type.equals("P2C", true)) {
            tvReferralInfo!!.text =
                "If you bring your Chemist on Pharmly, you earn 20 ₹ for each patient your Chemist brings on Pharmly." +
                        " (Upto 500 ₹). That’s like investing. You are earning even when you are not working."
        } else {
            tvReferralInfo!!.text =
                "After your friend’s first order is delivered, we will credit your Pharmly Wallet with ₹ 30."
        }

    }

    private fun requestWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private fun setBottomSheetWindow() {
        // The window is full width and only as tall as its content, anchored to the bottom.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window!!.setGravity(Gravity.BOTTOM)
    }


    /**
     * Must run before the texts are set in init, since it assigns tvReferralInfo, which
     * init dereferences with !!.
     */
    private fun setCustomView() {

        setContentView(R.layout.bottom_sheet_referral_info)
        this.setCancelable(true)

        tvReferralInfo = findViewById(R.id.tvTagReferralInfo)

    }


}
