/*
 * Shows pending access requests in a list, each row with a Glide-loaded photo, name, relation tag
 * and mobile number, plus approve and reject buttons. A click sends the row's request id with
 * "approve" or "reject" to the server. On a valid response a toast shows the server message; the
 * row is removed and the success listener is called only if that listener has been set. The list
 * is held by reference, so setList swaps it and removeRow changes the caller's list in place.
 */
package com.welritor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.GetAccessRequestResponce
import com.welritor.databinding.RowAcceptRequestBinding
import com.welritor.utils.SharedPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AcceptRequestAdapter(private val activity: BaseActivity, private var list: ArrayList<GetAccessRequestResponce.DataBean>) : RecyclerView.Adapter<AcceptRequestAdapter.InnerViewHolder>() {

    /**
     * While this is null, a successful approve or reject shows its toast but leaves the row on
     * screen.
     */
    private var listner: OnSuccessListner? = null

    fun getList(): List<GetAccessRequestResponce.DataBean> {
        return list
    }

    fun setList(list: ArrayList<GetAccessRequestResponce.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * pos must be a valid index; notifyItemRemoved lets later rows move up, so their holders
     * report positions one lower.
     */
    fun removeRow(pos: Int) {
        list.removeAt(pos)
        notifyItemRemoved(pos)
    }


    inner class InnerViewHolder(var binding: RowAcceptRequestBinding) : RecyclerView.ViewHolder(binding.root)


    fun interface OnSuccessListner {

        fun onSuccess()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
        val binding: RowAcceptRequestBinding = RowAcceptRequestBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {

        val bean = list[position]

        Glide.with(activity).load(bean.profilePicture)
                .placeholder(R.drawable.placeholder_user)
                .error(R.drawable.placeholder_user)
                .into(holder.binding.ivPhoto)
        holder.binding.tvName.text = bean.firstname + " " + bean.lastname
        holder.binding.tvTag.text = activity.getString(R.string.accept_req_tag) + " " + bean.relation
        holder.binding.tvPhone.text = "(M-" + bean.mobile + ")"


        // Rows shift after a removal without rebinding, so read the current position on click
        holder.binding.btApprove.setOnClickListener {
            val pos = holder.adapterPosition
            // NO_POSITION means the holder is not currently bound to a row, so the click is
            // ignored; without connectivity nothing is sent.
            if (pos != RecyclerView.NO_POSITION && activity.checkConnectivity()) {
                callAcceptRequest("approve", pos)
            }
        }

        holder.binding.btReject.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION && activity.checkConnectivity()) {
                callAcceptRequest("reject", pos)
            }
        }

    }

    override fun getItemCount(): Int {

        return list.size
    }

    /**
     * The request sends the stored patient id, the status and the clicked row's request id, so the
     * server approves or rejects that request.
     */
    private fun callAcceptRequest(status: String, pos: Int) {
        // Copying the defaults keeps the extra keys out of the map that defaultParams returned.
        val map: HashMap<String?, String?> = HashMap(activity.defaultParams())
        map["patient_id"] = SharedPref.getPrefString(activity, "patient_id")
        map["status"] = status
        // The row is read when the call is built, so a click on position 2 sends the id of list[2]
        // at that moment.
        map["id"] = list[pos].id
        val call = ApiClient.getClient().callgetApproveRejectRequest(map as HashMap<String, String>)

        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse?> {
            override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                // The progress dialog is closed before checking the response, so it never stays
                // open after an invalid reply.
                activity.hideProgressDialog()
                if (activity.isValidResp(response, true)) {

                    // The non-null assertion relies on isValidResp having accepted this response.
                    val response = response.body()!!
                    activity.showSuccessToast(response.status_message)
                    if (listner != null) {
                        removeRow(pos)
                        listner!!.onSuccess()
                    }

                }

            }

            // On a network failure the row stays in the list and only a generic error message is
            // shown.
            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    fun setOnSuccessListener(listner: OnSuccessListner?) {
        this.listner = listner
    }
}
