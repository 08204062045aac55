/*
 * Shows the family members from a checkout response as a picker dialog and reports the chosen one
 * to the caller. onCreate inflates the layout, then attaches the inner adapter and the button
 * handlers. The adapter reads the list passed to the constructor. Tapping a row hands that member
 * to the listener and dismisses the dialog. The add-member button opens LinkFamilyActivity but
 * leaves the dialog open.
 */
package com.welritor.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.LinkFamilyActivity
import com.welritor.api.response.CheckoutResponse
import com.welritor.databinding.DialogPatientSelectBinding
import com.welritor.databinding.RowPatientSelectListBinding

/**
 * The dialog itself handles clicks for both buttons; row taps go to the listener passed in here.
 */
class PatientSelectDialog(private val activity: Activity, val familyDetailList: List<CheckoutResponse.DataBean.FamilyDetailsBean>, val listner: OnClickListener) : Dialog(activity, R.style.AppCompatAlertDialogStyleNoWindow), View.OnClickListener {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPatientSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPatientSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvSelectPatient.adapter = RvPatientSelectDialogAdapter()
        binding.btAddMoreMember.setOnClickListener(this)
        binding.btClose.setOnClickListener(this)
    }


    inner class RvPatientSelectDialogAdapter : RecyclerView.Adapter<RvPatientSelectDialogAdapter.InnerViewHolder>() {

        inner class InnerViewHolder(var binding: RowPatientSelectListBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
            return InnerViewHolder(RowPatientSelectListBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
        }

        override fun onBindViewHolder(viewHolder: InnerViewHolder, position: Int) {
            // If firstName or lastName is null, Kotlin string templates print the word null.
            viewHolder.binding.tvPatientName.text ="${familyDetailList[position].firstName} ${familyDetailList[position].lastName}"
            viewHolder.binding.tvPatientRelation.text = familyDetailList[position].relation
            // The same placeholder_user drawable shows while the photo loads and when loading
            // fails.
            Glide.with(activity).load(familyDetailList[position].profilePicture).error(R.drawable.placeholder_user).placeholder(R.drawable.placeholder_user).into(viewHolder.binding.ivPatientPhoto)
            // The click uses the position captured at bind time.
            viewHolder.binding.llMain.setOnClickListener {
                // The listener is called before dismiss.
                listner.onClick(familyDetailList[position])
                dismiss()
            }
        }

        override fun getItemCount(): Int {
            return familyDetailList.size
        }
    }

    interface OnClickListener {
        fun onClick(data: CheckoutResponse.DataBean.FamilyDetailsBean)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btAddMoreMember->{
                // The rows are not reloaded afterward, because the adapter only reads the list
                // given to the constructor.
                activity.startActivity(Intent(activity,LinkFamilyActivity::class.java))
            }
            R.id.btClose->{
                dismiss()
            }
        }
    }
}
