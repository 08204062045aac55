/*
 * Shows a list of tag strings in a RecyclerView, one row per entry, each rendered as a hashtag
 * label read straight from the tags list.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.activity.BaseActivity
import com.welritor.databinding.RowTagsLayoutBinding

class BlogDetailTagAdapter(var activity: BaseActivity, var tags: ArrayList<String>) :
    RecyclerView.Adapter<BlogDetailTagAdapter.InnerViewHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding: RowTagsLayoutBinding =
            RowTagsLayoutBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val dataBeen = tags[position]
        // Characters up to and including space are stripped from both ends before the hash is
        // added, so " diet " shows as "#diet".
        holder.binding.tvTag.text = "#" + dataBeen.trim { it <= ' ' }
    }


    inner class InnerViewHolder(var binding: RowTagsLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
