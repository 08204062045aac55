/*
 * Lists linked family members and, on a tap, opens the screen chosen by strFrom, passing the
 * member's id, relation and first name as extras. strFrom is compared without regard to case
 * against five values: "order", "consultation", "labReport", "prescription" and "health record".
 * Each value decides both what tvNumber shows and which activity opens. setList replaces the list
 * and redraws all rows.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.ConsultationListActivity
import com.welritor.activity.HealthRecordsMenuActivity
import com.welritor.activity.LabReportListActivity
import com.welritor.activity.MyOrderListActivity
import com.welritor.activity.PrescriptionListActivity
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.databinding.RowSelectFamilyMemberBinding
import com.welritor.utils.Other

class SelectFamilyListAdapter(var activity: Activity, private var list: List<LinkedFamilyResponce.Data.Result>, private val strFrom: String) : RecyclerView.Adapter<SelectFamilyListAdapter.InnerViewHolder>() {

    fun setList(list: List<LinkedFamilyResponce.Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(RowSelectFamilyMemberBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // Only the last row gets a bottom margin of 72 dp, converted with the system density, for
        // example 72 × 2.0 = 144 px on a density-2 screen. Every other row is reset to 0, because
        // a recycled view may still carry the margin from when it was last.
        if ((position + 1) == itemCount) {
            Other.setBottomMargin(holder.itemView, (72 * Resources.getSystem().displayMetrics.density).toInt())
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }
        val datum = list[position]
        // Glide shows placeholder_user while the picture loads and also when loading fails.
        Glide.with(activity).load(datum.profilePicture).placeholder(R.drawable.placeholder_user).error(R.drawable.placeholder_user).into(holder.binding.ivPatientPhoto)
        holder.binding.tvName.text = datum.firstName + " " + datum.lastName
        holder.binding.tvRelation.text = datum.relation
        var targetActivity: Class<*>? = null
        // Order, lab report and prescription modes put the matching count text from the response
        // into tvNumber. Consultation and health record modes hide it.
        if (strFrom.equals("order", ignoreCase = true)) {
            holder.binding.tvNumber.text = datum.orderCount
            targetActivity = MyOrderListActivity::class.java
        } else if (strFrom.equals("consultation", ignoreCase = true)) {
            holder.binding.tvNumber.visibility = View.GONE
            targetActivity = ConsultationListActivity::class.java
        } else if (strFrom.equals("labReport", ignoreCase = true)) {
            holder.binding.tvNumber.text = datum.reportsCount
            targetActivity = LabReportListActivity::class.java
        } else if (strFrom.equals("prescription", ignoreCase = true)) {
            holder.binding.tvNumber.text = datum.prescriptionCount
            targetActivity = PrescriptionListActivity::class.java
        } else if (strFrom.equals("health record", ignoreCase = true)) {
            holder.binding.tvNumber.visibility = View.GONE
            targetActivity = HealthRecordsMenuActivity::class.java
        } else {
            // For a strFrom that matches none of the five values, the count is hidden and no
            // target activity is chosen.
            holder.binding.tvNumber.visibility = View.GONE
        }
        // Fixes the target chosen for this row at bind time, so the click lambda uses that value.
        val finalTargetActivity = targetActivity
        holder.binding.llMain.setOnClickListener {
            val intent = Intent(activity, finalTargetActivity!!)
            intent.putExtra("id", datum.patientFamilyMemberId)
            intent.putExtra("relation", datum.relation)
            intent.putExtra("name", datum.firstName)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowSelectFamilyMemberBinding) : RecyclerView.ViewHolder(binding.root)
}
