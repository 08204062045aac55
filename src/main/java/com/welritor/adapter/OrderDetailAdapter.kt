/*
 * Lists the medicines of one order, one row per MedicineListModel, with name, packing size, price,
 * quantity and, when it differs from the price, a struck-through MRP. Each row opens
 * MedicineDetailsActivity for its medicine. The last row hides its divider so the list ends
 * without a trailing line. The adapter only reads the list it was given and never changes it.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.api.model.MedicineListModel
import com.welritor.databinding.RowOrderDetailBinding
import com.welritor.utils.StringUtil

class OrderDetailAdapter(
    var activity: Activity,
    var mArrListMedicineListModel: List<MedicineListModel>,
) : RecyclerView.Adapter<OrderDetailAdapter.InnerViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val view = RowOrderDetailBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(view)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {

        // OR-ing adds strike-through while keeping the view's other paint flags; doing it again on
        // a recycled view changes nothing.
        holder.binding.tvMrp.paintFlags = holder.binding.tvMrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val model: MedicineListModel = mArrListMedicineListModel[position]

        holder.binding.tvProductName.text = model.name
        holder.binding.tvPackaging.text = model.packing_size
        // Each amount is shown as the currency string resource, a space, then the value formatted
        // by StringUtil.commaFormateTwoDecimal.
        holder.binding.tvPriceCheckout.text =
            activity.getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(
                model.amount
            )
        holder.binding.tvMrp.text =
            activity.getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(
                model.mrp
            )
        holder.binding.tvPrice.text =
            activity.getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(
                model.price
            )
        // For example, a quantity of 3 shows as " x 3".
        holder.binding.tvQuantity.text = " x " + model.quantity

        // The MRP is shown only when it differs from the price by ==. Both branches set
        // visibility, so a recycled row never keeps the previous state.
        if (model.price == model.mrp) {
            holder.binding.tvMrp.visibility = View.GONE
        } else {
            holder.binding.tvMrp.visibility = View.VISIBLE
        }

        holder.binding.rlMainRow.setOnClickListener {
            // Passes the row's name as "title" and its medicine_id as "tagData", with "from"
            // marking this screen as the caller.
            activity.startActivity(
                Intent(activity, MedicineDetailsActivity::class.java).putExtra(
                    "from",
                    "OrderDetailActivity"
                ).putExtra("title", mArrListMedicineListModel[position].name)
                    .putExtra(
                        "tagData",
                        mArrListMedicineListModel[position].medicine_id
                    )
            )
        }

        // For example, with 4 medicines only position 3 hides its divider.
        if (position == (mArrListMedicineListModel.size - 1)) {
            holder.binding.vDividerLine.visibility = View.GONE
        } else {
            holder.binding.vDividerLine.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mArrListMedicineListModel.size
    }

    inner class InnerViewHolder(var binding: RowOrderDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
