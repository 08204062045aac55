/*
 * Lists blood pressure readings in a RecyclerView, with a spinner row appended while the next page
 * loads. Callers drive the shared list and isLoaderVisible flag. addLoading adds an empty Result
 * and sets the flag, getItemViewType maps the last position to the spinner, removeLoading takes it
 * away, and addList appends the next page. Each reading row shows high over low pressure, pulse, a
 * glyph for the recorded position, who recorded it, the date and any note. A tap opens
 * AddBloodPressureActivity with the reading serialized as JSON.
 */
package com.welritor.adapter

import android.annotation.SuppressLint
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
import com.welritor.activity.AddBloodPressureActivity
import com.welritor.api.response.BloodPressureListResponce
import com.welritor.databinding.RowBloodPressureListBinding
import com.welritor.utils.DateUtil
import com.welritor.utils.Other

class BloodPressureAdapter(
    val activity: Activity,
    private var list: ArrayList<BloodPressureListResponce.Data.Result>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only between addLoading and removeLoading (or clearList); while true, the last list
     * entry is a placeholder and not a real reading.
     */
    private var isLoaderVisible = false

    fun getList(): List<BloodPressureListResponce.Data.Result> {
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        isLoaderVisible = false
        list.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<BloodPressureListResponce.Data.Result>) {
        // Stores the caller's list reference, so the adapter and the caller mutate one shared list
        // from here on.
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: List<BloodPressureListResponce.Data.Result>) {
        // Pages must be added after removeLoading, or the placeholder ends up in the middle and
        // the wrong position is treated as the spinner.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The blank Result is never shown as a reading; its position is reported as
        // VIEW_TYPE_LOADING and skipped in onBindViewHolder.
        list.add(BloodPressureListResponce.Data.Result())
        notifyItemInserted(list.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // Removes the last entry on the assumption that it is the placeholder; with an empty list
        // the position is -1 and indexing throws.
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
        // View types other than the two constants still get a normal reading row.
        if (viewType == VIEW_TYPE_NORMAL) {
            val binding = RowBloodPressureListBinding.inflate(
                LayoutInflater.from(activity),
                viewGroup,
                false
            )
            viewHolder = InnerViewHolder(binding)
        } else if (viewType == VIEW_TYPE_LOADING) {
            val loaderView =
                LayoutInflater.from(activity).inflate(R.layout.row_item_loading, viewGroup, false)
            viewHolder = FooterHolder(loaderView)
        } else {
            val binding = RowBloodPressureListBinding.inflate(
                LayoutInflater.from(activity),
                viewGroup,
                false
            )
            viewHolder = InnerViewHolder(binding)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With 5 readings and the placeholder, size is 6, so only position 5 maps to the
            // spinner.
            if (position == list.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(rootHolder: RecyclerView.ViewHolder, i: Int) {
        // The loading row has no binding, and casting its FooterHolder to InnerViewHolder below
        // would throw.
        if (rootHolder.itemViewType == VIEW_TYPE_LOADING) return
        val holder = rootHolder as InnerViewHolder
        // Extra space below the last row
        if (i + 1 == list.size) {
            // Only the last row gets 72 dp of bottom space, about 216 px at density 3.0; the else
            // branch clears margins left on recycled views.
            Other.setBottomMargin(holder.itemView,
                (72 * Resources.getSystem().displayMetrics.density).toInt()
            )
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }

        val reading = list[i]

        holder.binding.tvPulseRate.text = reading.heartRate

        // A null sitting is mapped to "", so null and any unlisted value get the same smile glyph
        // as "normal"; the chosen string resource becomes the text of ivPosition.
        when (reading.sitting ?: "") {
            "normal" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_smile)
            "bed" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_bed)
            "after_exercise" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_dubmbell)
            "after_tea" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_mug_hot)
            "work_up" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_child)
            "after_medicine" -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_pills)
            else -> holder.binding.ivPosition.text = activity.resources.getString(R.string.font_awesome_smile)
        }

        // "0" means the patient recorded it; otherwise the nurse's id is appended after "By Nurse"
        // and the other colour is used.
        if (reading.nurseId.equals("0", ignoreCase = true)) {
            holder.binding.tvRecordBy.text = "By Self"
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.confirmed))
        } else {
            holder.binding.tvRecordBy.setTextColor(ContextCompat.getColor(activity, R.color.completed))
            holder.binding.tvRecordBy.text = "By Nurse " + reading.nurseId
        }

        holder.binding.tvRecordDate.text = DateUtil.displayDateFromServerDate(reading.reportDate)

        // An empty notes string hides the note block; it is set in both branches because recycled
        // rows keep their last visibility.
        val hasNote = reading.notes.length > 0
        if (hasNote) {
            holder.binding.llNote.visibility = View.VISIBLE
            holder.binding.tvRecordNote.text = reading.notes
        } else {
            holder.binding.llNote.visibility = View.GONE
        }

        // Built as "high / low", e.g. 120 and 80 show as "120 / 80".
        holder.binding.tvPressure.text = StringBuilder().append(reading.highBloodPressure).append(" / ").append(reading.lowBloodPressure)

        // Rebound on each call so a recycled row opens the reading it shows now.
        holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(activity, AddBloodPressureActivity::class.java)
                intent.putExtra("from", "BloodGlucoseListActivity")
                intent.putExtra("title", "Update Blood Pressure")
                intent.putExtra("tagData", reading.patientId)
                // The edit screen receives the full reading as JSON under "data", and patientId
                // under "tagData".
                intent.putExtra("data", Gson().toJson(reading))
                activity.startActivity(intent)
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InnerViewHolder(var binding: RowBloodPressureListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FooterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder and onBindViewHolder, so
         * the two values must stay distinct.
         */
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
