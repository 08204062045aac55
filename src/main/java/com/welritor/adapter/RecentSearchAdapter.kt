/*
 * Shows recent search strings in a RecyclerView and hands a tapped string to the listener set
 * through setOnClickListener. The list is a public var, and nothing in this adapter calls a notify
 * method, so whoever changes the list must notify the adapter.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.databinding.RowRecentSearchBinding

class RecentSearchAdapter(
    private val activity: Activity,
    var list: ArrayList<String>
) : RecyclerView.Adapter<RecentSearchAdapter.InnerViewHolder>() {

    private var listner: RecentSearchAdapter.OnClickListener? = null

    interface OnClickListener {
        fun onClick(item: String)
    }

    /**
     * Passing null disables taps; the field is read at tap time, so the order relative to binding
     * does not matter.
     */
    public fun setOnClickListener(listener: OnClickListener?) {
        listner = listener
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecentSearchAdapter.InnerViewHolder {
        val binding =
            RowRecentSearchBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentSearchAdapter.InnerViewHolder, position: Int) {

        val item = list[position]
        holder.binding.tvName.text = item

        // The string is captured at bind time, so a tap reports the text of the row it was bound
        // to.
        holder.binding.llMain.setOnClickListener {
            if (listner != null) {
                listner!!.onClick(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowRecentSearchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
