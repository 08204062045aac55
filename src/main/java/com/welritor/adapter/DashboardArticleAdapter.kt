/*
 * Shows dashboard blog results as image tiles, followed by one extra tile that opens the full blog
 * list. The constructor appends a placeholder entry flagged as last, and onBindViewHolder branches
 * on that flag. The placeholder shows the more view and launches BlogListActivity. Each real entry
 * loads its image with Glide and opens BlogDetailActivity with its id.
 */
package com.welritor.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.BlogDetailActivity
import com.welritor.activity.BlogListActivity
import com.welritor.api.response.DashboardResponse
import com.welritor.databinding.RowDashboardArticleBinding

class DashboardArticleAdapter(
    val activity: BaseActivity,
    private var list: MutableList<DashboardResponse.DataBean.BlogResultsBean>
) : RecyclerView.Adapter<DashboardArticleAdapter.InnerViewHolder>() {

    init {
        // Trailing placeholder entry that shows the "more" tile
        val dataBeen = DashboardResponse.DataBean.BlogResultsBean()
        dataBeen.last = true
        // The entry is added to the caller's own list object, so that list grows by one as well;
        // three blog results give an item count of four.
        list.add(dataBeen)
    }

    inner class InnerViewHolder(var binding: RowDashboardArticleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = RowDashboardArticleBinding
            .inflate(LayoutInflater.from(this@DashboardArticleAdapter.activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val dataBeen = list[position]
        // Views are recycled, so both branches set visibility and the click listener again instead
        // of relying on a previous bind.
        if (dataBeen.last){
            holder.binding.llMore.visibility = View.VISIBLE
            holder.binding.ivHomeHolder.visibility = View.GONE
            holder.binding.rlMainRow.setOnClickListener {
                activity.startActivity(Intent(activity,BlogListActivity::class.java))
            }
        }else{
            holder.binding.llMore.visibility = View.GONE
            holder.binding.ivHomeHolder.visibility = View.VISIBLE
            Glide.with(activity)
                .load(dataBeen.blogImage)
                .placeholder(R.drawable.placeholder_banner)
                .error(R.drawable.placeholder_banner)
                .into(holder.binding.ivHomeHolder)
            holder.binding.rlMainRow.setOnClickListener {
                val intent = Intent(activity,BlogDetailActivity::class.java)
                // The blog id is passed under the key tagData.
                intent.putExtra("tagData",dataBeen.id)
                activity.startActivity(intent)
            }
        }

    }



    override fun getItemCount(): Int {
        return list.size
    }
}
