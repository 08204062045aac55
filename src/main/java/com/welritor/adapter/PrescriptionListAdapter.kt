/*
 * Shows prescriptions in a RecyclerView, with an optional loading row at the end while more items
 * load. The adapter holds one mutable list that callers replace, clear or append to. addLoading
 * appends an empty Result as a placeholder and sets isLoaderVisible, and removeLoading takes it
 * off again, so the two calls are meant to bracket each load. getItemViewType gives the last
 * position the loading layout only while that flag is set, and onBindViewHolder skips such rows.
 * Tapping any other row opens PrescriptionDetailActivity with that row's id.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.PrescriptionDetailActivity
import com.welritor.api.response.MyPrescriptionListResponce
import com.welritor.databinding.RowMyPrescriptionBinding
import com.welritor.utils.DateUtil

class PrescriptionListAdapter(
    var activity: Activity,
    private var list: ArrayList<MyPrescriptionListResponce.Data.Result>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True only from addLoading until removeLoading or clearList; while true, the last list
     * element is the placeholder rather than real data.
     */
    private var isLoaderVisible: Boolean = false

    /**
     * Returns the adapter's own list, so it includes the loading placeholder while one is shown.
     */
    fun getList(): List<MyPrescriptionListResponce.Data.Result> {
        return list
    }

    fun setList(list: ArrayList<MyPrescriptionListResponce.Data.Result>) {
        // Keeps the caller's list object itself, so later clearList, addList or addLoading calls
        // also change the caller's list.
        this.list = list
        notifyDataSetChanged()
    }

    fun clearList() {
        // Resets the flag together with the list, so no later getItemViewType call treats a real
        // row as the loader.
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    fun addList(list: List<MyPrescriptionListResponce.Data.Result>?) {
        // A null argument throws NullPointerException; the items are appended at the end and every
        // row is redrawn.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The placeholder carries only default field values and is never bound; it just reserves
        // the last position for the loading row.
        list.add(MyPrescriptionListResponce.Data.Result())
        // With 10 real items, the placeholder lands at index 10 and only that position is
        // announced as inserted.
        notifyItemInserted(list.size - 1)
    }

    /**
     * Removes the marker from addLoading, which is the last element while isLoaderVisible is true;
     * without it nothing is removed. The null check never skips removal, since list elements are
     * non-null.
     */
    fun removeLoading() {
        if (!isLoaderVisible) return
        isLoaderVisible = false
        val position: Int = list.size - 1
        val item: MyPrescriptionListResponce.Data.Result? = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * VIEW_TYPE_LOADING marks the footer row and VIEW_TYPE_NORMAL every other row; the two values
     * only need to differ.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 10 real items plus the placeholder (size 11), position 10 is the loading row
            // and positions 0 to 9 are normal.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = RowMyPrescriptionBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
                InnerViewHolder(
                    binding
                )
            }
            VIEW_TYPE_LOADING -> {
                val loadingView: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_item_loading, viewGroup, false)
                FooterHolder(
                    loadingView
                )
            }
            else -> {
                val binding = RowMyPrescriptionBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
                InnerViewHolder(
                    binding
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            // The loading row has no data to show.
            return
        }
        // Safe to cast because every view type other than VIEW_TYPE_LOADING creates an
        // InnerViewHolder.
        val holder = rootHolder as InnerViewHolder
        val result = list[i]

        // Each branch sets the title, image, card colour and arrow, so a recycled holder keeps
        // nothing from the row it showed before.
        if(!result.doctorName.isNullOrEmpty()){
            holder.binding.tvTitle.text=result.doctorName
            Glide.with(activity)
                .load(result.doctorProfile)
                .placeholder(R.drawable.placeholder_user)
                .error(R.drawable.placeholder_user)
                .into(holder.binding.ivPhoto)
            holder.binding.llArrowBackGround.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.clrBlueLight
                )
            )
            holder.binding.tvArrow.text=activity.getString(R.string.font_awesome_arrow_down)

        }else{
            holder.binding.llArrowBackGround.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.completed
                )
            )
            holder.binding.tvArrow.text=activity.getString(R.string.font_awesome_arrow_up)
            // Without a doctor name, the title falls back to the prescription number after a "#"
            // sign.
            holder.binding.tvTitle.text="#${result.prescriptionNumber}"
            Glide.with(activity)
                .load("")
                .placeholder(R.drawable.ic_prescription_square)
                .error(R.drawable.ic_prescription_square)
                .into(holder.binding.ivPhoto)
        }

        // Only the exact string "yes" shows the label; null or any other value hides it.
        if (result.isDigitallyConverted!= null && result.isDigitallyConverted== "yes"){
            holder.binding.tvDigitallyConverted.visibility=View.VISIBLE
        }else{
            holder.binding.tvDigitallyConverted.visibility=View.GONE
        }

        holder.binding.tvDate.text=DateUtil.displayDateTimeFromServerDateTime(result.createdDate)
        // The listener is replaced on every bind, so a tap always sends the id of the row
        // currently bound, under the extra key "id".
        holder.binding.rlMainRow.setOnClickListener {
            val intent = Intent(activity, PrescriptionDetailActivity::class.java)
            intent.putExtra("id", result.id)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // The count includes the loading placeholder while it is shown.
        return list!!.size
    }

    /**
     * Holder for normal rows; the binding gives onBindViewHolder direct access to the row's views.
     */
    inner class InnerViewHolder(var binding: RowMyPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for the loading footer; it needs no binding because nothing is bound into it.
     */
    inner class FooterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
