/*
 * Lists wallet transactions in a RecyclerView and supports paging. Callers replace, clear or
 * append pages of results, and addLoading and removeLoading bracket a fetch with a placeholder row
 * at the end. While isLoaderVisible is set, getItemViewType reports the last position as the
 * loading type, so onCreateViewHolder inflates the spinner layout for it and onBindViewHolder
 * skips it. Every other row is a transaction bound with its amount, date and description. Call
 * removeLoading before addList, because appended results would otherwise land after the
 * placeholder while the flag still marks the new last item as loading.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.api.response.TransactionResp
import com.welritor.databinding.RowWalletTransactionsBinding
import com.welritor.utils.DateUtil

class WalletAdapter(
    private val activity: Activity,
    private var list: ArrayList<TransactionResp.Data.Transactions.Result>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True only between addLoading and removeLoading or clearList. getItemViewType relies on it to
     * know that the last item is the placeholder.
     */
    private var isLoaderVisible: Boolean = false

    public fun getList(): List<TransactionResp.Data.Transactions.Result> {
        return list
    }

    /**
     * Stores the caller's list reference rather than a copy, so later addList or addLoading calls
     * modify the caller's list.
     */
    public fun setList(list: ArrayList<TransactionResp.Data.Transactions.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Also resets the loader flag, because the placeholder row is removed along with everything
     * else.
     */
    fun clearList(){
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    fun addList(list: ArrayList<TransactionResp.Data.Transactions.Result>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty Result serves as the placeholder. Its fields are never bound, because its
        // position is reported as the loading type.
        list.add(TransactionResp.Data.Transactions.Result())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Removes the row added by addLoading, which sits last while isLoaderVisible is set; without it
     * nothing is removed.
     */
    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val i = list.size - 1
        if (list[i] != null) {
            list.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val view = RowWalletTransactionsBinding.inflate(LayoutInflater.from(activity),viewGroup,false)
                viewHolder = InnerViewHolder(view)
            }
            VIEW_TYPE_LOADING -> {
                val loadingView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_item_loading, viewGroup, false)
                viewHolder = FooterHolder(loadingView)
            }
            else -> {
                val view = RowWalletTransactionsBinding.inflate(LayoutInflater.from(activity),viewGroup,false)
                viewHolder = InnerViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return//loading view
        }
        val holder = rootHolder as InnerViewHolder
        val result = list[i]
        // An earned row shows the plain amount in discount_color. A spent row adds a leading minus
        // sign and uses clrBlue, so spent 50 becomes "- " + currency symbol + " 50". Both matches
        // ignore case.
        if ("earned".equals(result!!.transactionType,ignoreCase = true)){
            holder.binding.tvTransactionAmount.text = "" + activity.getString(R.string.currency_symbol) + " " +
                    result.amount
            holder.binding.tvTransactionAmount.setTextColor(ContextCompat.getColor(activity,R.color.discount_color))
        }else if("spent".equals(result.transactionType,ignoreCase = true)){
            holder.binding.tvTransactionAmount.text = "- " + activity.getString(R.string.currency_symbol) + " " +
                    result.amount
            holder.binding.tvTransactionAmount.setTextColor(ContextCompat.getColor(activity,R.color.clrBlue))
        }
        holder.binding.tvTransactionDate.text = DateUtil.displayDateTimeFromServerDateTime(result.createdDate)
        holder.binding.tvTransactionDesc.text = result.description
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder internal constructor(var binding: RowWalletTransactionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal inner class FooterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

}
