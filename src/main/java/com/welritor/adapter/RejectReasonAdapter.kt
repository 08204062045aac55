/*
 * Lists order-rejection reasons as checkboxes and allows only one to be checked at a time. The
 * click handler remembers the last checked CheckBox and its position. When another box is checked
 * it unchecks the remembered one and clears its DataBean flag, and it writes every click into the
 * item's selected flag so rebinding restores the state. Clicking a reason named "other" in any
 * case sends View.VISIBLE to the listener, and any other reason sends View.GONE.
 * setOnSelectOtherListner must be called before a row is clicked.
 */
package com.welritor.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.welritor.api.response.OrderRejectReasonListResp.DataBean
import com.welritor.databinding.RowRejectedResonBinding

/**
 * The checked box and its position belong to each instance, so a new adapter starts with nothing
 * selected.
 */
class RejectReasonAdapter(val activity: Activity, list: ArrayList<DataBean>) : RecyclerView.Adapter<RejectReasonAdapter.InnerViewHolder>() {
    private var list: ArrayList<DataBean>
    private var listner: OnSelectOtherListner? = null
    private var lastChecked: CheckBox? = null
    private var checkedPos = -1
    /**
     * Position of the checked reason, or -1 when none is checked.
     */
    val selectedPos: Int
        get() = checkedPos
    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addList(list: ArrayList<DataBean>?) {
        this.list.addAll((list)!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding: RowRejectedResonBinding = RowRejectedResonBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, @SuppressLint("RecyclerView") i: Int) {
        val item: DataBean = list[i]
        holder.binding.cbSelect.setText(item.reason)
        holder.binding.cbSelect.setChecked(list[i].isSelected())
        // The tag carries the row's position into the click listener, which reads it back as
        // clickedPos.
        holder.binding.cbSelect.setTag(i)
        // Only a preselected first row is taken up as the current selection when it is bound.
        if (i == 0) {
            if (list[0].isSelected() && holder.binding.cbSelect.isChecked()) {
                lastChecked = holder.binding.cbSelect
                checkedPos = 0
            }
        }
        // A CheckBox toggles itself before this listener runs, so isChecked here is already the
        // new state.
        holder.binding.cbSelect.setOnClickListener(View.OnClickListener { view ->
            if (item.reason.equals("other", ignoreCase = true)) {
                listner!!.onSelectOther(View.VISIBLE)
            } else {
                listner!!.onSelectOther(View.GONE)
            }
            val cb = view as CheckBox
            val clickedPos = cb.tag as Int
            // Only one reason stays checked: uncheck the previously checked one
            if (cb.isChecked()) {
                // Example: reason 2 is checked and the user checks reason 5; box 2 is unchecked
                // and item 2 is cleared, then lastChecked becomes box 5 and checkedPos becomes 5.
                if (lastChecked != null) {
                    lastChecked!!.setChecked(false)
                    list[checkedPos].setSelected(false)
                }
                lastChecked = cb
                checkedPos = clickedPos
            } else {
                // Unchecking the current box leaves nothing selected.
                lastChecked = null
                checkedPos = -1
            }
            list[clickedPos].setSelected(cb.isChecked())
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setList(list: ArrayList<DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<DataBean> {
        return list
    }

    fun setOnSelectOtherListner(listner: OnSelectOtherListner?) {
        this.listner = listner
    }

    /**
     * Receives View.VISIBLE when "other" is clicked and View.GONE for any other reason.
     */
    interface OnSelectOtherListner {
        fun onSelectOther(visibility: Int)
    }

    inner class InnerViewHolder(var binding: RowRejectedResonBinding) : RecyclerView.ViewHolder(binding.getRoot())

    init {
        this.list = list
    }
}
