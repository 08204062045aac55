/*
 * Shows a patient's BMI records in a RecyclerView, with an optional loading footer for paging. The
 * footer lives inside the same list: addLoading appends an empty Result and sets isLoaderVisible,
 * getItemViewType then reports the last position as the loading type, and removeLoading drops that
 * last entry again. Each addLoading should be paired with removeLoading before the next page goes
 * in through addList, or the blank placeholder stays among the records. Tapping a record opens
 * AddBMIActivity to edit it.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.AddBMIActivity
import com.welritor.api.response.BMIListResponce
import com.welritor.databinding.RowBmiListBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other

class BMIAdapter(val activity: Activity, private var list: ArrayList<BMIListResponce.Data.Result>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while the last list entry is the placeholder added by addLoading; getItemViewType reads
     * it, and clearList resets it because the placeholder goes away with the rest.
     */
    private var isLoaderVisible = false

    fun getList(): List<BMIListResponce.Data.Result> {
        return list!!
    }

    fun clearList() {
        isLoaderVisible = false
        list!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list by reference instead of copying it, so later addList and addLoading
     * calls change the caller's list too; isLoaderVisible is left as it was.
     */
    fun setList(list: ArrayList<BMIListResponce.Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun addList(list: List<BMIListResponce.Data.Result>) {
        this.list!!.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The empty Result() only reserves a position; onBindViewHolder returns before reading it.
     */
    fun addLoading() {
        isLoaderVisible = true
        list!!.add(BMIListResponce.Data.Result())
        notifyItemInserted(list!!.size - 1)
    }

    /**
     * Clears the flag and removes whatever entry is last without checking that it is the
     * placeholder, so it belongs right after an addLoading; on an empty list the get call throws.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = list!!.size - 1
        val item = list!!.get(position)
        if (item != null) {
            list!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder?=null
        // Any view type other than the loading one gets a normal BMI row.
        when (viewType) {
            VIEW_TYPE_NORMAL -> viewHolder = InnerViewHolder(RowBmiListBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
            VIEW_TYPE_LOADING -> {
                val Vview = LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                viewHolder = FooterHolder(Vview)
            }
            else -> viewHolder = InnerViewHolder(RowBmiListBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
        }

        return viewHolder!!
    }

    /**
     * With three records and the loader showing, the list size is 4, so position 3 is the loading
     * type and positions 0 to 2 are normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == list!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL

    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, position: Int) {
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return
        }
        val holder = rootHolder as InnerViewHolder
        // itemCount includes the placeholder, so while loading every record gets 0 here; otherwise
        // the final record gets 72dp of bottom space, e.g. 144 px at density 2.0, and the else
        // branch resets the margin on recycled holders.
        if (position + 1 == itemCount) {
            Other.setBottomMargin(holder.itemView, (72 * Resources.getSystem().displayMetrics.density).toInt())
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }

        val model = list!![position]

        // A nurseId of "0", compared ignoring case, marks a self-recorded entry; any other value
        // is shown as the nurse's id.
        if (model.nurseId.equals("0", true)) {
            holder.binding.tvRecordBy.text = "By Self"
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.confirmed))
        } else {
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.completed))
            holder.binding.tvRecordBy.text = "By Nurse " + model.nurseId

        }
        holder.binding.tvRecordDate.text = DateUtil.displayDateFromServerDate(model.reportDate)
        // The note block is set visible or gone on every bind, because a recycled row may still
        // carry the other state.
        if (!model.notes.isEmpty()) {
            holder.binding.llNote.visibility = View.VISIBLE
            holder.binding.tvRecordNote.text = model.notes
        } else {
            holder.binding.llNote.visibility = View.GONE

        }
        holder.binding.tvBMI.text = model.bmi
        holder.binding.tvHeight.text = model.height
        holder.binding.tvWeight.text = model.weight
        holder.binding.rlMainRow.setOnClickListener {
            val intent = Intent(activity, AddBMIActivity::class.java)
            intent.putExtra("from", "BloodGlucoseListActivity")
            intent.putExtra("title", "Update BMI")
            // patientId is read from the list at click time by the bound position, while data is
            // the model captured at bind time, serialized to JSON for AddBMIActivity.
            intent.putExtra("tagData", list!![position].patientId)
            intent.putExtra("data", Gson().toJson(model))
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    inner class InnerViewHolder(var binding: RowBmiListBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * getItemViewType produces only these two values.
         */
        private val VIEW_TYPE_LOADING = 0
        private val VIEW_TYPE_NORMAL = 1
    }
}
