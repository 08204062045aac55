/*
 * Shows a paged list of blood oxygen readings in a RecyclerView, with a spinner row at the end
 * while more pages load. The list and the isLoaderVisible flag are shared state. addLoading
 * appends an empty Result as a placeholder and sets the flag, getItemViewType then treats the last
 * position as the spinner, and removeLoading drops it before the next page arrives through
 * addList. Each normal row shows SpO2, heart rate, who recorded it, the date and an optional note.
 * Tapping a row opens AddBloodOxygenActivity with the reading as JSON for editing.
 */
package com.welritor.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.AddBloodOxygenActivity
import com.welritor.api.response.BloodOxygenListResp
import com.welritor.databinding.RowBloodOxygenListBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other

class BloodOxygenAdapter(
    val activity: Activity,
    private var list: ArrayList<BloodOxygenListResp.Data.Result>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True only while a placeholder sits at the end of the list; getItemViewType reads it to pick
     * the spinner row.
     */
    private var isLoaderVisible = false

    fun getList(): List<BloodOxygenListResp.Data.Result> {
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<BloodOxygenListResp.Data.Result>) {
        // Keeps the caller's list object itself rather than a copy, so later clearList, addLoading
        // and addList calls change that same list.
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: List<BloodOxygenListResp.Data.Result>?) {
        // Appends after whatever is last, so removeLoading must run first or the new page lands
        // after the placeholder.
        this.list.addAll(list!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The empty Result only holds the spinner's slot; it is never bound, because
        // onBindViewHolder returns early for the loading type.
        list.add(BloodOxygenListResp.Data.Result())
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Assumes the last item is the placeholder from addLoading; on an empty list the index is
        // -1 and the lookup throws.
        val position = list.size - 1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any unknown view type falls through to a normal reading row.
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = RowBloodOxygenListBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
                viewHolder = InnerViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val loaderView =
                    LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
                viewHolder = FooterHolder(loaderView)
            }

            else -> {
                val binding = RowBloodOxygenListBinding.inflate(
                    LayoutInflater.from(activity),
                    viewGroup,
                    false
                )
                viewHolder = InnerViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Example: 10 readings plus the placeholder give size 11, so position 10 is the
            // spinner and positions 0 to 9 are readings.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        // Spinner rows have nothing to bind, and the cast below would fail for a FooterHolder.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) return
        val holder = rootHolder as InnerViewHolder
        // Extra space below the last row
        if (i + 1 == list.size) {
            // 72 dp converted with the system density, e.g. 144 px at density 2.0; rows are
            // recycled, so the else branch must reset the margin to 0.
            Other.setBottomMargin(holder.itemView,
                (72 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }

        val reading = list[i]
        holder.binding.tvSpo2Title.text = Html.fromHtml("SpO<sub><small><small>2</small></small></sub>")
        holder.binding.tvSPO2.text = reading.bloodOxygen

        // A nurseId of "0" marks a reading the patient entered; any other value is shown with the
        // nurse's id.
        if (reading.nurseId.equals("0", ignoreCase = true)) {
            holder.binding.tvRecordBy.text = "By Self"
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.confirmed))
        } else {
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.completed))
            holder.binding.tvRecordBy.text = "By Nurse " + reading.nurseId
        }

        holder.binding.tvRecordDate.text = DateUtil.displayDateFromServerDate(reading.reportDate)

        val isNoteEmpty = reading.notes.isEmpty()
        if (!isNoteEmpty) {
            holder.binding.llNote.visibility = View.VISIBLE
            holder.binding.tvRecordNote.text = reading.notes
        } else {
            // Hidden explicitly because a recycled row may still show the previous reading's note.
            holder.binding.llNote.visibility = View.GONE
        }

        holder.binding.tvBPM.text = reading.heartRate

        // Set on every bind so the listener captures the reading now at this position, not one
        // from an earlier use of the recycled holder.
        holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, AddBloodOxygenActivity::class.java)
                intent.putExtra("from", "BloodGlucoseListActivity")
                intent.putExtra("title", "Update Blood Oxygen")
                intent.putExtra("tagData", reading.patientId)
                // The whole reading goes across as a Gson JSON string, with patientId also passed
                // on its own under "tagData".
                intent.putExtra("data", Gson().toJson(reading))
                activity.startActivity(intent)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class InnerViewHolder(var binding: RowBloodOxygenListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * The two values must differ; getItemViewType returns them and onCreateViewHolder switches
         * on them.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
