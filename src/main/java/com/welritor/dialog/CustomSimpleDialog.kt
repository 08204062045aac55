/*
 * Shows a two-button message dialog whose labels default to Ok and Cancel. Cancel dismisses the
 * dialog, while Ok only calls the stored success listener.
 */
package com.welritor.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.welritor.R
import com.welritor.databinding.DialogSimpleMsgBinding

class CustomSimpleDialog(private val activity: Activity, private val msg: String,
                         private val positiveButton:String="Ok",
                         private val nagativeButton:String="Cancel") : Dialog(activity) {
    /**
     * The listener is read when Ok is tapped, so it can be set before or after the dialog is
     * shown.
     */
    private var listener: OnSuccessListener? = null
    private lateinit var binding: DialogSimpleMsgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSimpleMsgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvMessage.text = msg

        binding.tvOk.text = positiveButton
        binding.tvCancel.text = nagativeButton

        // Only the positive button is recolored; the cancel label keeps its layout color.
        binding.tvOk.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue))
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // The dialog stays open after Ok unless the listener dismisses it. With no listener
            // set, the tap does nothing.
            listener?.onSuccess()
        }
    }

    fun setOnSuccessListener(listener: OnSuccessListener) {
        this.listener = listener
    }

    interface OnSuccessListener {
        fun onSuccess()
    }

}
