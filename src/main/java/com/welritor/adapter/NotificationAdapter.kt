/*
 * Shows notifications in a RecyclerView, optionally followed by one loading row at the end.
 * addLoading appends an empty Result as a placeholder and sets isLoaderVisible. While that flag is
 * set, getItemViewType treats the last position as the loader, and removeLoading drops it. addList
 * appends to the end, so removeLoading has to run first; otherwise the placeholder lands among
 * real rows and the new last item is drawn as the loader. Tapping an unread row sends a read
 * request, marks the row read locally and redraws it. Wallet notifications also open
 * WalletActivity, but only when activity reports connectivity.
 */
package com.welritor.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.WalletActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.NotificationListResponse
import com.welritor.databinding.RowNotificationBinding
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationAdapter(val activity: BaseActivity, private var list: ArrayList<NotificationListResponse.Data.Result>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only while the empty placeholder sits at the end of list. getItemViewType and
     * removeLoading both rely on the two staying in step.
     */
    private var isLoaderVisible = false

    companion object {
        private val VIEW_TYPE_NORMAL: Int = 1
        private val VIEW_TYPE_LOADING: Int = 0
    }

    fun getList(): List<NotificationListResponse.Data.Result> {
        return list
    }

    /**
     * Swaps in the caller's list as is, leaving isLoaderVisible untouched. If the flag is still
     * set, the new list's last entry is drawn as the loader.
     */
    fun setList(list : ArrayList<NotificationListResponse.Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun clearList() {
        // The placeholder goes out with every other entry, so the flag is reset here too.
        isLoaderVisible = false
        this.list.clear()
        notifyDataSetChanged()
    }

    fun addList(list : List<NotificationListResponse.Data.Result>?) {
        // A null argument throws NullPointerException through !!.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }


    fun addLoading() {
        isLoaderVisible = true
        // For example, with 10 entries the placeholder goes in at index 10, and only that one
        // insertion is announced.
        list.add(NotificationListResponse.Data.Result())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Without a loading row nothing is removed; otherwise the placeholder, the last entry, is
     * dropped, even when it is the only one.
     */
    fun removeLoading() {
        if (!isLoaderVisible)
            return
        isLoaderVisible = false
        val position: Int = list.size - 1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 0 and 1 come from getItemViewType; any other type falls back to a normal
        // notification row.
        var holder: RecyclerView.ViewHolder
        when {
            viewType == VIEW_TYPE_NORMAL -> {
                val view = RowNotificationBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                holder = InnerViewHolder(view)
            }
            viewType == VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                holder = FooterHolder(view)
            }
            else -> {
                val view = RowNotificationBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                holder = InnerViewHolder(view)
            }
        }
        return holder
    }

    /**
     * For example, with the flag set and 6 entries, position 5 is VIEW_TYPE_LOADING and positions
     * 0 to 4 are normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list.size - 1) {
                VIEW_TYPE_LOADING
            } else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The loading row has nothing to bind, and the cast below would fail on a FooterHolder.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return
        }
        val holder: InnerViewHolder = rootHolder as InnerViewHolder
        val dataBean: NotificationListResponse.Data.Result = list[position]
        holder.binding.tvName.text = dataBean.message

        // Picks the icon glyph from notificationType as an HTML character reference rendered
        // through StringUtil.getHtmlText. Unknown types reuse the same reference as "custom".
        when (dataBean.notificationType) {
            "order_confirmed" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf00c;")
            }
            "medicine_refill" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf274;")
            }
            "order_delivered" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf058;")
            }
            "custom" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf005;")
            }
            "order_cancelled" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf00d;")
            }
            "order_invalid" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf12a;")
            }
            "order_shipped" -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf0d1;")
            }
            else -> {
                holder.binding.ivNotification.text = StringUtil.getHtmlText("&#xf005;")
            }
        }

        // Colors are ARGB ints: unread rows with a message get opaque dark text, and all other
        // rows get grey at alpha 0xcc. The status check ignores case.
        if (dataBean.message != null && dataBean.status != null && dataBean.status.equals("unread", true)) {
            holder.binding.tvName.setTextColor(0xff111111.toInt())
        } else {
            holder.binding.tvName.setTextColor(0xcc555555.toInt())
        }

        // A date of length 0 or 1 is skipped, so the view keeps whatever text it already holds.
        if (dataBean.createdDate != null && dataBean.createdDate.length > 1) {
            holder.binding.tvDateTime.text = dataBean.createdDate
        }

        // The lambda captures the position from bind time. It reads list at click time, but takes
        // moduleName from the dataBean captured at bind.
        holder.binding.rlMainRow.setOnClickListener {
            // With no connectivity the tap does nothing at all, including the wallet navigation.
            if (activity.checkConnectivity()) {
                if (list[position].id != null && list[position].status.equals("unread", true)) {
                    callReadNotificationApi(list[position].id!!)
                    // The row is marked read as soon as the request is queued, without waiting for
                    // the response. The redraw then gives it the grey text color.
                    list[position].status = "read"
                    notifyDataSetChanged()
                }

                if (dataBean.moduleName == "wallet") {
                    activity.startActivity(
                        Intent(activity, WalletActivity::class.java)
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Copies activity.defaultParams into a new map, so the shared defaults are not modified, then
     * adds notification_id. The response is only passed to isValidResp, and failures are only
     * printed.
     */
    fun callReadNotificationApi(strNotiId: String) {
        val params: MutableMap<String, String> = HashMap(activity.defaultParams())
        params["notification_id"] = strNotiId

        ApiClient.getClient().readNotification(params as HashMap<String, String>).enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity.isValidResp(response, true)
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
            }
        }))
    }

    inner class InnerViewHolder(var binding: RowNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
