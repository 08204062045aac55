/*
 * Shows a bottom sheet offering a choice between the camera and the gallery. Everything is built
 * in the constructor. Each choice calls the matching listener method and then closes the sheet;
 * with no listener set, a tap only closes it.
 */
package com.welritor.dialog

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.activity.BaseActivity
import com.welritor.databinding.DialogPickPhotoBinding

class DialogPickPhoto(activity: BaseActivity) : BottomSheetDialog(activity) {
    private var listener: OnSelectListener? = null
    private val binding: DialogPickPhotoBinding
    var activity: BaseActivity = activity
    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    init {
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        binding = DialogPickPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        // Both options start in the selected state, so their layouts draw that way from the
        // beginning.
        binding.llCamera.isSelected = true
        binding.llPhotos.isSelected = true
        binding.llPhotos.setOnClickListener {
            listener?.onGallerySelect()
            dismiss()
        }
        binding.llCamera.setOnClickListener {
            listener?.onCameraSelect()
            dismiss()
        }
    }

    interface OnSelectListener {
        fun onCameraSelect()
        fun onGallerySelect()
    }
}
