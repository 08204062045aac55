/*
 * A confirmation dialog that asks the user whether to make the given chemist their preferred one,
 * with its title and two text lines taken from that chemist's details. Tapping No only dismisses
 * it. Tapping Yes sends the chemist id and code, along with the activity's default params, to the
 * set-preferred-chemist endpoint while the activity's progress dialog is shown. On success the
 * dialog does not close itself; it only notifies the optional success listener.
 */
package com.welritor.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.NearestChemsitDetailResp
import com.welritor.databinding.DialogPrereferdPharmancyBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreferedPharamacyDialog(private val activity: BaseActivity,
                              private val dataBeen: NearestChemsitDetailResp.DataBean)
    : Dialog(activity, R.style.AppCompatAlertDialogStyleNoWindow),
        View.OnClickListener {

    private lateinit var binding: DialogPrereferdPharmancyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content must come before initView and setClickEvents, because
        // both read the lateinit binding and would throw if it were not yet assigned.
        binding = DialogPrereferdPharmancyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setClickEvents()
    }

    private fun initView() {

        binding.tvTitle.text = dataBeen.chemistDetails.setPreferredAlertTitle
        binding.tvline1.text = dataBeen.chemistDetails.setPreferredAlertLabel1
        binding.tvline2.text = dataBeen.chemistDetails.setPreferredAlertLabel2
    }

    private fun setClickEvents() {
        binding.tvNo!!.setOnClickListener(this)
        binding.tvYes!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvNo -> {
                dismiss()
            }
            R.id.tvYes -> {
                // call set prefered chemist api
                callSelectPreferedChemistApi()
            }
        }
    }

    private fun callSelectPreferedChemistApi() {
        // The HashMap copy means the chemist fields go into a new map rather than into the map
        // returned by defaultParams.
        val params = HashMap<String, Any>(activity.defaultParams())
        params["chemist_id"] = dataBeen.chemistDetails.id
        params["referral_code"] = dataBeen.chemistDetails.chemistCode
        val call: Call<CommonResponse> = ApiClient.getClient().callSetPreferredChemist(params = params as HashMap<String, String>)

        // The progress dialog is shown before enqueueing and hidden in both callbacks, so it
        // closes whether the call fails or answers.
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse> {
            override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))

            }

            override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                activity.hideProgressDialog()
                // The listener runs only when isValidResp accepts the response. If it rejects it,
                // nothing further happens here.
                if (activity.isValidResp(response, true)) {
                    listner?.onSuccess()
                }
            }

        }))
    }


    interface OnSuccessListener {
        fun onSuccess()
    }

    /**
     * While this is null, a successful call is silently ignored.
     */
    private var listner: OnSuccessListener? = null

    fun setOnSuccessListener(listner: OnSuccessListener?) {
        this.listner = listner
    }
}
