/*
 * Shows a user's orders in a RecyclerView page by page, with an optional loading row at the end of
 * the list. The caller appends pages with addList, calls addLoading while the next page is
 * fetched, and calls removeLoading before appending, so the placeholder item is always the last
 * element while isLoaderVisible is true. getItemViewType uses that flag and the last position to
 * pick the loading layout. Order rows show number, date, total and status, and a tap opens
 * OrderDetailActivity with the order passed as JSON.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.OrderDetailActivity
import com.welritor.api.response.MyOrderListResponse.Data
import com.welritor.databinding.RowMyOderBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other
import com.welritor.utils.StringUtil

/**
 * The adapter keeps the ArrayList it is given and changes it in place, so the caller's list sees
 * every add, clear and placeholder.
 */
class RvOrderListAdapter(val activity: Activity, private var list: ArrayList<Data.Result>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * True only while the last list item is the placeholder from addLoading; getItemViewType and
     * removeLoading both depend on it.
     */
    private var isLoaderVisible = false

    fun getList(): List<Data.Result> {
        return list
    }

    fun setList(list: ArrayList<Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun clearList() {
        // The flag is reset along with the list, so an emptied list is never read as having a
        // loading row.
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Items go after whatever is last, so removeLoading must run first or the placeholder ends up
     * in the middle of the list; a null argument throws through !!.
     */
    fun addList(list: List<Data.Result>?) {
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // Placeholder item shown as the loading footer
        list.add(Data.Result())
        // Example: with 10 orders the placeholder becomes index 10, and only that one insertion is
        // announced.
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        // Without a loading row nothing is removed.
        if (!isLoaderVisible) return
        isLoaderVisible = false
        // The placeholder is the last item: with 10 orders plus the placeholder, index 10 is
        // removed.
        val position = list.size - 1
        val product: Data.Result? = list[position]
        if (product != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * getItemViewType only returns the two constants, so the else branch falls back to an order
     * row.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding =
                    RowMyOderBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false);
                FooterHolder(view)
            }
            else -> {
                val binding =
                    RowMyOderBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(binding)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Example: 10 orders plus the placeholder give normal rows at positions 0–9 and the
            // loading row at 10.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, position: Int) {
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            // loading row has nothing to bind
        } else {

            // Every holder that is not a loading holder was built as InnerViewHolder in
            // onCreateViewHolder, so the cast holds.
            val holder = rootHolder as InnerViewHolder
            val result = list[position]

            holder.binding.tvOrderId.text = "#" + result.orderNumber
            holder.binding.tvDate.text =
                DateUtil.displayDateTimeFromServerDateTime(result.createdDate)
            holder.binding.tvTotal.text =
                activity.getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(
                    result.total
                )
            Other.OrderStatusChange(
                activity, holder.binding.llStatus, holder.binding.tvStatus,
                holder.binding.ivStatus, result.orderStatusDisplay, result.statusIcon
            )

            // The listener captures the bind-time position and reads the item again when the row
            // is tapped.
            holder.binding.rlMainRow.setOnClickListener {
                val item = list[position]
                val intent = Intent(activity, OrderDetailActivity::class.java)
                intent.putExtra("from", "MyOrderListActivity")
                intent.putExtra("title", "Order #" + item.orderNumber)
                // The whole order is serialized with Gson so the detail screen gets every field
                // from this list item.
                intent.putExtra("model_OrderListModel", Gson().toJson(item))
                activity.startActivity(intent)
            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowMyOderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
