/*
 * Lists a chemist's opening hours with one row per day. Each row shows either "Closed" or a
 * start–end range, and the current day is highlighted in the light blue colour. The list is fixed
 * at construction and has no update method.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welritor.R
import com.welritor.api.response.NearestChemsitDetailResp
import com.welritor.databinding.RowItemTimingBinding

class RvChemistDetailTimingAdapter(var activity: Activity, var list: List<NearestChemsitDetailResp.DataBean.ShopTimingsBean>) : RecyclerView.Adapter<RvChemistDetailTimingAdapter.InnerViewHolder>() {


    inner class InnerViewHolder(var binding: RowItemTimingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = RowItemTimingBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val bean=list[position]

        holder.binding.tvDay.text=bean.days

        // Only the exact string "no" marks a closed day; any other value, including null, shows
        // the time range.
        if(bean.open=="no"){
            holder.binding.tvTiming.text="Closed"
        }else{
            // Example: starttime "9:00 AM" and endtime "9:00 PM" display as "9:00 AM - 9:00 PM".
            holder.binding.tvTiming.text="${bean.starttime} - ${bean.endtime}"
        }


        //check current day and change color
        if(bean.isCurrentDay=="yes") {
            holder.binding.tvDay.setTextColor(ContextCompat.getColor(activity,R.color.clrBlueLight))
            holder.binding.tvTiming.setTextColor(ContextCompat.getColor(activity,R.color.clrBlueLight))
        }else{
            // Both branches set the colours because a recycled row keeps the colours from its
            // previous bind.
            holder.binding.tvDay.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue))
            holder.binding.tvTiming.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue))

        }




    }

    override fun getItemCount(): Int {
        return  list.size
    }


}
