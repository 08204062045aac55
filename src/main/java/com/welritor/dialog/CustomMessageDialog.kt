/*
 * Shows a plain message passed in at construction, with one cancel control that dismisses the
 * dialog. The text is applied in onCreate from a fixed value. A success listener can be stored
 * through setOnSuccessListener.
 */
package com.welritor.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.welritor.databinding.DialogCustomMessageBinding

class CustomMessageDialog(private val activity: Activity, private val msg: String) :
    Dialog(activity) {
    private var listner: OnSuccessListner? = null
    private lateinit var binding: DialogCustomMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCustomMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMessage.text = msg
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }


    fun setOnSuccessListener(listner: OnSuccessListner?) {
        this.listner = listner
    }

    interface OnSuccessListner {
        fun onSuccess()
    }

}
