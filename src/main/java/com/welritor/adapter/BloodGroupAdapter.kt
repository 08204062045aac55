/*
 * Offers eight blood groups as a single-choice list in a RecyclerView. The choice is kept both in
 * lastCheckedPos and in each model's isSeleccted flag. Clicks and setSelectBloodGroup clear the
 * previous item's flag, set the new one and refresh every row, and onBindViewHolder draws each
 * row's colours from its flag. getSelectedBloodGroup reads the chosen label back through
 * lastCheckedPos.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.api.model.BloodGroupModel
import com.welritor.databinding.RowBloodGroupBinding

class BloodGroupAdapter(
    private val activity: Activity
) : RecyclerView.Adapter<BloodGroupAdapter.InnerViewHolder>() {
    var list: ArrayList<BloodGroupModel> = ArrayList<BloodGroupModel>()
    private var lastCheckedllMain: View? = null

    /**
     * Matches the label case-insensitively, so "ab+" selects index 6 and deselects any earlier
     * choice. A null or unmatched value leaves the selection as it was, though every row is still
     * redrawn.
     */
    fun setSelectBloodGroup(bloodgroup: String?) {
        for (i in list.indices) {
            val blood: BloodGroupModel = list[i]
            if (blood.blooGroup.equals(bloodgroup, ignoreCase = true)) {
                blood.isSeleccted = true
                if (lastCheckedPos != -1 && lastCheckedPos != i) {
                    list[lastCheckedPos].isSeleccted = false
                }
                lastCheckedPos = i;
                break
            }
        }
        notifyDataSetChanged()
    }


    fun getSelectedBloodGroup(): String {
        // -1 means nothing has been chosen yet, and an empty string is returned in that case.
        return if (lastCheckedPos != -1) {
            list[lastCheckedPos].blooGroup
        } else {
            ""
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding: RowBloodGroupBinding =
            RowBloodGroupBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val dataBeen: BloodGroupModel = list[position]
        holder.binding.tvBloodGroup.text = dataBeen.blooGroup

        if (dataBeen.isSeleccted) {
            holder.binding.llMain.background =
                ContextCompat.getDrawable(activity, R.drawable.shape_rect_round_blue_light)
            holder.binding.tvBloodGroup.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        } else {
            holder.binding.llMain.background =
                ContextCompat.getDrawable(activity, R.drawable.shape_rect_round_grey)
            holder.binding.tvBloodGroup.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.clrBlue
                )
            )
        }
        // The click uses the position captured at bind time. Clicking the already-selected item
        // skips clearing and sets it again, and the full refresh redraws every row from its flag.
        holder.binding.llMain.setOnClickListener(View.OnClickListener {
            if (!dataBeen.isSeleccted) {
                if (lastCheckedPos != -1) {
                    holder.binding.llMain.background =
                        ContextCompat.getDrawable(activity, R.drawable.shape_rect_round_grey)
                    list[lastCheckedPos].isSeleccted = false
                }
            }
            lastCheckedllMain = holder.binding.llMain
            lastCheckedPos = position
            list[position].isSeleccted = true
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Resets the shared index on each construction, since lastCheckedPos otherwise keeps the value
     * left by an earlier adapter. The order of these adds fixes the indices that lastCheckedPos
     * refers to.
     */
    init {
        lastCheckedPos = -1
        list.add(BloodGroupModel("A+", false))
        list.add(BloodGroupModel("A-", false))
        list.add(BloodGroupModel("B+", false))
        list.add(BloodGroupModel("B-", false))
        list.add(BloodGroupModel("O+", false))
        list.add(BloodGroupModel("O-", false))
        list.add(BloodGroupModel("AB+", false))
        list.add(BloodGroupModel("AB-", false))
    }

    companion object {
        /**
         * Held in the companion object, so it is one value shared by every BloodGroupAdapter
         * instance rather than one per adapter.
         */
        private var lastCheckedPos = -1
    }


    inner class InnerViewHolder(var binding: RowBloodGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

}
