/*
 * Shows a bottom sheet with two sign-up choices, a Facebook button and a not-using-Facebook link,
 * and forwards each tap to an optional OnClickListener. The buttons are wired in the constructor
 * and read the listener only when tapped, so it can be set at any time.
 */
package com.welritor.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.databinding.DialogSignupSelectionBinding

class SignUpSelectionDialog(var activity: Activity) : BottomSheetDialog(activity) {
    /**
     * Null until setOnClickListener is called; until then taps do nothing, because of the safe
     * calls.
     */
    private var listner: OnClickListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity( Gravity.BOTTOM)
        val binding = DialogSignupSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.btFacebook.setOnClickListener { view ->
            listner?.onFacebookClick()
        }

        binding.tvNotUsingFacebook.setOnClickListener { v ->
            listner?.onNoFbClick()
        }


    }

    interface OnClickListener {
        fun onFacebookClick()
        fun onNoFbClick()
    }

    fun setOnClickListener(listner: OnClickListener?) {
        this.listner = listner
    }
}
