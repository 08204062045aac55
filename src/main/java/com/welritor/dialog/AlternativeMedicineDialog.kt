/*
 * Shows the given list of alternative medicines in a bottom sheet that opens fully expanded. The
 * window and content are set up at construction, but the list adapter is only attached in
 * onCreate, which runs when the dialog is first shown. The adapter receives this dialog and the
 * caller's listener, and a chosen item reaches the caller as a String through onSelect.
 */
package com.welritor.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.adapter.AlternateMedicineListAdapter
import com.welritor.api.response.MedicineDetailResponse
import com.welritor.databinding.DialogAlternativeMedicineBinding

class AlternativeMedicineDialog(
    val activity: BaseActivity,
    private var list: ArrayList<MedicineDetailResponse.DataBean.AlternativeResultsBean>,
    val listener: OnSelectListner
) :
    BottomSheetDialog(activity, R.style.DialogLight) {
    private lateinit var binding: DialogAlternativeMedicineBinding
    private var adapter: AlternateMedicineListAdapter? = null

    init {
        binding = DialogAlternativeMedicineBinding.inflate(layoutInflater)
        // Window features must be requested before any content is added, so this has to run before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        setContentView(binding.root)
        // Show the sheet fully expanded right away
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The library's sheet container only exists after setContentView has run, and !! throws if
        // it cannot be found.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = AlternateMedicineListAdapter(activity, this, list, listener)
        binding.rvAlternative.adapter = adapter
    }

    interface OnSelectListner {
        fun onSelect(dataBeen: String)
    }
}
