/*
 * Backs a RecyclerView of uploaded prescription or report images held in a mutable list that
 * callers grow with addAtTop. A row whose model type is "0" is shown as an add tile, and any other
 * row is an image preview that Glide loads from the model's filePath. Tapping the add tile
 * forwards to the listener registered through setOnClickListener. Tapping a row's remove button
 * deletes that entry and redraws the whole list.
 */
package com.welritor.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.model.UploadPrescriptionModel
import com.welritor.databinding.RowUploadPrescriptionListBinding

class UploadReportListAdapter(
    var activity: BaseActivity,
    var list: ArrayList<UploadPrescriptionModel>
) : RecyclerView.Adapter<UploadReportListAdapter.InnerViewHolder>() {

    private var listner: OnClickListener? = null
    interface OnClickListener {
        fun onClick()
    }


    /**
     * Inserts at index 0 and refreshes every row, so the new entry appears first and every later
     * position shifts by one.
     */
    fun addAtTop(uploadPrescriptionModel: UploadPrescriptionModel) {
        list.add(0,uploadPrescriptionModel)
        notifyDataSetChanged()
    }

    private fun removeProduct(position: Int) {
        if (list[position] != null) {
            list.removeAt(position)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding = RowUploadPrescriptionListBinding.inflate(
            LayoutInflater.from(activity),
            viewGroup, false
        )
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val model = list[position]
        if (model.type=="0"){
            holder.binding.llAdd.visibility=View.VISIBLE
            holder.binding.rlMainRow.visibility=View.GONE
            holder.binding.llAdd.setOnClickListener {
                // With no listener registered, the tap does nothing.
                listner?.onClick()
            }
        }else{
            holder.binding.llAdd.visibility=View.GONE
            holder.binding.rlMainRow.visibility=View.VISIBLE
            Glide.with(activity).load(Uri.parse(model.filePath).path)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder).into(holder.binding.ivImage)
        }
        holder.binding.llRemove.setOnClickListener {
            removeProduct(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowUploadPrescriptionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setOnClickListener(listner: OnClickListener?) {
        this.listner=listner
    }

}
