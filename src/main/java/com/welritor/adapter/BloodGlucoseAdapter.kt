/*
 * Lists blood glucose readings in a RecyclerView and supports paged loading with a spinner row at
 * the end. addLoading appends an empty Result as a placeholder and sets isLoaderVisible, which
 * makes getItemViewType treat only the last position as the loading row. removeLoading drops the
 * last element and clears the flag, so it belongs after addLoading and before addList appends the
 * next page. Each reading row shows the value, who recorded it, the date, the meal situation and
 * an optional note. Tapping a row opens AddBloodGlucoseActivity with the reading passed as JSON.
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
import com.welritor.activity.AddBloodGlucoseActivity
import com.welritor.api.response.BloodGlucoseListResp.Data.Result
import com.welritor.databinding.RowBloodGlucoseListBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other

class BloodGlucoseAdapter(
    val activity: Activity,
    private var list: ArrayList<Result>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while the last list element is the placeholder added by addLoading; clearList and
     * removeLoading reset it.
     */
    private var isLoaderVisible = false

    /**
     * Returns the backing list itself, including the placeholder while loading, so callers see
     * later changes.
     */
    fun getList(): List<Result> {
        return list
    }

    /**
     * Adopts the caller's list by reference, so later clearList or addList calls modify that same
     * list.
     */
    fun setList(list: ArrayList<Result>) {
        this.list = list
        notifyDataSetChanged()
    }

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
        // An empty Result stands in for the footer row; its position is the new last index.
        list.add(Result())
        notifyItemInserted(list.size - 1)
    }

    /**
     * Removes the last element, which after addLoading is the placeholder; on an empty list
     * position is -1 and indexing throws IndexOutOfBoundsException.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = list.size - 1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val v = LayoutInflater.from(activity)
                    .inflate(R.layout.row_item_loading, viewGroup, false)
                FooterHolder(v)
            }
            VIEW_TYPE_NORMAL -> {
                val binding: RowBloodGlucoseListBinding = RowBloodGlucoseListBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(binding)
            }
            else -> {
                val bindingDefault: RowBloodGlucoseListBinding = RowBloodGlucoseListBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
                InnerViewHolder(bindingDefault)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the final position is the footer: with 11 elements and the flag set, position
            // 10 is loading and 0 to 9 are normal.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(
        rootHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The footer row has nothing to bind, and returning here keeps the cast below from hitting
        // a FooterHolder.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) {
            return
        }
        val holder = rootHolder as InnerViewHolder

        // The last row gets a 72 dp bottom margin converted with the system density (density 2.0
        // gives 144 px); other rows reset to 0 because recycled views keep old margins. itemCount
        // includes the footer, so while loading no reading row gets the margin.
        if (position + 1 == itemCount) {
            Other.setBottomMargin(
                holder.itemView,
                (72 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }
        val reading = list[position]
        holder.binding.tvBloodGlucose.text = reading.glucose

        val nurseId = reading.nurseId
        // A nurseId of "0" marks a self-recorded reading, and any other value is shown as the
        // nurse's id. Both branches set text and colour so recycled rows carry no stale styling.
        if (nurseId.equals("0", ignoreCase = true)) {
            holder.binding.tvRecordBy.text = "By Self"
            holder.binding.tvRecordBy.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.confirmed
                )
            )
        } else {
            holder.binding.tvRecordBy.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.completed
                )
            )
            holder.binding.tvRecordBy.text = "By Nurse " + reading.nurseId
        }

        holder.binding.tvRecordDate.text =
            DateUtil.displayDateFromServerDate(reading.reportDate)

        // The note block is hidden for an empty note so that a recycled row does not show a
        // previous reading's note.
        if (reading.notes.length > 0) {
            holder.binding.llNote.visibility = View.VISIBLE
            holder.binding.tvRecordNote.text = reading.notes
        } else {
            holder.binding.llNote.visibility = View.GONE
        }
        holder.binding.tvMealation.text = reading.mealSituation

        // The listener captures this row's reading; the whole Result is serialized with Gson into
        // the "data" extra and the patient id goes into "tagData".
        holder.binding.rlMainRow.setOnClickListener {
            val addReadingIntent = Intent(activity, AddBloodGlucoseActivity::class.java)
            addReadingIntent.putExtra("from", "BloodGlucoseListActivity")
            addReadingIntent.putExtra("title", "Update Blood Glucose")
            addReadingIntent.putExtra("tagData", reading.patientId)
            addReadingIntent.putExtra("data", Gson().toJson(reading))
            activity.startActivity(addReadingIntent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class InnerViewHolder(var binding: RowBloodGlucoseListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * getItemViewType returns only these two values.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

}
