/*
 * Shows the images of a patient report in a RecyclerView, one row per DataBean, loaded with Glide
 * from each entry's fileName. Rows come from RowLabReportDetailBinding and have no click handling.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.response.PatientReportDetailResp
import com.welritor.databinding.RowLabReportDetailBinding

class PatientReportDetailListAdapter(
    var activity: BaseActivity,
    var list: List<PatientReportDetailResp.DataBean>
) : RecyclerView.Adapter<PatientReportDetailListAdapter.InnerViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_lab_report_detail, viewGroup, false)

        val view1 = RowLabReportDetailBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(view1)
    }

    override fun onBindViewHolder(holder: PatientReportDetailListAdapter.InnerViewHolder, position: Int) {
        val model = this.list[position]

        // The placeholder drawable shows while the image loads and stays if loading fails. The
        // image is center-cropped into ivLabReport.
        Glide.with(activity)
            .load(model.fileName)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .centerCrop()
            .into(holder.binding.ivLabReport)
    }

    override fun getItemCount(): Int {
        // The count comes straight from the constructor list, which the adapter never changes.
        return this.list.size
    }

    inner class InnerViewHolder(var binding: RowLabReportDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
