/*
 * Binds the read-only checkout list of medicines, one row per item showing name, packing, unit
 * price, MRP, quantity and line amount. The MRP is struck through and hidden when it equals the
 * price, and tapping a row opens MedicineDetailsActivity for that item's id. addRemoveProduct
 * changes an item's quantity in place and refreshes the whole list.
 */
package com.welritor.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.api.model.MedicineListModel
import com.welritor.databinding.RowOrderCheckoutBinding
import com.welritor.utils.StringUtil

//Checkout Medicine Adapter

class CheckoutMedicineAdapter(var activity: BaseActivity, var mArrListMedicineListModel: List<MedicineListModel?>)
    : RecyclerView.Adapter<CheckoutMedicineAdapter.InnerViewHolder>()
{
    inner class InnerViewHolder(var binding: RowOrderCheckoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding = RowOrderCheckoutBinding.inflate(LayoutInflater.from(activity),viewGroup,false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // The list type allows null entries, but a null entry here throws.
        val model = mArrListMedicineListModel[position]!!
        // OR-ing keeps the existing flags, and setting it again on a recycled view changes
        // nothing.
        holder.binding.tvMrp.paintFlags = holder.binding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.tvProductName.text = model.name
        holder.binding.tvPackaging.text = model.packing_size
        holder.binding.tvPrice.text = activity.getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(model.price)
        holder.binding.tvMrp.text = activity.getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(model.mrp)
        holder.binding.tvQuantity.text = " x " + model.quantity
        holder.binding.tvPriceCheckout.text = activity.getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(model.amount)

        // Compared as strings, so "120" and "120" hide the MRP while "120" and "120.00" show it.
        if (model.price == model.mrp)
        {
            holder.binding.tvMrp.visibility = View.GONE
        }
        else
        {
            holder.binding.tvMrp.visibility = View.VISIBLE
        }
        holder.binding.rlMainRow.setOnClickListener {
            val intent = Intent(activity, MedicineDetailsActivity::class.java)
            intent.putExtra("from", "CheckoutActivity")
            intent.putExtra("title", mArrListMedicineListModel[position]!!.name)
            intent.putExtra("tagData", mArrListMedicineListModel[position]!!.id)
            activity.startActivity(intent)
        }
    }

    /**
     * Quantity is held as a string and parsed each time: "3" becomes "4" on add, and on remove "1"
     * becomes "0" while "0" stays "0", so it never goes negative. A null or non-numeric quantity
     * throws.
     */
    fun addRemoveProduct(add: Boolean, position: Int){
        if(mArrListMedicineListModel[position] != null){
            if(add){
                mArrListMedicineListModel[position]!!.quantity = (mArrListMedicineListModel[position]!!.quantity!!.toInt() + 1).toString()
            }else{
                if(mArrListMedicineListModel[position]!!.quantity!!.toInt() > 0 ){
                    mArrListMedicineListModel[position]!!.quantity = (mArrListMedicineListModel[position]!!.quantity!!.toInt() - 1).toString()
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Null entries are counted too.
     */
    override fun getItemCount(): Int
    {
        return mArrListMedicineListModel.size
    }
}
