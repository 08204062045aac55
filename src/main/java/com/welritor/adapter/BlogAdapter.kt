/*
 * Lists blog posts in a paged RecyclerView, using the same footer scheme as the BMI list:
 * addLoading appends an empty Result and sets isLoaderVisible, getItemViewType marks the last
 * position as the loading footer, and removeLoading, guarded by that flag, takes it back off. A
 * tap on a post first logs a Firebase Analytics event through the activity's mFirebaseAnalytics,
 * then opens BlogDetailActivity for the post's id. The constructor's list is held by reference and
 * never replaced, so clearList and addList change the caller's list.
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
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.BlogDetailActivity
import com.welritor.api.response.BlogListResp
import com.welritor.databinding.RowBlogBinding

class BlogAdapter(private val activity: BaseActivity, private val list: ArrayList<BlogListResp.Data.Result>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by addLoading and cleared by clearList and removeLoading; only while it is true is the
     * last position treated as the loading footer.
     */
    private var isLoaderVisible = false

    fun getList(): List<BlogListResp.Data.Result> {
        return list
    }

    fun clearList() {
        isLoaderVisible = false
        list!!.clear()
        notifyDataSetChanged()
    }

    /**
     * A null argument fails at the non-null assertion before anything is added; on success the
     * whole list is rebound.
     */
    fun addList(list: List<BlogListResp.Data.Result>?) {
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty Result() only holds the footer's position; onBindViewHolder never reads it.
        list.add(BlogListResp.Data.Result())
        notifyItemInserted(list!!.size - 1)
    }

    /**
     * Without a loading row nothing is removed; otherwise the loader slot, the last item, is
     * removed, even when it is the only one.
     */
    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position = list.size - 1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder?=null
        // The else branch turns any unexpected view type into a normal blog row.
        when (viewType) {
            VIEW_TYPE_NORMAL -> viewHolder = InnerViewHolder(RowBlogBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
            VIEW_TYPE_LOADING -> {
                val vview = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                viewHolder = FooterHolder(vview)
            }
            else -> viewHolder = InnerViewHolder(RowBlogBinding.inflate(LayoutInflater.from(activity), viewGroup, false))

        }
        return viewHolder!!
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL

    }

    /**
     * Loading rows bind nothing; the model is captured here, so the click handler uses the post
     * that was bound into this row.
     */
    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        if (rootHolder.getItemViewType() == VIEW_TYPE_LOADING) {
            return
        }
        val model = list!![i]

        val holder = rootHolder as InnerViewHolder
        holder.binding.rlMainRow.setOnClickListener {
            val bundle = Bundle()
            // The event carries a fixed item id plus the post's title and category name.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click blog")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.title)
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, model.categoryName)
            activity.mFirebaseAnalytics.logEvent("screen_blog", bundle)
            val intent = Intent(activity, BlogDetailActivity::class.java)
            intent.putExtra("from", "BlogActivity")
            intent.putExtra("tagData", model.id)
            activity.startActivity(intent)


        }
        holder.binding.tvBlogHead.text=model.title
        // placeholder_banner stands in both while the image loads and when the load fails.
        Glide.with(activity)
                .load(model.blogImage)
                .placeholder(R.drawable.placeholder_banner)
                .error(R.drawable.placeholder_banner)
                .into(holder.binding.ivBlogPhoto)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowBlogBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val VIEW_TYPE_LOADING = 0
        private val VIEW_TYPE_NORMAL = 1
    }
}
