/*
 * Lists linked family members, opens a row for editing, and deletes a member on the server after
 * the user confirms. onBindViewHolder styles each row from its status and relation. A confirmed
 * delete calls removeFamilyMember, which posts the patient id and the member id. Only a valid
 * response removes the row locally through deleteItem. setList replaces the backing list whenever
 * the caller has fresh data.
 */
package com.welritor.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welritor.R
import com.welritor.activity.AddFamilyMember
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.LinkedFamilyResponce
import com.welritor.databinding.RowLinkedFamilyBinding
import com.welritor.utils.SharedPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FamilyListAdapter(
    var activity: BaseActivity,
    private var list: ArrayList<LinkedFamilyResponce.Data.Result>
) :
    RecyclerView.Adapter<FamilyListAdapter.InnerViewHolder>() {

    /**
     * Swaps in the new list reference and redraws every row, since no per-item difference is
     * computed.
     */
    fun setList(list: ArrayList<LinkedFamilyResponce.Data.Result>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Removes the entry, reports the removed position, then marks the rows from that position
     * onward as changed so they rebind at their new positions.
     */
    fun deleteItem(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size)
    }

    inner class InnerViewHolder(var binding: RowLinkedFamilyBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = RowLinkedFamilyBinding
            .inflate(LayoutInflater.from(this@FamilyListAdapter.activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        val databeen = list[position]
        Glide.with(activity)
            .load(databeen.profilePicture)
            .placeholder(R.drawable.placeholder_user)
            .error(R.drawable.placeholder_user)
            .into(holder.binding.ivPhoto)
        holder.binding.tvName.text = "${databeen.firstName} ${databeen.lastName}"
        // A pending member shows the word pending in place of the relation and is drawn at half
        // opacity; any other status shows the relation at full opacity.
        if (databeen.status == "pending") {
            holder.binding.tvRelation.text = databeen.status
            holder.binding.llMain.alpha = 0.5F
        } else {
            holder.binding.tvRelation.text = databeen.relation
            holder.binding.llMain.alpha = 1F
        }

        // The self entry, matched without regard to case, gets no delete icon.
        if (databeen.relation.equals("self", true)) {
            holder.binding.ivPlus.visibility = View.GONE
        } else {
            holder.binding.ivPlus.visibility = View.VISIBLE
        }

        holder.binding.ivPlus.setOnClickListener {
            // setup the alert builder
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
            builder.setTitle("Are you sure?")
            builder.setMessage("You want to delete ${databeen.firstName} ${databeen.lastName} ?")

            // add a button
            builder.setPositiveButton(
                activity.getString(android.R.string.yes)
            ) { dialog, which ->
                removeFamilyMember(databeen, position)
            }
            // Only the positive button triggers the server delete; cancel has a null listener, so
            // it just closes the dialog.
            builder.setNegativeButton(activity.getString(android.R.string.cancel), null)

            // create and show the alert dialog
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }

        holder.binding.llMain.setOnClickListener {
            // Tapping the self row does nothing, and pending members cannot be edited. Other
            // members open AddFamilyMember in edit mode with the whole record serialized to JSON
            // under data.
            if (databeen.relation.equals("self", true)) return@setOnClickListener
            if (databeen.status != "pending") {
                val intent = Intent(activity, AddFamilyMember::class.java)
                intent.putExtra("isEdit", true)
                intent.putExtra("data", Gson().toJson(databeen))
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun removeFamilyMember(
        databeen: LinkedFamilyResponce.Data.Result,
        pos: Int
    ) {
        // The activity's default parameters are copied into a new HashMap before both ids are
        // added, which also fits the HashMap cast the API call takes.
        val params: MutableMap<String, String> = HashMap(activity.defaultParams())
        params["patient_id"] = SharedPref.getPrefString(activity, "patient_id")
        params["id"] = databeen.id
        val call: Call<CommonResponse> =
            ApiClient.getClient().callRemoveFamilyMember(params as HashMap<String, String>)
        // The progress dialog is shown before enqueueing and hidden in both callbacks, so it
        // closes on success, on a rejected response, and on a network failure.
        activity.showProgressDialog()
        call.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: Response<CommonResponse?>
                    ) {
                        activity.hideProgressDialog()
                        // Only when isValidResp accepts the response is the body read and the row
                        // removed; otherwise the list stays unchanged.
                        if (activity.isValidResp(
                                response,
                                true
                            )
                        ) {
                            val response1 = response.body()!!
                            activity.showSuccessToast(response1.status_message)
                            deleteItem(pos)
                        }
                    }

                    override fun onFailure(
                        call: Call<CommonResponse?>,
                        t: Throwable
                    ) {
                        // On failure the row stays in the list and only the stack trace is
                        // printed.
                        t.printStackTrace()
                        activity.hideProgressDialog()
                    }
                })
        )
    }

}
