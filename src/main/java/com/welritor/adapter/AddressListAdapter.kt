/*
 * Shows saved addresses in a RecyclerView, and isOnlyForResult picks one of two modes. In picking
 * mode a row tap hands the chosen address back to the calling activity through setResult and
 * finish. In managing mode rows offer delete and set-default controls. Set-default flips every
 * row's is_default flag in memory, then posts the new default to the server. Delete asks for
 * confirmation, calls the delete API, and on success removes the row and asks AddressListActivity
 * to reload. The list is state shared by binding and both API paths, and assigning a new list
 * through its setter redraws every row.
 */
package com.welritor.adapter

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.AddAddressActivity
import com.welritor.activity.AddressListActivity
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.AddressListModel
import com.welritor.api.response.CommonResponse
import com.welritor.databinding.RowAddressListBinding
import com.welritor.dialog.CustomSimpleDialog
import com.welritor.utils.Other
import com.welritor.utils.StringUtil
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isOnlyForResult is true when the screen was opened to pick an address rather than manage them;
 * it controls which row controls appear and what a row tap does.
 */
class AddressListAdapter(var activity: BaseActivity, list: ArrayList<AddressListModel>, isOnlyForResult: Boolean) : RecyclerView.Adapter<AddressListAdapter.InnerViewHolder>() {
    private val isOnlyForResult = isOnlyForResult
    /**
     * Replacing the whole list triggers a full notifyDataSetChanged, so callers only need to
     * assign it.
     */
    var list: ArrayList<AddressListModel> = list
        set(list) {
            field = list
            notifyDataSetChanged()
        }
    var dialog: Dialog? = null
    /**
     * Returns the first address whose is_default is "yes" in any letter case, or null when the
     * list is empty or no row is marked default.
     */
    fun selectedAddress(): AddressListModel? {
        for (model in list!!) {
            if (model.is_default.equals("yes", ignoreCase = true)) return model
        }
        return null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        val binding: RowAddressListBinding = RowAddressListBinding.inflate(LayoutInflater.from(activity), viewGroup, false)
        return InnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // The last row gets a 72 dp bottom margin, converted with the system density (density 2.0
        // gives 144 px). Every other row is reset to 0 because recycled holders keep the margin
        // from their previous position.
        if (position + 1 == itemCount) {
            Other.setBottomMargin(holder.itemView, (72 * Resources.getSystem().getDisplayMetrics().density).toInt())
        } else {
            Other.setBottomMargin(holder.itemView, 0)
        }
        val model: AddressListModel = list!!.get(position)
        holder.binding.tvAddressName.setText(model.address_name.toUpperCase(Locale.ROOT))
        // When a second address line exists, the text is built as address, address2, optional
        // city, then pincode; otherwise the city is always shown.
        if (model.address2.length > 0) {
            val address2 = model.address2.toLowerCase(Locale.ROOT)
            val city = model.city.toLowerCase(Locale.ROOT)
            // Only append the city when the second address line doesn't already mention it
            var cityText = ""
            // The check ignores case because both sides were lowercased, so address2 "Near Park,
            // Pune" with city "PUNE" leaves the city out.
            if (!address2.contains(city)) {
                cityText = ", " + model.city
            }
            holder.binding.tvAddress.setText(StringUtil.getHtmlText(model.address + " , " + model.address2 + cityText + " - " + model.pincode))
        } else {
            holder.binding.tvAddress.setText(StringUtil.getHtmlText(model.address + " , " + model.city + " - " + model.pincode))
        }
        // The default row always shows its check and "Default" label, even in picking mode, while
        // non-default rows hide both controls in picking mode.
        if (model.is_default.equals("yes", ignoreCase = true)) {
            holder.binding.ivCheck.setSelected(true)
            holder.binding.tvSetDefault.setSelected(true)
            holder.binding.tvSetDefault.setText("Default")
            holder.binding.ivCheck.setText(StringUtil.getHtmlText(" &#xf058;"))
            holder.binding.ivCheck.setVisibility(View.VISIBLE)
            holder.binding.tvSetDefault.setVisibility(View.VISIBLE)
        } else {
            holder.binding.ivCheck.setSelected(false)
            holder.binding.tvSetDefault.setSelected(false)
            holder.binding.tvSetDefault.setText("Set As Default")
            holder.binding.ivCheck.setText(StringUtil.getHtmlText(" &#xf111;"))
            holder.binding.ivCheck.setVisibility(if (isOnlyForResult) View.GONE else View.VISIBLE)
            holder.binding.tvSetDefault.setVisibility(if (isOnlyForResult) View.GONE else View.VISIBLE)
        }
        // Delete appears only in managing mode and edit only in picking mode, so exactly one of
        // the two is visible per row.
        holder.binding.ivDelete.setVisibility(if (isOnlyForResult) View.GONE else View.VISIBLE)
        holder.binding.ivEdit.setVisibility(if (isOnlyForResult) View.VISIBLE else View.GONE)
        if (!isOnlyForResult) {
            holder.binding.ivDelete.setOnClickListener(View.OnClickListener {
                // These listeners read the holder's current position when tapped, so a removal
                // with no rebind does not point them at a different address.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) showDeleteDialog(pos)
            })
            holder.binding.tvSetDefault.setOnClickListener(View.OnClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) setDefaultAddress(pos)
            })
            holder.binding.ivCheck.setOnClickListener(View.OnClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) setDefaultAddress(pos)
            })
        }
        // Opens the editor with the title and the address, but unlike the managing-mode row tap it
        // sends no isEdit extra.
        holder.binding.ivEdit.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, AddAddressActivity::class.java)
            intent.putExtra("title", "Edit Address")
            intent.putExtra("model_AddressListModel", list!![position])
            activity!!.startActivity(intent)
        })
        // In picking mode the tap returns the address as RESULT_OK and closes the screen;
        // otherwise it opens the editor with isEdit set to true.
        holder.binding.rlMainRow.setOnClickListener(View.OnClickListener {
            if (isOnlyForResult) {
                val intent = Intent()
                intent.putExtra("model_AddressListModel", list!![position])
                activity!!.setResult(AppCompatActivity.RESULT_OK, intent)
                activity!!.finish()
            } else {
                val intent = Intent(activity, AddAddressActivity::class.java)
                intent.putExtra("title", "Edit Address")
                intent.putExtra("isEdit", true)
                intent.putExtra("model_AddressListModel", list!![position])
                activity!!.startActivity(intent)
            }
        })
    }

    /**
     * Removes the row and animates only that change, so rows after it move up one position.
     */
    fun deleteItem(position: Int) {
        list!!.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Acts only when the tapped address is currently "no" and connectivity is available. It then
     * clears every flag, marks this one "yes", sends the request, and redraws, so the list shows
     * the new default before the server answers.
     */
    private fun setDefaultAddress(position: Int) {
        if (list!![position].is_default.equals("no", ignoreCase = true)) {
            if (activity!!.checkConnectivity()) {
                for (item in list!!) item.is_default = "no"
                list!![position].is_default = "yes"
                val addr_id = list!![position].addr_id
                callSetDefaultAddress(addr_id)
                notifyDataSetChanged()
            }
        } else {
            // Tapping an address that is already default in picking mode closes the screen with
            // RESULT_CANCELED and no data.
            if (isOnlyForResult) {
                val intent = Intent()
                activity!!.setResult(AppCompatActivity.RESULT_CANCELED, intent)
                activity!!.finish()
            }
        }
    }

    /**
     * Resolves the row's addr_id and passes the position along so the row can be removed once the
     * server confirms.
     */
    fun deleteAddress(position: Int) {
        if (list!![position] != null) {
            val addr_id = list!![position].addr_id
            deleteAddressAPI(addr_id, position)
        }
    }

    /**
     * The row count is checked when the user confirms, not when the dialog opens. If only one
     * address remains, deletion is refused with a toast.
     */
    private fun showDeleteDialog(pos: Int) {
        val confirmDialog = CustomSimpleDialog(activity, "Are you sure ?", "Delete")
        confirmDialog.setOnSuccessListener(object : CustomSimpleDialog.OnSuccessListener {
            override fun onSuccess() {
                confirmDialog.dismiss()
                if (list!!.size != 1) {
                    deleteAddress(pos)
                } else activity!!.showAlertToast("You must have atleast one address to complete the order.")
            }
        })
        confirmDialog.show()
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    inner class InnerViewHolder(var binding: RowAddressListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The request carries the activity's default parameters plus addressid. A progress dialog
     * stays up until either callback hides it.
     */
    private fun callSetDefaultAddress(addressid: String) {
        val map: HashMap<String, Any?> = HashMap(activity!!.defaultParams())
        map["addressid"] = addressid
        val call: Call<CommonResponse> = ApiClient.getClient().callSetDefaultAddressAPI(map as HashMap<String, String>)
        activity!!.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity!!.hideProgressDialog()
                // On a valid response the server's message is shown and RESULT_OK is set without
                // finishing, so a caller learns the default changed once this screen closes.
                if (activity!!.isValidResp(response, true)) {
                    val response1: CommonResponse = response.body()!!
                    activity!!.showSuccessToast(response1.status_message)
                    activity!!.setResult(AppCompatActivity.RESULT_OK, Intent())
                }
            }

            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                activity!!.hideProgressDialog()
                activity!!.showMessageToast(activity!!.getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * Deletion is not reflected locally until the server confirms it. The row is then removed at
     * the position captured when the request was made.
     */
    private fun deleteAddressAPI(addressId: String?, position: Int) {
        val map = HashMap<String, Any?>(activity!!.defaultParams())
        map["addressid"] = addressId
        val call: Call<CommonResponse> = ApiClient.getClient().callDeleteAddressAPI(map as HashMap<String, String>)
        activity!!.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity!!.hideProgressDialog()
                if (activity!!.isValidResp(response, true)) {
                    val response1: CommonResponse = response.body()!!
                    activity!!.showSuccessToast(response1.status_message)
                    deleteItem(position)
                    (activity as AddressListActivity).callGetAddressList(false)
                }
            }

            // Network failures only hide the progress dialog and show a generic message; the list
            // is left unchanged.
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                activity!!.hideProgressDialog()
                activity!!.showMessageToast(activity!!.getString(R.string.strSomethingWentwrong))
            }
        }))
    }
}
