/*
 * Shows screening tools in a RecyclerView, each row with a Glide-loaded icon and a title. Tapping
 * a row logs a Firebase Analytics event and opens StaticPagesActivity with the tool's name, URL,
 * share text and the adapter's caching flag. The click listener reads the caching field when
 * tapped, so a later setCachingTag call also applies to rows already bound.
 */
package com.welritor.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.activity.BaseActivity
import com.welritor.activity.StaticPagesActivity
import com.welritor.api.response.ScreeningTestResp
import com.welritor.databinding.RowScreeningTestBinding

class ScreeningTestAdapter(
    var activity: BaseActivity,
    private var list: ArrayList<ScreeningTestResp.Data.Result>
) : RecyclerView.Adapter<ScreeningTestAdapter.InnerViewHolder>() {
    /**
     * Defaults to "yes" and is passed unchanged as the "caching" extra.
     */
    private var caching: String = "yes"

    fun setCachingTag(caching: String) {
        this.caching = caching
    }

    /**
     * Keeps the given list reference rather than copying it, then notifyDataSetChanged rebinds
     * every visible row.
     */
    fun setList(list: ArrayList<ScreeningTestResp.Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val inflater = LayoutInflater.from(activity)
        return InnerViewHolder(RowScreeningTestBinding.inflate(inflater, viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val dataBeen = list[position]
        Glide.with(activity).load(dataBeen.icon).into(holder.binding.ivPhoto)
        holder.binding.tvTitle.setText(dataBeen.toolName)
        // Captures this position's item, and rebinding sets a new listener, so a recycled row
        // opens only its current tool.
        holder.binding.llMain.setOnClickListener { view: View? ->
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_list")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, dataBeen.toolName)
            activity.mFirebaseAnalytics.logEvent("screen_screen_test", bundle)
            val intent = Intent(activity, StaticPagesActivity::class.java)
            intent.putExtra("title", dataBeen.toolName)
            intent.putExtra("tagData", dataBeen.toolUrl)
            intent.putExtra("caching", caching)
            // Sharing is always requested for pages opened from this list.
            intent.putExtra("shareRequired", "yes")
            intent.putExtra("shareText", dataBeen.shareText)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowScreeningTestBinding) :
        RecyclerView.ViewHolder(binding.root)
}
