/*
 * Shows a welcome popup for the preferred pharmacy named in the activity's config data. onCreate
 * inflates the layout, fills in the picture and title, and then wires up the Continue button,
 * which only dismisses the dialog. A success listener can be stored through setOnSuccessListener.
 */
package com.welritor.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.databinding.DialogChemistWelcomeBinding

class ChemistWelcomeDialog(
    private val activity: BaseActivity
) : Dialog(activity, R.style.AppCompatAlertDialogStyleNoWindow), View.OnClickListener {
    private lateinit var binding: DialogChemistWelcomeBinding
    private var listner: OnSuccessListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView and setClickEvents both read binding, so they must run after this inflation.
        binding = DialogChemistWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClickEvents()
    }

    private fun initView() {
        // The store placeholder shows while the picture loads and also stays when loading fails.
        // centerCrop makes the picture fill the image view.
        Glide.with(activity).load(activity.configData().preferredPharmacyDetails.shopProfilePicture)
            .placeholder(R.drawable.store_placeholder).error(R.drawable.store_placeholder)
            .centerCrop().into(binding.ivPreferedMedical)
        binding.tvWelcomeTitle.text =
            activity.configData().preferredPharmacyDetails.pharmacyName + " Welcomes You.."
    }

    private fun setClickEvents() {
        binding.tvContinue.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvContinue -> {
                dismiss()
            }
        }
    }

    interface OnSuccessListener {
        fun onSuccess()
    }

    fun setOnSuccessListener(listner: OnSuccessListener?) {
        this.listner = listner
    }
}
