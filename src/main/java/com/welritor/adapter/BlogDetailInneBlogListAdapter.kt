/*
 * Shows the other blog posts offered on a blog detail page, one row per entry of
 * mListAllBlogListModel, with a single view type and no paging. Tapping a row starts a new
 * BlogDetailActivity for that post and finishes the current one, so moving between related posts
 * replaces the detail screen rather than stacking copies of it.
 */
package com.welritor.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.BlogDetailActivity
import com.welritor.api.response.BlogDetailsResp
import com.welritor.databinding.RowBlogInnerListBinding
import com.welritor.utils.DateUtil

class BlogDetailInneBlogListAdapter(var activity: BaseActivity, var mListAllBlogListModel: ArrayList<BlogDetailsResp.DataBean.OtherBlogsBean>) : RecyclerView.Adapter<BlogDetailInneBlogListAdapter.InnerViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        return InnerViewHolder(RowBlogInnerListBinding.inflate(LayoutInflater.from(activity), viewGroup, false))

    }

    override fun onBindViewHolder(holder: InnerViewHolder, i: Int) {
        // Rows read straight from mListAllBlogListModel, a public var; after changing or replacing
        // it, the caller must notify the adapter itself.
        val model = mListAllBlogListModel[i]

        holder.binding.rlMainRow.setOnClickListener {
            val intent = Intent(activity, BlogDetailActivity::class.java)
            intent.putExtra("from", "BlogDetailActivity")
            intent.putExtra("title", model.title)
            intent.putExtra("tagData", model.id)
            activity.startActivity(intent)
            activity.finish()

        }
        // publishedDate is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and shown as a month
        // abbreviation and year only; input that does not match is handled inside DateUtil.
        holder.binding.tvBlogDate.text = DateUtil.changeDateFormate(model.publishedDate, "yyyy-MM-dd HH:mm:ss", "MMM yyyy")
        holder.binding.tvBlogHead.text=model.title
        holder.binding.tvCategory.text=model.categoryName
        Glide.with(activity)
                .load(model.blogImage)
                .placeholder(R.drawable.placeholder_banner)
                .error(R.drawable.placeholder_banner)
                .into(holder.binding.ivBlogPhoto)
    }

    override fun getItemCount(): Int {
        return mListAllBlogListModel.size
    }

    inner class InnerViewHolder(var binding: RowBlogInnerListBinding) : RecyclerView.ViewHolder(binding.root)
}
