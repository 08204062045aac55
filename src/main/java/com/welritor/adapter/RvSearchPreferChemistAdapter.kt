/*
 * Lists chemist search results and lets the user pick one of them as their preferred chemist. Each
 * row shows the pharmacy name, a multi-line address and up to two capital initials. A tap opens a
 * confirmation dialog, and Yes sends the chemist's id and code together with the activity's
 * default parameters. When the response is valid, the chemist's name, a formatted address and the
 * id go back to the calling activity as RESULT_OK and that activity finishes. On a network failure
 * a toast is shown. The hosting BaseActivity supplies the parameters, the progress dialog,
 * response checking and messages.
 */
package com.welritor.adapter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.PreferredChemistResp
import com.welritor.databinding.RowPreferedChemistBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RvSearchPreferChemistAdapter(
    var activity: BaseActivity,
    list: ArrayList<PreferredChemistResp.DataBean>
) :
    RecyclerView.Adapter<RvSearchPreferChemistAdapter.InnerViewHolder>() {
    /**
     * Nullable, but it is only assigned from the constructor and setList, which both take a
     * non-null list, so the !! uses below rely on that.
     */
    private var list: ArrayList<PreferredChemistResp.DataBean>? = list
    private var listner: OnSearchMedicineEvent? = null
    /**
     * Clears the shared list in place, so the caller's list is emptied too.
     */
    fun clearList() {
        if (list != null) {
            list!!.clear();
            notifyDataSetChanged()
        }
    }

    /**
     * A null regList throws through !!.
     */
    fun addList(regList: List<PreferredChemistResp.DataBean>?) {
        list!!.addAll(regList!!);
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<PreferredChemistResp.DataBean>? {
        return list
    }

    fun setList(list: ArrayList<PreferredChemistResp.DataBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        return InnerViewHolder(
            RowPreferedChemistBinding.inflate(
                LayoutInflater.from(activity),
                viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: InnerViewHolder, i: Int) {
        val bean = list!![i]
        holder.binding.tvTitle.text = bean.pharmacyName;

        var address = bean.address
        val s: String
        // The trailing period goes after addressLine2 when there is one and otherwise after
        // address. Example: address "12 Main St" with an empty addressLine2 gives "12 Main St. ".
        if (bean.addressLine2.isNotEmpty()) {
            s = bean.addressLine2 + ". "
        } else {
            address = "$address. ";
            s = ""
        }
        // trimIndent drops the blank first and last lines and the common 12-space indent. The
        // result has four lines: address, "city,zipcode,", "M: mobile" and "Code: code".
        holder.binding.tvAddress.text =
            ("\n            " +
                    "$address$s\n" +
                    "            ${bean.city},${bean.zipcode},\n" +
                    "            M: ${bean.mobile}\n" +
                    "            Code: ${bean.chemistCode}\n" +
                    "            ").trimIndent()
        // Initials from the first two words, or the first two letters of a single word
        val words = Regex(" ").split(bean.pharmacyName)
        // Example: "City Care" gives "CC". A single word like "Greenleaf" has no words[1], so the
        // catch falls back to "GR". A shorter first word gives as many letters as it has.
        var shortName = "";
        try {
            shortName = "${Character.toUpperCase(words[0][0])}${Character.toUpperCase(words[1][0])}"
        } catch (ex: Exception) {
            // An empty pharmacy name makes words[0][0] throw, so the fallback runs, take(2)
            // returns nothing and the initials are blank.
            shortName = words[0].take(2).map { Character.toUpperCase(it) }.joinToString("")
        }
        holder.binding.ivShortTitle.text = "" + shortName

        // A new listener is set on every bind and captures the bean for this row.
        holder.binding.llMain.setOnClickListener(object : View.OnClickListener {

            override fun onClick(p0: View?) {
                val alertDialogBuilder =
                    AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle("Are you sure?")
                // Only Yes starts the API call; Cancel just closes the dialog.
                alertDialogBuilder
                    .setMessage("You want to set "+bean.pharmacyName+" as your preferred chemist")
                    .setPositiveButton(
                        activity.getString(android.R.string.yes),
                        DialogInterface.OnClickListener { dialog, id ->
                            callSelectPreferedChemistApi(bean)
                        }).setNegativeButton(
                        activity.getString(android.R.string.cancel),
                        DialogInterface.OnClickListener { dialog, id ->
                            dialog.dismiss()
                        })
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        })
    }

    internal fun callSelectPreferedChemistApi(databeen: PreferredChemistResp.DataBean) {
        // The default params go in first, so chemist_id and referral_code replace any default with
        // the same key.
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap.putAll(activity.defaultParams())
        hashMap.put("chemist_id", databeen.id)
        hashMap.put("referral_code", databeen.chemistCode)
        val call = ApiClient.getClient().callSetPreferredChemist(hashMap)
        // The progress dialog is shown before the call is queued, and both callbacks hide it
        // before doing anything else.
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }

            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity.hideProgressDialog()
                // When activity.isValidResp rejects the response, no result is set and the screen
                // stays open.
                if (activity.isValidResp(response, true)) {
                    var address = databeen.address
                    val s: String
                    if (databeen.addressLine2.isNotEmpty()) {
                        s = databeen.addressLine2 + ". "
                    } else {
                        address = "$address. ";
                        s = ""
                    }
                    // This text differs from the row text: it adds state, and it has no line break
                    // between the address part and the city. Example: "12 Main St. " is followed
                    // directly by "city,state,zipcode,".
                    var data = ("\n                        " +
                            "$address$s" +
                            "${databeen.city},${databeen.state},${databeen.zipcode},\n" +
                            "                        M: ${databeen.mobile}\n" +
                            "                        Code: ${databeen.chemistCode}\n" +
                            "                        ").trimIndent();

                    // The caller reads the chemist, address and id extras from this RESULT_OK
                    // intent once this activity finishes.
                    val returnIntent = Intent()
                    returnIntent.putExtra("chemist", databeen.pharmacyName)
                    returnIntent.putExtra("address", data)
                    returnIntent.putExtra("id", databeen.id)
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                }
            }
        }))
    }

    /**
     * There are no extra footer rows, so the count is exactly the list size.
     */
    override fun getItemCount(): Int {
        return list!!.size

    }

    fun setOnSearchMedicineEvent(listner: OnSearchMedicineEvent) {
        this.listner = listner
    }

    inner class InnerViewHolder(var binding: RowPreferedChemistBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnSearchMedicineEvent {
        fun showHideProgressbar(flag: Boolean)
    }
}
