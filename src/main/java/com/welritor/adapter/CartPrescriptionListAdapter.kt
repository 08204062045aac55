/*
 * Shows a cart's prescription entries as rows that are either an add tile or a prescription image.
 * Binding picks the layout from prescriptionType and loads the photo with Glide. A tap on the add
 * tile goes to the registered OnClickListener, and a tap on an image row opens
 * ImageDetailsActivity. The remove button asks for confirmation first. On confirm, removeProduct
 * asks the server to delete the entry by name, drops it from the list at once without waiting for
 * the reply, refreshes every row and notifies a hosting CartActivity.
 */
package com.welritor.adapter

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welritor.App
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.CartActivity
import com.welritor.activity.ImageDetailsActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.PrescriptionListModel
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.RowCartPrescriptionBinding
import com.welritor.dialog.CustomSimpleDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartPrescriptionListAdapter(
    var activity: BaseActivity, var list: ArrayList<PrescriptionListModel>): RecyclerView.Adapter<CartPrescriptionListAdapter.InnerViewHolder>(){
    var dialog: Dialog? = null

    /**
     * Receiver for add-tile taps; while it is unset those taps do nothing, because it is invoked
     * with a safe call.
     */
    private var listner: OnClickListener? = null

    fun setOnClickListener(listner: OnClickListener?) {this.listner = listner}


    interface OnClickListener {
        fun onClick()
    }

    /**
     * The row is removed locally whether or not the server request succeeds, and an item with an
     * empty name is removed without any request.
     */
    fun removeProduct(position: Int){
        if(list[position] != null){
            val model = list[position]
            if (!App.isEmptyString(model.name)){
                removePrescription(model.name!!)
            }
            list.removeAt(position)
            // A full refresh rebinds every row, so the positions captured by click handlers in
            // onBindViewHolder match the shortened list again.
            notifyDataSetChanged()
            if(activity is CartActivity){
                (activity as CartActivity).updateDataAddRemove()
            }
        }
    }


    inner class InnerViewHolder
        (var binding: RowCartPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding = RowCartPrescriptionBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int)
    {
        val model = list[position]
        // Type "0" marks the add tile; any other value, including null, shows the image row.
        if(model.prescriptionType == "0"){
            holder.binding.llAdd.visibility = View.VISIBLE
            holder.binding.rlMainRow.visibility = View.GONE
            holder.binding.llAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listner?.onClick()
                }
            })
        }else{
            holder.binding.llAdd.visibility = View.GONE
            holder.binding.rlMainRow.visibility = View.VISIBLE
            holder.binding.rlMainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val model1 = list[position]
                    if (!App.isEmptyString(model1.photo)){
                        val intent = Intent(activity, ImageDetailsActivity::class.java)
                        intent.putExtra("from", "CartPrescriptionListAdapter")
                        // The title uses the zero-based adapter position, so the third row opens
                        // as "Prescription   2".
                        intent.putExtra("title", "Prescription   $position")
                        intent.putExtra("img", list[position].photo)
                        activity.startActivity(intent)
                    }
                }
            })
        }
        // Runs for both row kinds; the placeholder stays when the photo is missing or fails to
        // load.
        Glide.with(activity)
            .load(model.photo)
            .placeholder(R.drawable.placeholder_medicine)
            .error(R.drawable.placeholder_medicine)
            .into(holder.binding.ivProduct)
        holder.binding.llRemove.setOnClickListener {
            val dialog = CustomSimpleDialog(activity, "Are you sure ?", "Delete")
            dialog.setOnSuccessListener(object : CustomSimpleDialog.OnSuccessListener {
                override fun onSuccess() {
                    dialog.dismiss()
                    removeProduct(position)
                }
            })
            dialog.show()
        }
    }

    /**
     * Delegates to the default, so all rows share one view type and differ only by visibility.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int
    {
        return list.size
    }

    private fun removePrescription(key:String)
    {
        // Copies the activity's default parameters so adding "key" leaves the original map
        // untouched.
        val map = HashMap(activity.defaultParams())
        map["key"] = key
        ApiClient.getClient().apiRemovePrescription(map).enqueue(RetrofitCallback(
                activity,
                object : Callback<CommonResponse?> {
                    override fun onResponse(
                            call: Call<CommonResponse?>,
                            response: Response<CommonResponse?>
                    ) {
                        // The body is read only after isValidResp accepts the response, and its
                        // status message is shown as a success toast.
                        if (activity.isValidResp(response, true)) {
                            val response = response.body()!!
                            activity.showSuccessToast(response.status_message)
                        }
                    }
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        // A failed request is only logged.
                        t.printStackTrace()
                    }
                }))
    }

}
