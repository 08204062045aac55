/*
 * Shows a paged list of referral rewards, with an optional loading footer as the last row.
 * addLoading appends an empty placeholder Result and sets isLoaderVisible. While that flag is set,
 * getItemViewType treats the last position as the spinner row, and removeLoading drops that
 * element and clears the flag. clearList, addList and setList replace or extend the data and
 * refresh the whole list. Each normal row shows the referred user, their signup date, the amounts
 * and a status icon, all chosen from the item's referral type and status.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.model.ReferralListModel
import com.welritor.api.model.ReferralListModel.Data.MyReferrals.Result
import com.welritor.databinding.RowYourRewardBinding
import com.welritor.dialog.ReferralInfoDialog
import com.welritor.utils.DateUtil

class ReferralAdapter(var activity: BaseActivity, list: ArrayList<ReferralListModel.Data.MyReferrals.Result>) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds the same ArrayList passed to the constructor or to setList, not a copy, so clearList
     * and addLoading also change the caller's list.
     */
    private var list: ArrayList<Result>
    /**
     * Must stay in step with the placeholder at the end of the list; getItemViewType uses it to
     * decide whether the last position is the loading row.
     */
    private var isLoaderVisible = false
    fun clearList() {
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    fun addList(list: List<Result>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty Result only takes up a slot; it is never bound as data because its position
        // reports VIEW_TYPE_LOADING.
        list.add(Result())
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Assumes the placeholder is the last element, so call this only after addLoading and
        // before more data is appended.
        val position: Int = list.size - 1
        val item: Result = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding: RowYourRewardBinding = RowYourRewardBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                viewHolder = InnerViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                viewHolder = FooterHolder(view)
            }
            else -> {
                val binding: RowYourRewardBinding = RowYourRewardBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                viewHolder = InnerViewHolder(binding)
            }
        }
        return viewHolder
    }

    fun setList(list: ArrayList<Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list, including the loading placeholder while it is shown.
     */
    fun getList(): List<Result> {
        return list
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 results plus the placeholder, the size is 4, so position 3 is
        // VIEW_TYPE_LOADING and positions 0 to 2 are VIEW_TYPE_NORMAL.
        return if (isLoaderVisible) {
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: ViewHolder, i: Int) {
        // Loading rows only show the inflated spinner layout, so they need no binding.
        if (rootHolder.getItemViewType() == VIEW_TYPE_LOADING) {
        } else {
            val holder = rootHolder as InnerViewHolder
            val item = list[i]
            // Shows the full referral amount after the label "Out Of"; it is only made visible for
            // P2C referrals.
            holder.binding.tvReferralAmount.text = "Out Of " + activity.getString(R.string.currency_symbol) + " " + item.referralAmount
            holder.binding.tvPatientName.text = item.referredUserName
            holder.binding.tvDate.text = DateUtil.displayDateTimeFromServerDateTime(item.referredSignupDate)
            holder.binding.tvAmount.text = activity.getString(R.string.currency_symbol) + " " + item.receivedAmount
            //For Unpaid / Refer Amount
            if (item.referralType.equals("P2C", ignoreCase = true)) {
                holder.binding.tvReferralAmount.visibility = View.VISIBLE
            } else {
                holder.binding.tvReferralAmount.visibility = View.GONE
            }
            if (item.referralType.equals("P2P", ignoreCase = true)) {
                // For P2P referrals the main amount is the full referral amount; otherwise it is
                // the amount already received, so this branch decides the text set a few lines
                // above.
                holder.binding.tvAmount.text = activity.getString(R.string.currency_symbol) + " " + item.referralAmount
            } else {
                holder.binding.tvAmount.text = activity.getString(R.string.currency_symbol) + " " + item.receivedAmount
            }
            // A pending reward gets a blue info icon and a faded amount, and tapping the icon
            // opens ReferralInfoDialog for this referral type. A paid reward gets a check-circle
            // icon and a full-blue amount. Status strings are compared ignoring case.
            if (item.status.equals("pending", ignoreCase = true)) {
                holder.binding.ivCheckStatus.setText(activity.getString(R.string.font_awesome_info_icon))
                holder.binding.ivCheckStatus.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue))
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.clrBlueAlpha40))
                holder.binding.ivCheckStatus.setOnClickListener(View.OnClickListener {
                    ReferralInfoDialog(activity, item.referralType).show()
                })
            } else if (item.status.equals("paid", ignoreCase = true)) {
                holder.binding.ivCheckStatus.setText(activity.getString(R.string.font_awesome_check_circle))
                holder.binding.ivCheckStatus.setTextColor(ContextCompat.getColor(activity, R.color.discount_color))
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class FooterHolder(itemView: View) : ViewHolder(itemView)
    inner class InnerViewHolder(var binding: RowYourRewardBinding) : ViewHolder(binding.root)

    companion object {
        /**
         * The values only need to differ; getItemViewType returns them and onCreateViewHolder and
         * onBindViewHolder switch on them.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    init {
        this.list = list
    }
}
