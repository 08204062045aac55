/*
 * Shows the dashboard's chemists as a list of profile photos. Glide loads each picture, with
 * placeholder_user shown while loading and when loading fails. Tapping a photo opens
 * NearestChemistDetailActivity for that chemist.
 */
package com.welritor.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.NearestChemistDetailActivity
import com.welritor.api.response.DashboardResponse
import com.welritor.databinding.RowDashboardChemistBinding

class RvDashboardChemistListAdapter(var activity: BaseActivity, var list: List<DashboardResponse.DataBean.ChemistDashboardImagesBean>) : RecyclerView.Adapter<RvDashboardChemistListAdapter.InnerViewHolder>() {


    inner class InnerViewHolder(var binding: RowDashboardChemistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = RowDashboardChemistBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val bean = list[position]


        // Glide.with(activity) ties the request to the activity's lifecycle, and into() replaces
        // any earlier load on a recycled ImageView.
        Glide.with(activity)
            .load(bean.profilePicture)
            .placeholder(R.drawable.placeholder_user)
            .error(R.drawable.placeholder_user)
            .into(holder.binding.ivPhoto)


        holder.binding.llMain.setOnClickListener {
            //open chemist detail activity
            val mainIntent = Intent(activity, NearestChemistDetailActivity::class.java)
            // The chemist id travels in the intent extra "chemist_id", so the receiving screen
            // must read that same key.
            mainIntent.putExtra("chemist_id", bean.id)
            activity.startActivity(mainIntent)
        }
    }

    override fun getItemCount(): Int {
        return  list.size
    }


}
