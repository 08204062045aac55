/*
 * Lists promo codes in a RecyclerView and reports the code of a tapped row to one listener set
 * through setOnSelectListner. The adapter keeps a single list that its list methods replace, clear
 * or append to, each followed by a full redraw, and every row uses the same layout.
 */
package com.welritor.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.api.response.PromoCodeResp
import com.welritor.databinding.RowPromoCodeBinding

class PromoCodeAdapter(
    val activity: Activity,
    private var list: java.util.ArrayList<PromoCodeResp.DataBean>
) : RecyclerView.Adapter<PromoCodeAdapter.InnerViewHolder>() {

    private var listner: OnSelectListner? = null

    interface OnSelectListner {
        fun onSelect(promoCode: String)
    }

    /**
     * Passing null stops reports; the field is read at tap time, so a listener set after binding
     * still receives taps.
     */
    public fun setOnSelectListner(listner: OnSelectListner?) {
        this.listner = listner
    }

    fun getList(): List<PromoCodeResp.DataBean> {
        return list
    }

    /**
     * Keeps the caller's list object, so later clearList and addList calls also change the
     * caller's list.
     */
    fun setList(list: ArrayList<PromoCodeResp.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * A null argument throws NullPointerException.
     */
    fun addList(list: ArrayList<PromoCodeResp.DataBean>?) {
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding =
            RowPromoCodeBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {

        val item = list[position]
        holder.binding.tvPromoCode.text = item.promoCode
        holder.binding.tvPromoDescription.text=item.description
        // The discount view shows the item's title field.
        holder.binding.tvDiscount.text=item.title

        // A tap does nothing while no listener is set; otherwise it passes only the promoCode of
        // the row bound here.
        holder.binding.llMain.setOnClickListener {
            if (listner != null) {
                listner!!.onSelect(item.promoCode)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowPromoCodeBinding) :
        RecyclerView.ViewHolder(binding.root)

}
