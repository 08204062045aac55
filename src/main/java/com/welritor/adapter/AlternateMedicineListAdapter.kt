/*
 * Fills the alternative-medicine dialog with one row per alternative, showing its name, price,
 * packing size and image. Tapping a row reports that medicine's id to the listener and then closes
 * the dialog.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.api.response.MedicineDetailResponse
import com.welritor.databinding.RowAlternateMedicineBinding
import com.welritor.dialog.AlternativeMedicineDialog

class AlternateMedicineListAdapter(var activity: Activity, val dialog: AlternativeMedicineDialog, var list: ArrayList<MedicineDetailResponse.DataBean.AlternativeResultsBean>,val listener: AlternativeMedicineDialog.OnSelectListner) :
    RecyclerView.Adapter<AlternateMedicineListAdapter.InnerViewHolder>() {



    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int) =
        InnerViewHolder(RowAlternateMedicineBinding.inflate(LayoutInflater.from(activity), viewGroup, false))

    override fun onBindViewHolder(holder: InnerViewHolder, i: Int) {
        val model: MedicineDetailResponse.DataBean.AlternativeResultsBean = list[i]

        holder.binding.tvProductName.text = model.medicineName
        // The price is the currency symbol resource, a space, and the raw mrp value.
        holder.binding.tvMrp.text = activity.getString(R.string.currency_symbol) + " " + model.mrp
        holder.binding.tvPackaging.text = model.packingSize.toString()

        // Glide shows the placeholder drawable until the image loads, and keeps it if loading
        // fails.
        Glide.with(activity)
            .load(model.image)
            .placeholder(R.drawable.placeholder_medicine)
            .into(holder.binding.ivProduct)

        // The listener is called before the dialog is dismissed, so it receives the id while the
        // dialog is still open.
        holder.binding.rlMainRow.setOnClickListener {
            listener.onSelect(model.id)
            dialog.dismiss()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding : RowAlternateMedicineBinding) : RecyclerView.ViewHolder(binding.root)
}
