/*
 * A bottom sheet where the user either picks a promo code from a server-provided list or types one
 * and taps Apply. The window and content are set up at construction; onCreate wires the text field
 * and a list adapter that starts empty. Every show() refetches the list, and the main area stays
 * hidden until that call answers. Both routes end in applyPromoCodeApi: on success the checkout
 * data goes to the listener and the sheet closes, and on failure the server's message is shown
 * under the field.
 */
package com.welritor.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.adapter.PromoCodeAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CheckoutResponse
import com.welritor.api.response.PromoCodeResp
import com.welritor.databinding.DialogPromoCodeBinding
import com.welritor.utils.ValidationManager
import com.welritor.utils.hideKeyboard
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromoCodeDialog(val activity: BaseActivity) : BottomSheetDialog(activity, R.style.bottomSheetWithAboveKeyboard),
        View.OnClickListener {
    var listner: OnClickListener? = null
    private var adapter: PromoCodeAdapter? = null
    private lateinit var binding: DialogPromoCodeBinding

    /**
     * Runs at construction, before onCreate, so the binding exists by the time initView uses it.
     * The no-title feature is requested before setContentView because Android rejects feature
     * requests after content is added.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding = DialogPromoCodeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Selecting a row sends that code straight to the apply call, skipping the Apply button's
        // empty and validation checks.
        adapter = PromoCodeAdapter(activity, ArrayList())
        adapter?.setOnSelectListner(object : PromoCodeAdapter.OnSelectListner {
            override fun onSelect(promoCode: String) {
                applyPromoCodeApi(promoCode)
            }

        })
        binding.rvPromoList.adapter = adapter
    }

    private fun initView() {
        // Stays hidden until the list call answers; onResponse reveals it even when the response
        // is rejected.
        binding.llMain.visibility = View.GONE
        binding.tvApply.setOnClickListener(this)
        // Typed letters are uppercased as entered, so "save10" is sent as "SAVE10".
        binding.etPromoCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        binding.etPromoCode.addTextChangedListener(object : TextWatcher {
            // Any edit clears the error state left by a failed apply. Apply is shown only while
            // the field is non-empty, so it reappears once the user changes a rejected code.
            override fun afterTextChanged(s: Editable) {
                binding.tlPromo.isErrorEnabled = false
                binding.llError.visibility = View.GONE
                if (s.toString().isNotEmpty()) {
                    binding.tvApply.visibility = View.VISIBLE
                } else {
                    binding.tvApply.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Interface for listener
     */
    interface OnClickListener {
        fun onClick(checkoutModel: CheckoutResponse.DataBean)
    }

    /**
     * Stays null until the first accepted list response.
     */
    private var resoneDataList: List<PromoCodeResp.DataBean>? = null

    fun setOnClickListener(listner: OnClickListener?) {
        this.listner = listner
    }

    /**
     * The list is fetched on every show, after the sheet is on screen, so reopening the same
     * instance reloads it.
     */
    override fun show() {
        super.show()
        getReasonAPI()
    }

    /**
     * The keyboard is hidden on every dismiss call, including the one made after a successful
     * apply.
     */
    override fun dismiss() {
        activity.hideKeyboard()
        super.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvApply -> {
                activity.hideKeyboard()

                when {
                    // trim drops leading and trailing characters at or below a space, so input of
                    // only spaces gets the toast. The untrimmed text is what is sent.
                    binding.etPromoCode.text.toString().trim { it <= ' ' }.isNotEmpty() -> {
                        if (ValidationManager.isEditTextValid(binding.etPromoCode)) {
                            binding.etPromoCode.text.toString().let { applyPromoCodeApi(it) }
                        }
                    }
                    else -> {
                        activity.showAlertToast("Please provide Promo Code.")
                    }
                }

            }
        }
    }

    private fun getReasonAPI() {
        val params = HashMap<String, Any>(activity.defaultParams())
        val call: Call<PromoCodeResp> = ApiClient.getClient().callPromoCodeList(params = params as HashMap<String, String>)
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<PromoCodeResp> {
            override fun onFailure(call: Call<PromoCodeResp>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }

            override fun onResponse(call: Call<PromoCodeResp>, response: Response<PromoCodeResp>) {
                activity.hideProgressDialog()
                binding.llMain.visibility = View.VISIBLE
                if (activity.isValidResp(response, true)) {
                    resoneDataList = response.body()!!.data
                    // The adapter gets the list only when it is non-empty; a null or empty list
                    // leaves the adapter's earlier contents in place.
                    if (resoneDataList != null && resoneDataList!!.size > 0) {
                        adapter?.setList(resoneDataList as ArrayList<PromoCodeResp.DataBean>)
                    }
                }
            }
        }))
    }

    private fun applyPromoCodeApi(txt: String) {
        val params = HashMap<String, Any>(activity.defaultParams())
        params["promo_code"] = txt
        val call: Call<CheckoutResponse> = ApiClient.getClient().callApplyPromoCode(params = params as HashMap<String, String>)
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CheckoutResponse> {
            override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
                t.printStackTrace()
                activity.hideProgressDialog()
                activity.showMessageToast(activity.getString(R.string.strSomethingWentwrong))
            }

            override fun onResponse(call: Call<CheckoutResponse>, response: Response<CheckoutResponse>) {
                activity.hideProgressDialog()
                if (activity.isValidResp(response, false)) {
                    // Success is acted on only when a listener is set. Without one, the toast,
                    // callback and dismiss are all skipped and the sheet stays open.
                    if (listner != null) {
                        activity.showSuccessToast(response.body()!!.status_message)
                        listner!!.onClick(response.body()!!.data)
                        dismiss()
                    }
                } else {
                    // setText fires the text watcher, which clears the error and shows Apply. It
                    // must therefore run before the lines below set the error state, or the
                    // watcher would undo them at once.
                    binding.etPromoCode.setText(txt)
                    // A single-space error puts the layout into its error state with a blank
                    // message. The readable message goes into tvErrorText instead.
                    binding.tlPromo.error = " "
                    // The second child is hidden only when the layout has exactly two children;
                    // with any other count nothing is hidden.
                    if (binding.tlPromo.childCount == 2) {
                        val childAt = binding.tlPromo.getChildAt(1)
                        childAt.visibility = View.GONE
                    }
                    binding.tvApply.visibility = View.GONE
                    binding.llError.visibility = View.VISIBLE
                    binding.tvErrorText.text = response.body()!!.status_message
                }
            }
        }))
    }
}
