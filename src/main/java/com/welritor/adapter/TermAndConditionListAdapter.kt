/*
 * Shows a list of NotesBean entries in a RecyclerView, one row per note, and puts each note's text
 * in tvTermCondition. Rows whose highlight field equals "yes" are drawn in clrBlue and all others
 * in black. The color is set on every bind, so a recycled row never keeps the previous note's
 * color.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.api.model.NotesBean
import com.welritor.databinding.RowCheckoutTermConditionBinding

class TermAndConditionListAdapter(
    private val activity: Activity,
    private val list: List<NotesBean>
) : RecyclerView.Adapter<TermAndConditionListAdapter.InnerViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding = RowCheckoutTermConditionBinding.inflate(
            LayoutInflater.from(activity),
            viewGroup, false
        )
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.tvTermCondition.text = bean.note
        // The comparison is case-sensitive, so "Yes", "YES" or a null value all fall to the black
        // branch.
        if (bean.highlight=="yes"){
            holder.binding.tvTermCondition.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue))
        }else{
            holder.binding.tvTermCondition.setTextColor(ContextCompat.getColor(activity,R.color.black))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowCheckoutTermConditionBinding) :
        RecyclerView.ViewHolder(binding.root)

}
