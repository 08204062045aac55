/*
 * Shows a camera-or-gallery choice as a bottom sheet that is forced fully expanded at
 * construction, so the whole layout appears at once. The listener is read at tap time, so
 * setOnSelectListener can be called at any point before the user picks. Each pick calls the
 * listener and then dismisses the sheet.
 */
package com.welritor.dialog

import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.databinding.DialogPickphotoPrescriptionBinding

class DialogPickPhotoPrescription(val activity: BaseActivity) : BottomSheetDialog(
    activity
) {
    private var listener: OnSelectListener? = null
    private val binding: DialogPickphotoPrescriptionBinding
    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    init {
        // Like the window layout calls, this runs before setContentView, since features cannot be
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        binding = DialogPickphotoPrescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)
        // Show the sheet fully expanded right away
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // design_bottom_sheet is the container the library wraps around the content, so it can
        // only be found after setContentView; !! throws if it is absent.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Both options are marked selected so they draw in that state from the start.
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
