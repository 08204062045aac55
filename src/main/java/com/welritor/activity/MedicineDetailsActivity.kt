/*
 * Shows one medicine fetched from the server by its id and lets the user open the cart or an
 * alternative medicine. onCreate reads the id, wires both buttons and then calls
 * callMedicineDetails, but only when there is connectivity. That call's answer fills the text
 * views and replaces the alternatives list that the alternatives button hands to its dialog. Until
 * the answer arrives, a tap on that button gives the dialog the empty list the field starts with.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.MedicineDetailResponse
import com.welritor.dialog.AlternativeMedicineDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Details of the medicine whose id arrives as tagData (its name, maker, pack and price), titled
 * with the title extra. Add to cart hands the id to CartActivity (from "MedicineDetailsActivity"),
 * which adds one unit; the alternatives button lists the medicine's alternatives, and picking one
 * shows that medicine.
 */
class MedicineDetailsActivity : BaseActivity() {

    /**
     * Medicine id from the launching intent. When the extra is missing it is empty, and that empty
     * value is still sent in both the cart intent and the request.
     */
    private var strId = ""
    /**
     * A successful answer replaces this list rather than filling it in place. The click listener
     * reads the field at tap time, so it always sees the latest list.
     */
    private var alternatives = ArrayList<MedicineDetailResponse.DataBean.AlternativeResultsBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medicine_details)

        strId = intent.getStringExtra("tagData") ?: ""
        findViewByToolbar(intent.getStringExtra("title") ?: "Medicine Details")

        findViewById<View>(R.id.tvAddToCart)!!.setOnClickListener {
            val cartIntent = Intent(activity, CartActivity::class.java)
            cartIntent.putExtra("from", "MedicineDetailsActivity")
            cartIntent.putExtra("tagData", strId)
            startActivity(cartIntent)
        }
        findViewById<View>(R.id.tvAlternative)!!.setOnClickListener {
            AlternativeMedicineDialog(activity, alternatives, object : AlternativeMedicineDialog.OnSelectListner {
                override fun onSelect(dataBeen: String) {
                    // Starts a new instance of this same screen for the chosen value on top of the
                    // current one; the current screen is not reloaded.
                    startActivity(Intent(activity, MedicineDetailsActivity::class.java).putExtra("tagData", dataBeen))
                }
            }).show()
        }

        // Without connectivity no request is made, so the detail fields are never filled and no
        // progress dialog is shown.
        if (checkConnectivity()) callMedicineDetails()
    }

    private fun callMedicineDetails() {
        // Copies the shared default parameters, so adding medicine_id leaves the map that
        // defaultParams returned unchanged.
        val params = HashMap(defaultParams())
        params["medicine_id"] = strId
        showProgressDialog()
        ApiClient.getClient().getMedicineDetails(params)
            .enqueue(RetrofitCallback(activity, object : Callback<MedicineDetailResponse> {
                override fun onResponse(call: Call<MedicineDetailResponse>, response: Response<MedicineDetailResponse>) {
                    hideProgressDialog()
                    // When isValidResp rejects the response, nothing on screen changes and the
                    // alternatives button keeps its previous visibility.
                    if (isValidResp(response, true)) {
                        // A null data or medicineDetails skips only the texts; the alternatives
                        // below are still read. The price reads as the currency symbol, a space
                        // and then the price string, so a price of 120.00 shows as the symbol
                        // followed by " 120.00".
                        response.body()!!.data?.medicineDetails?.let {
                            findViewById<TextView>(R.id.tvProductName)!!.text = it.name
                            findViewById<TextView>(R.id.tvManufacturer)!!.text = it.manufacturer
                            findViewById<TextView>(R.id.tvPackaging)!!.text = it.packing_size
                            findViewById<TextView>(R.id.tvPrice)!!.text = getString(R.string.currency_symbol) + " " + it.price
                        }
                        // A null list becomes empty, which hides the button. For example, two
                        // alternatives make the button visible and the dialog lists both of them.
                        alternatives = ArrayList(response.body()!!.data?.alternativeResults ?: emptyList())
                        findViewById<View>(R.id.tvAlternative)!!.visibility =
                            if (alternatives.isEmpty()) View.GONE else View.VISIBLE
                    }
                }

                // Runs when no response came back at all. The progress dialog is hidden and a
                // generic message is shown, with no field filled.
                override fun onFailure(call: Call<MedicineDetailResponse>, t: Throwable) {
                    t.printStackTrace()
                    hideProgressDialog()
                    showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }))
    }
}
