/*
 * Binds each cart item of a shared, mutable list to a checkout row, and handles the row's plus,
 * minus, delete and tap actions. Every button first checks connectivity. It then changes the
 * item's quantity string in the same list, or removes the item. If the item has an id, the new
 * quantity goes to CartActivity.callAddToCartApi. Last, updateDataAddRemove runs and every row is
 * rebound. The button handlers cast the host to CartActivity, so they only work when that activity
 * hosts the adapter.
 */
package com.welritor.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welritor.App
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.CartActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.api.model.MedicineListModel
import com.welritor.databinding.RowCheckoutMedicineBinding
import com.welritor.utils.StringUtil

/**
 * The list is asserted non-null on every access, and item removal and quantity changes write
 * straight into it.
 */
class MyCartAdapter(var activity: BaseActivity, private var mArrListMedicineListModel: ArrayList<MedicineListModel>?) : RecyclerView.Adapter<MyCartAdapter.InnerViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(RowCheckoutMedicineBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // Every element must be non-null, or this assertion throws while binding.
        val model = mArrListMedicineListModel!![position]!!

        // The Rx badge shows only when the flag is exactly the string "1".
        if (model.is_rx_required == "1") {
            holder.binding.tvRx.visibility = View.VISIBLE
        } else {
            holder.binding.tvRx.visibility = View.GONE
        }

        // product name
        holder.binding.tvProductName.text = model.name

        // quantity
        if (Integer.parseInt(model.quantity) > 0) {
            holder.binding.tvQnt.text = "" + model.quantity
            holder.binding.tvQnt.visibility = View.VISIBLE
        } else {
            holder.binding.tvQnt.visibility = View.GONE
        }
        // plus minus btn
        if (Integer.parseInt(model.quantity) > 1) {
            holder.binding.ivMinus.isEnabled = true
            holder.binding.ivMinus.setTextColor(ContextCompat.getColor(activity, R.color.clrBlue))
        } else {
            holder.binding.ivMinus.isEnabled = false
            holder.binding.ivMinus.setTextColor(ContextCompat.getColor(activity, R.color.clrTrBlueBtn2))
        }

        // mrp&price
        holder.binding.tvMrp.paintFlags = holder.binding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.tvPrice.text = activity.getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(model.price)
        holder.binding.tvMrp.text = activity.getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(model.mrp)

        // packaging
        holder.binding.tvPackaging.text = model.packing_size

        // Prices are compared as raw strings before formatting, so "100" against "100" hides the
        // struck-through MRP.
        if (model.price == model.mrp) {
            holder.binding.tvMrp.visibility = View.GONE
        } else {
            holder.binding.tvMrp.visibility = View.VISIBLE
        }

        // Each listener captures the position from bind time. The notifyDataSetChanged calls below
        // rebind every row, which refreshes these captured positions.
        holder.binding.ivMinus.setOnClickListener {
            if (activity.checkConnectivity()) {
                addRemoveProduct(false, position)
            }
        }
        holder.binding.ivPlus.setOnClickListener {
            if (activity.checkConnectivity()) {
                addRemoveProduct(true, position)
            }
        }
        holder.binding.ivDelete.setOnClickListener {
            if (activity.checkConnectivity()) {
                removeProduct(position)
            }
        }
        holder.binding.rlMainRow.setOnClickListener {
            val intent = Intent(activity, MedicineDetailsActivity::class.java)
            intent.putExtra("from", "CartActivity")
            intent.putExtra("title", mArrListMedicineListModel!![position]!!.name)
            intent.putExtra("tagData", mArrListMedicineListModel!![position]!!.id)
            activity.startActivity(intent)
        }
    }

    /**
     * Steps the quantity as text, for example "3" becomes "4" on add and "2" on subtract. A
     * subtract at "0" leaves the value unchanged.
     */
    private fun addRemoveProduct(isAdd: Boolean, position: Int) {
        if (mArrListMedicineListModel!![position]!=null) {
            if (isAdd) {
                mArrListMedicineListModel!![position]!!.quantity = (Integer.parseInt(mArrListMedicineListModel!![position]!!.quantity) + 1).toString()
            } else {
                if (Integer.parseInt(mArrListMedicineListModel!![position]!!.quantity) > 0) {
                    mArrListMedicineListModel!![position]!!.quantity = (Integer.parseInt(mArrListMedicineListModel!![position]!!.quantity) - 1).toString()
                }
            }
            val model = mArrListMedicineListModel!![position]!!
            // Items without an id change only locally, with no API call, but the activity update
            // and rebind still run.
            if (!App.isEmptyString(model.id)) {
                (activity as CartActivity).callAddToCartApi(model.id, "" + model.quantity)
            }
            (activity as CartActivity).updateDataAddRemove()
            notifyDataSetChanged()
        }
    }

    /**
     * The server is first sent quantity "0" for the item, and only then is the item dropped from
     * the list.
     */
    private fun removeProduct(position: Int) {
        if (mArrListMedicineListModel!![position]!=null) {
            val model  = mArrListMedicineListModel!![position]!!
            if (!App.isEmptyString(model.id)) {
                (activity as CartActivity).callAddToCartApi(model.id, "0")
            }
            // Removal happens before updateDataAddRemove and the full rebind, so both see the
            // shortened list.
            mArrListMedicineListModel!!.removeAt(position)
            (activity as CartActivity).updateDataAddRemove()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mArrListMedicineListModel!!.size
    }

    inner class InnerViewHolder internal constructor(var binding: RowCheckoutMedicineBinding) : RecyclerView.ViewHolder(binding.root)
}
