/*
 * Shows prescription photos in a list and opens a full-screen image view when a photo is tapped.
 * Each row loads its image with Glide, showing placeholder_medicine while loading or on failure.
 * The tap opens ImageDetailsActivity only when App.isEmptyString reports the photo string as
 * non-empty. The adapter holds the same ArrayList it was given, so changes to that list appear
 * only after the caller notifies the adapter.
 */
package com.welritor.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welritor.App
import com.welritor.R
import com.welritor.activity.ImageDetailsActivity
import com.welritor.api.model.PrescriptionListModel
import com.welritor.databinding.RowShowPrescriptionBinding
import retrofit2.Call

class ShowPrescriptionListAdapter(var activity: Activity, var mArrListPrescriptionListModel: ArrayList<PrescriptionListModel>) : RecyclerView.Adapter<ShowPrescriptionListAdapter.InnerViewHolder>() {
    var mCall: Call<*>? = null
    private var listner: OnClickListener? = null
    var dialog: Dialog? = null

    fun setOnClickListener(listener: OnClickListener?) {
        listner = listener
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        return InnerViewHolder(RowShowPrescriptionBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val model = mArrListPrescriptionListModel[position]
        holder.binding.ivProduct.setOnClickListener {
            if (!App.isEmptyString(mArrListPrescriptionListModel[position].photo)) {
                val intent = Intent(activity, ImageDetailsActivity::class.java)
                intent.putExtra("from", "CartPrescriptionListAdapter")
                // Numbers prescriptions from one: position 2 gives the title "Prescription   3".
                intent.putExtra("title", "Prescription   " + (position + 1))
                intent.putExtra("img", mArrListPrescriptionListModel[position].photo)
                activity.startActivity(intent)
            }
        }
        Glide.with(activity).load(model.photo).placeholder(R.drawable.placeholder_medicine).error(R.drawable.placeholder_medicine).into(holder.binding.ivProduct)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return mArrListPrescriptionListModel.size
    }

    inner class InnerViewHolder(var binding: RowShowPrescriptionBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnClickListener {
        fun onClick()
    }
}
