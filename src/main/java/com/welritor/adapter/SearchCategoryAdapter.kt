/*
 * Shows health-care categories as image rows. Tapping a row sends a "search_category" Mixpanel
 * event with the row's search key, then hands that key to the registered OnSelectListner.
 * setOnSelectListner must be called before any row is tapped, because the click handler
 * dereferences the listener with !! and throws NullPointerException if it is unset.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.response.DashboardResponse.DataBean.HealthCareCategoriesBean
import com.welritor.databinding.RowSearchCategoryBinding
import org.json.JSONObject

class SearchCategoryAdapter(
    var activity: BaseActivity,
    private var list: ArrayList<HealthCareCategoriesBean>
) : RecyclerView.Adapter<SearchCategoryAdapter.InnerViewHolder>() {

    private var listner: OnSelectListner? = null

    fun setList(list: ArrayList<HealthCareCategoriesBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val inflater = LayoutInflater.from(activity)
        val binding = RowSearchCategoryBinding.inflate(inflater, viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val dataBeen = list[position]

        // The same placeholder_banner drawable shows while loading and when the load fails.
        Glide.with(activity)
            .load(dataBeen.image)
            .placeholder(R.drawable.placeholder_banner)
            .error(R.drawable.placeholder_banner)
            .into(holder.binding.ivImg)

        holder.binding.rlMainRow.setOnClickListener { view ->
            val params = JSONObject()
            params.put("key", dataBeen.searchKey)
            // Tracking runs before the callback, so the event is sent even if the listener then
            // throws.
            activity.mixpanel.track("search_category", params)
            listner!!.onSelect(dataBeen.searchKey)
        }
    }

    override fun getItemCount() = list.size

    fun setOnSelectListner(listner: OnSelectListner) {
        this.listner = listner
    }

    inner class InnerViewHolder(var binding: RowSearchCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnSelectListner {
        /**
         * The key is passed exactly as stored in the bean, so it may be null.
         */
        fun onSelect(searchKey: String?)
    }
}
