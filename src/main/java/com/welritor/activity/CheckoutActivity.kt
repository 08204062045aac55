/*
 * Runs the checkout screen. It fetches the cart's checkout data from the server, shows prices,
 * wallet redemption, promo code, delivery address, patient, medicine lists, prescriptions and
 * notes, then places the order. onCreate sets up the views and reads the intent extras before
 * callGetCheckoutDetails is called. A valid response is stored in dataBean and drawn by
 * setCheckoutDetail. Applying or removing a promo code replaces dataBean and calls
 * setCheckoutDetail again. State set while drawing (strAddressId, selectedPatientID,
 * redeemwalletbalanceFlag, allow_place_order) is read later by onClick and callPlaceOrder when the
 * order is sent.
 */
package com.welritor.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.DefaultItemAnimator
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.welritor.App
import com.welritor.R
import com.welritor.adapter.CheckoutMedicineAdapter
import com.welritor.adapter.ShowPrescriptionListAdapter
import com.welritor.adapter.TermAndConditionListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.AddressListModel
import com.welritor.api.model.PrescriptionListModel
import com.welritor.api.response.CheckoutResponse
import com.welritor.api.response.PlaceOrderResponse
import com.welritor.databinding.ActivityCheckoutBinding
import com.welritor.dialog.PatientSelectDialog
import com.welritor.dialog.PlaceOrderDialog
import com.welritor.dialog.PromoCodeDialog
import com.welritor.utils.SharedPref
import com.welritor.utils.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The activity is its own click listener: setClickEvents registers six views here, and onClick
 * tells them apart by view id.
 */
class CheckoutActivity : BaseActivity(), View.OnClickListener {
    /*bind view*/
    private lateinit var binding: ActivityCheckoutBinding

    /**custom field*/
    private var dataBean: CheckoutResponse.DataBean? = null
    /**
     * Family members from the last checkout response. Both patient-selection dialogs in onClick
     * read this list and do nothing while it is null or empty.
     */
    private var familyDetailList: List<CheckoutResponse.DataBean.FamilyDetailsBean>? = null

    /**otc*/
    private var checkoutMedicineOtcAdapter: CheckoutMedicineAdapter? = null

    /**drug*/
    private var checkoutMedicineDrugAdapter: CheckoutMedicineAdapter? = null

    private var isPrescriptionAvailable: Boolean = false
    /**
     * Set true once an address is shown. onClick uses it to choose between adding a new address
     * and picking from the saved list.
     */
    private var isAddress: Boolean = false
    /**
     * Set by getIntentData when the screen was opened from sign-in. onBackPressed then sends the
     * user home instead of going back.
     */
    private var isFromSignin: Boolean = false
    /**
     * Member id of the chosen patient, sent as "patientid" when the order is placed. It stays null
     * until setFirstPosAtPatient runs, which is why rlCheckout checks it before showing the order
     * dialog.
     */
    private var selectedPatientID: String? = null

    /**
     * Holds "yes" or "no". It is sent as the redeemwalletbalance order parameter and passed to
     * PlaceOrderDialog as a boolean. Only the wallet checkbox listener changes it after startup.
     */
    var redeemwalletbalanceFlag: String = "yes"
    /**
     * Recomputed on every setCheckoutDetail. It only gates home delivery in the order dialog;
     * pickup orders ignore it.
     */
    var allow_place_order: Boolean = true
    /**
     * Request code for choosing an existing address from AddressListActivity. The result comes
     * back in onActivityResult.
     */
    var REQ_CHANGE_ADDRESS: Int = 2001

    companion object {
        /**
         * Request code for adding a new address. It is used both by the Add button and by checkout
         * when no address is set.
         */
        const val REQ_ADD_MAP_ADDRESS = 2003
    }

    /**
     * Id of the address currently shown, filled only by setDefaultAddress. While it is empty,
     * tapping checkout opens the add-address screen instead of placing an order.
     */
    private var strAddressId: String = ""
    /**
     * Captured from the note field at the moment callPlaceOrder runs, not while the user types.
     */
    private var strPatientNote: String = ""

    /** Prescription list */
    private val listPrescription = ArrayList<PrescriptionListModel>()

    /**
     * Patient id passed in for a reorder; it stays "" when the extra is absent. When set, it takes
     * priority over the saved patient choice in setCheckoutDetail.
     */
    private var reOrderPatientId = ""
    /**
     * getIntentData runs before the checkout request, so reOrderPatientId and isFromSignin are
     * ready when the response is drawn. With no connection nothing is fetched, and the content
     * stays hidden as initView left it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /*firebase open_checkout*/
        val bundle = Bundle()
        // The same "open_checkout" value goes in as item id, item name and event name, and a
        // separate Mixpanel event is tracked on each creation.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "open_checkout")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "open_checkout")
        mFirebaseAnalytics.logEvent("open_checkout", bundle)
        mixpanel.track("checkout_open")

        initView()
        setClickEvents()
        getIntentData()

        if (checkConnectivity()) {
            callGetCheckoutDetails()
        }
    }

    override fun onBackPressed() {
        // After sign-in, going back would return toward the login flow. Instead this opens
        // HomeActivity, and finishAffinity closes this activity and those below it in the task.
        if (isFromSignin) {
            startActivity(Intent(getActivity(), HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        // The "from" check ignores case, so "signinactivity" also sets the flag.
        val from = intent.getStringExtra("from")
        if (from != null) {
            if (from.equals("SignInActivity", ignoreCase = true)) {
                isFromSignin = true
            }
        }

        val extra = intent.extras
        if (extra != null) {
            // The empty default keeps reOrderPatientId non-null, so setCheckoutDetail can compare
            // it with "".
            reOrderPatientId = extra.getString("reOrderPatientId", "")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so the sign-in case is handled
            // there too.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private fun initView() {
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Both branches call invalidateOptionsMenu, so the options menu is prepared again
                // on every change of the app bar's offset.
                if (Math.abs(verticalOffset) > 200) invalidateOptionsMenu() else invalidateOptionsMenu()
            }
        })
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.collapsingToolbar.title = getString(R.string.title_checkout)
        binding.collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        binding.collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        // The content and the checkout button stay hidden until the first checkout response
        // arrives. Its onResponse makes them visible.
        binding.progressBar.visibility = View.GONE
        binding.llInsideNestedView.visibility = View.GONE
        binding.rlCheckout.visibility = View.GONE

        /*wallet redemption on by default*/
        binding.cbWalletReedem.isChecked = true
        redeemwalletbalanceFlag = "yes"
        binding.tvWalletReedem.text = "-" + getString(R.string.currency_symbol) + " 0.00"
    }

    private fun setClickEvents() {
        // Each of these views is handled by onClick.
        binding.llPatientSelection.setOnClickListener(this)
        binding.tvAddressStatus.setOnClickListener(this)
        binding.rlCheckout.setOnClickListener(this)
        binding.llTermAndCondition.setOnClickListener(this)
        binding.tvRemovePromo.setOnClickListener(this)
        binding.llApplyPromo.setOnClickListener(this)
    }

    private fun callGetCheckoutDetails() {
        // The request carries only the shared default parameters. The server works out the cart
        // from them.
        val params = HashMap<String, Any>()
        params.putAll(defaultParams())

        val call = ApiClient.getClient().apiCheckout(params as HashMap<String, String>)
        binding.progressBar.visibility = View.VISIBLE
        call.enqueue(RetrofitCallback(getActivity(), object : retrofit2.Callback<CheckoutResponse> {
            override fun onResponse(
                call: Call<CheckoutResponse>,
                response: Response<CheckoutResponse>
            ) {
                binding.progressBar.visibility = View.GONE
                // The content becomes visible even when isValidResp rejects the response, but
                // dataBean and the views are filled only for a valid one.
                binding.llInsideNestedView.visibility = View.VISIBLE
                binding.rlCheckout.visibility = View.VISIBLE

                if (isValidResp(response, true)) {
                    dataBean = response.body()!!.data
                    setCheckoutDetail()
                }
            }

            // On a network failure the content stays hidden and only a toast appears, so the user
            // has to reopen the screen to retry.
            override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                t.printStackTrace()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }


    /**
     * Shows the given family member as the patient, loads their photo with a placeholder during
     * loading and on error, and records their id in selectedPatientID for the order request.
     */
    private fun setFirstPosAtPatient(data: CheckoutResponse.DataBean.FamilyDetailsBean) {
        /*default patient selection*/
        binding.llPatientSelection.visibility = View.VISIBLE
        binding.tvPatientName.text = data.firstName + " " + data.lastName
        binding.tvPatientRelation.text = data.relation

        val requestOptions = Glide.with(getActivity())
            .load(data.profilePicture).error(R.drawable.placeholder_user)
            .placeholder(R.drawable.placeholder_user)
        requestOptions.into(binding.ivPatientPhoto)

        selectedPatientID = data.patientFamilyMemberId
    }

    fun callPlaceOrder(deliveryType: String, lat: String, lng: String) {
        // The trim drops leading and trailing characters with codes up to a space, which covers
        // whitespace and control characters.
        strPatientNote = binding.etPatientNote.getText().toString().trim { it <= ' ' }

        // The patient, address, note, wallet choice and delivery type all come from state set
        // elsewhere in the screen. The pickup coordinates are "" for home delivery and for the
        // nearby-address option.
        val params = HashMap<String, Any>()
        params.putAll(defaultParams())
        params["patientid"] = selectedPatientID!!
        params["addressid"] = strAddressId
        params["patient_note"] = strPatientNote
        params["redeemwalletbalance"] = redeemwalletbalanceFlag
        params["delivery_type"] = deliveryType
        params["pickup_latitude"] = lat
        params["pickup_longitude"] = lng

        val call = ApiClient.getClient().apiPlaceOrder(params as HashMap<String, String>)
        showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : Callback<PlaceOrderResponse> {
            override fun onResponse(
                call: Call<PlaceOrderResponse>,
                response: Response<PlaceOrderResponse>
            ) {
                hideProgressDialog()
                // After a valid order the thank-you screen gets the delivery type, both thank-you
                // messages and the whole response as JSON under "data". This activity is not
                // finished here.
                if (isValidResp(response, true)) {
                    val body = response.body()
                    getActivity().mixpanel.track("ordered_items")
                    val intent = Intent(getActivity(), ThankYouActivity::class.java)
                    intent.putExtra("from", "CheckoutActivity")
                    intent.putExtra("delivery_type", deliveryType)
                    intent.putExtra("thankyou_msg_first", body!!.data.thankyouMsgFirst)
                    intent.putExtra("thankyou_msg_second", body.data.thankyouMsgSecond)
                    intent.putExtra("data", Gson().toJson(body))
                    startActivity(intent)
                }
            }

            // The progress dialog is hidden on both paths, so a failed request does not leave the
            // screen blocked.
            override fun onFailure(call: Call<PlaceOrderResponse>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }

    /**
     * Shows an address and makes its id the one the order will use. Visibility of the address
     * sections and isAddress are set by the callers.
     */
    private fun setDefaultAddress(mAddressListModel: AddressListModel) {
        strAddressId = mAddressListModel.addr_id

        // The city is appended only when the second address line does not already contain it,
        // ignoring case. For example, address2 "Near Park, Pune" with city "Pune" gives "A, Near
        // Park, Pune - 411001", while address2 "Near Park" gives "A, Near Park, Pune - 411001"
        // through strCity.
        if (!App.isEmptyString(mAddressListModel.address2)) {
            val address2 = mAddressListModel.address2.lowercase(Locale.getDefault())
            val city = mAddressListModel.city.lowercase(Locale.getDefault())
            var strCity = ""
            if (!address2.contains(city))
                strCity = ", " + mAddressListModel.city

            binding.tvAddress.text =
                StringUtil.getHtmlText(
                    mAddressListModel.address + ", " + mAddressListModel.address2 + strCity + " - " + mAddressListModel.pincode
                )
        } else {
            // With no second line, the city is always shown between the address and the pincode.
            binding.tvAddress.text =
                StringUtil.getHtmlText(mAddressListModel.address + ", " + mAddressListModel.city + " - " + mAddressListModel.pincode)
        }
        binding.tvAddressTitle.text = mAddressListModel.address_name
    }

    /**
     * Draws the whole screen from dataBean. It is called after the first load, after a promo code
     * is applied and after one is removed, so every branch sets visibility both ways rather than
     * relying on earlier state.
     */
    private fun setCheckoutDetail() {
        // The wallet and total-saving rows start from the balance. The promo section below can
        // later override the wallet row.
        if (dataBean!!.walletbalance.toDouble() > 0) {
            binding.llWallet.visibility = View.VISIBLE
            binding.llTotalSaving.visibility = View.VISIBLE
        } else {
            binding.llWallet.visibility = View.GONE
            binding.llTotalSaving.visibility = View.GONE
        }

        // && binds tighter than ||, so home delivery is allowed when prescriptions are attached,
        // or when payable plus net promo discount reaches 100. For example, 80 + 25 = 105 allows
        // it, and 80 + 0 does not.
        allow_place_order =
            dataBean!!.prescriptionDetails != null && dataBean!!.prescriptionDetails.size > 0 || dataBean!!.payableamount.toDouble() + dataBean!!.netPromoCodeDiscount.toDouble() >= 100


        binding.tvTotalDiscount.text =
            "-" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(dataBean!!.discount)
        binding.tvSubtotal.text =
            getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(dataBean!!.subtotal)

        /** discount Text*/
        if (dataBean!!.discount.isNotEmpty() && !dataBean!!.discount.equals("0.00", true)) {
            binding.llTotalDiscount.visibility = View.VISIBLE
            val discountText =
                "You're going to save <b>" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(
                    dataBean!!.discount
                ) + "</b> & <b>Free delivery as always.</b>"
            binding.tvDeliveryNote.text = Html.fromHtml(discountText)
        } else {
            binding.llTotalDiscount.visibility = View.GONE
        }

        /** CashbackText */
        val cashbackText =
            "You will get cashback of <b>" + getString(R.string.currency_symbol) + " " + dataBean!!.cashbackAmount + "</b> after your order completed."
        // Cashback writes to the same tvDeliveryNote as the discount text above, so when both
        // apply, the cashback message is the one shown.
        if (dataBean!!.cashbackAmount != null && dataBean!!.cashbackAmount.toDouble() > 0) {
            binding.llCashback.visibility = View.VISIBLE
            binding.tvDeliveryNote.text = Html.fromHtml(cashbackText)
        } else {
            binding.llCashback.visibility = View.GONE
        }


        // The amounts are first shown as if the wallet is redeemed. The listener below is then run
        // once for the current checkbox state, and again whenever the checkbox changes.
        setValueRelatedWallet()
        // Unchecking shows the plain payable amount as both net and bottom price and zeroes the
        // redeem line. The saving is then subtotal minus payable; for example, 500 - 450 shows a
        // saving of 50.
        val walletListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            val walletbalance = dataBean!!.walletbalance.toDouble()
            val amount = dataBean!!.payableamount.toDouble()
            if (isChecked) {    //yes

                redeemwalletbalanceFlag = "yes"
                setValueRelatedWallet()

            } else {  //no
                redeemwalletbalanceFlag = "no"
                binding.tvNetPayAmount.text =
                    getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(
                        dataBean!!.payableamount
                    )
                binding.tvBottomPrice.text =
                    getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(
                        dataBean!!.payableamount
                    )
                binding.tvWalletReedem.text = "-" + getString(R.string.currency_symbol) + " 0.00"
                val totalSaving =
                    dataBean!!.subtotal.toDouble() - dataBean!!.payableamount.toDouble()
                if (totalSaving > 0) {
                    binding.llTotalSaving.visibility = View.VISIBLE
                    binding.tvTotalSaving.text =
                        getString(R.string.currency_symbol) + StringUtil.stringToTwoDecimal(
                            totalSaving
                        )
                } else {
                    binding.llTotalSaving.visibility = View.GONE
                }
            }
        }
        // Setting the listener again on each call replaces the previous one, so a re-render does
        // not stack listeners.
        binding.cbWalletReedem.setOnCheckedChangeListener(walletListener)
        // If the user had unchecked the box before a promo re-render, this call puts back the
        // payable-amount figures that setValueRelatedWallet has just overwritten.
        walletListener.onCheckedChanged(binding.cbWalletReedem, binding.cbWalletReedem.isChecked)

        /**promo code*/
        if (configData().promoCodeFeatureEnabled.equals("yes", true)) {

            /**showPromoDiscountPrice*/
            if (dataBean!!.promoCodeDiscount != null && dataBean!!.promoCodeDiscount.toDouble() > 0) {
                binding.llPromoCodeDiscountPrice.visibility = View.VISIBLE
                binding.tvPromoCodeDiscountPrice.text =
                    "-" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(
                        dataBean!!.promoCodeDiscount
                    )
            } else {
                binding.llPromoCodeDiscountPrice.visibility = View.GONE
            }


            /*prescription is attached for promocode to add or not*/
            if (dataBean!!.promoCodeNotesIfPrescriptionAttached != null) {
                binding.llPromo.visibility = View.GONE
            } else {
                /*promoCode Data*/

                if (dataBean!!.promoCodeData != null) {
                    binding.llApplyPromo.visibility = View.GONE
                    binding.llPromoDetail.visibility = View.VISIBLE
                    binding.llAutoPromoDetail.visibility = View.GONE

                    binding.tvPromoText.text = dataBean!!.promoCodeData.promoCode + " applied"
                    binding.tvPromoDiscount.text = dataBean!!.promoCodeData.title
                    binding.tvPromoDescription.text = dataBean!!.promoCodeData.description

                    /*is wallet for promocode to add or not*/
                    if (dataBean!!.promoCodeData.isWalletRedeemable.equals("no", true)) {
                        binding.llWallet.visibility = View.GONE
                    } else {
                        binding.llWallet.visibility = View.VISIBLE
                    }


                } else {
                    binding.llApplyPromo.visibility = View.VISIBLE
                    binding.llPromoDetail.visibility = View.GONE
                    binding.llAutoPromoDetail.visibility = View.GONE
                }
            }

        } else {
            binding.llPromoCodeDiscountPrice.visibility = View.GONE

            binding.llApplyPromo.visibility = View.GONE
            binding.llPromoDetail.visibility = View.GONE
            binding.llAutoPromoDetail.visibility = View.GONE
        }
        /**promo code End*/

        if (dataBean!!.userAddress != null) {
            setDefaultAddress(dataBean!!.userAddress)
            binding.llAddressAvailable.visibility = View.VISIBLE
            binding.llAddressNotAvailable.visibility = View.GONE
            isAddress = true
            binding.tvAddressStatus.text = "Change"
        } else {
            isAddress = false
            binding.tvAddressStatus.text = "Add"
            binding.llAddressAvailable.visibility = View.GONE
            binding.llAddressNotAvailable.visibility = View.VISIBLE
        }

        /*reorder id comes*/
        if (reOrderPatientId != "") {
            for (bean in dataBean!!.familyDetails) {
                if (bean.patientFamilyMemberId == reOrderPatientId) {
                    setFirstPosAtPatient(bean)
                    break
                }
            }
        }

        /*default for last selected patient*/
        else if (SharedPref.getPrefString(
                getActivity(),
                "selected_family_member"
            ) != ""
        ) {
            val patientId = SharedPref.getPrefString(
                getActivity(),
                "selected_family_member"
            )

            for (bean in dataBean!!.familyDetails) {
                if (bean.patientFamilyMemberId == patientId) {
                    setFirstPosAtPatient(bean)
                    break
                }
            }
        } else {
            binding.llPatientSelection.visibility = View.GONE
        }
        // This list is kept for the patient dialogs in onClick.
        familyDetailList = dataBean!!.familyDetails

        // The four cases cover which of the drug and OTC lists are empty. Adapters are built only
        // for non-empty lists, and the bottom price bar is hidden only when both are empty.
        if (dataBean!!.medicineDetails.drug.size == 0 && dataBean!!.medicineDetails.otc.size == 0) {
            binding.llDrug.visibility = View.GONE
            binding.llOtc.visibility = View.GONE
            binding.llbottomPrice.visibility = View.GONE
        } else if (dataBean!!.medicineDetails.drug.size > 0 && dataBean!!.medicineDetails.otc.size == 0) {
            binding.llDrug.visibility = View.VISIBLE
            binding.llOtc.visibility = View.GONE

            checkoutMedicineDrugAdapter =
                CheckoutMedicineAdapter(getActivity(), dataBean!!.medicineDetails.drug)
            binding.rvDrug.adapter = checkoutMedicineDrugAdapter
        } else if (dataBean!!.medicineDetails.drug.size == 0 && dataBean!!.medicineDetails.otc.size > 0) {
            binding.llOtc.visibility = View.VISIBLE
            binding.llDrug.visibility = View.GONE

            checkoutMedicineOtcAdapter =
                CheckoutMedicineAdapter(getActivity(), dataBean!!.medicineDetails.otc)
            binding.rvOtc.adapter = checkoutMedicineOtcAdapter
        } else {
            binding.llDrug.visibility = View.VISIBLE
            binding.llOtc.visibility = View.VISIBLE

            checkoutMedicineDrugAdapter =
                CheckoutMedicineAdapter(getActivity(), dataBean!!.medicineDetails.drug)
            binding.rvDrug.adapter = checkoutMedicineDrugAdapter

            checkoutMedicineOtcAdapter =
                CheckoutMedicineAdapter(getActivity(), dataBean!!.medicineDetails.otc)
            binding.rvOtc.adapter = checkoutMedicineOtcAdapter
        }

        // The prescription list is cleared before refilling, so a re-render after a promo change
        // does not duplicate entries.
        if (dataBean!!.prescriptionDetails != null && dataBean!!.prescriptionDetails.size > 0) {
            binding.llPrescription.visibility = View.VISIBLE
            isPrescriptionAvailable = true
            listPrescription.clear()
            listPrescription.addAll(dataBean!!.prescriptionDetails)
            val prescriptionListAdapter = ShowPrescriptionListAdapter(getActivity(), listPrescription)

            binding.rvPrescription.adapter = prescriptionListAdapter
            binding.rvPrescription.itemAnimator = DefaultItemAnimator()

        } else {
            binding.llPrescription.visibility = View.GONE
        }

        // Shows or hides the bottom checkout bar from the same medicine counts.
        updateDataAddRemove()


        /*termAndCondition*/
        binding.rvTermAndCondition.adapter =
            TermAndConditionListAdapter(getActivity(), dataBean!!.notes)
    }

    /**
     * Shows the amounts for the wallet-redeemed case using values the server has already worked
     * out. The only local arithmetic is the saving; for example, subtotal 500 minus net payable
     * 420 shows 80.
     */
    private fun setValueRelatedWallet() {
        val walletbalance = dataBean!!.walletbalance.toDouble()
        val redeemwalletbalance = dataBean!!.redeemwalletbalance.toDouble()

        binding.tvWalletReedem.text = "-" + getString(R.string.currency_symbol) + " " +
                StringUtil.stringToTwoDecimal(dataBean!!.redeemwalletbalance)

        binding.tvNetPayAmount.text =
            getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(dataBean!!.netpayableamount)

        // This compares the raw strings, so "500" and "500.00" count as different and keep the MRP
        // section visible.
        if (dataBean!!.subtotal == dataBean!!.netpayableamount) {
            binding.llMrpSection.visibility = View.GONE
            binding.viewSeparator.visibility = View.GONE
        } else {
            binding.llMrpSection.visibility = View.VISIBLE
        }

        binding.tvBottomPrice.text =
            getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(dataBean!!.netpayableamount)
        val totalSaving = dataBean!!.subtotal.toDouble() - dataBean!!.netpayableamount.toDouble()

        if (totalSaving > 0) {
            binding.llTotalSaving.visibility = View.VISIBLE
            binding.tvTotalSaving.text =
                getString(R.string.currency_symbol) + StringUtil.stringToTwoDecimal(totalSaving)
        } else {
            binding.llTotalSaving.visibility = View.GONE
        }
    }

    /**
     * Both request codes need RESULT_OK and an AddressListModel in the extras under
     * "model_AddressListModel". A cancelled screen or a missing model leaves the current address
     * as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bundle: Bundle? = null
        if (data != null) {
            if (data.extras != null) {
                bundle = data.extras
            }
        }

        // Changing the address is offered only when one is already shown, so only the text and id
        // need updating here.
        if (requestCode == REQ_CHANGE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                if (bundle != null) {
                    if (bundle.getSerializable("model_AddressListModel") != null) {
                        setDefaultAddress(bundle.getSerializable("model_AddressListModel") as AddressListModel)
                    }
                }
            }
        } else if (requestCode == REQ_ADD_MAP_ADDRESS) {
            // A newly added address may be the first one, so the available section is shown and
            // isAddress is set. The next tap on the address button then opens the address list.
            if (resultCode == Activity.RESULT_OK) {
                if (bundle != null) {
                    if (bundle.getSerializable("model_AddressListModel") != null) {
                        setDefaultAddress(bundle.getSerializable("model_AddressListModel") as AddressListModel)
                        binding.llAddressAvailable.visibility = View.VISIBLE
                        binding.llAddressNotAvailable.visibility = View.GONE
                        isAddress = true
                    }
                }
            }
        }
    }

    /**Add Remove*/
    private fun updateDataAddRemove() {
        // The bottom checkout bar appears only while at least one drug or OTC item is present.
        if (dataBean!!.medicineDetails.drug.size > 0 || dataBean!!.medicineDetails.otc.size > 0) {
            binding.rlBottomCheckout.visibility = View.VISIBLE
        } else {
            binding.rlBottomCheckout.visibility = View.GONE
        }
    }


    override fun onClick(view: View) {

        when (view.id) {
            R.id.tvAddressStatus -> {
                // With no address yet, the add-address screen opens. Otherwise the saved-address
                // list opens in result mode.
                if (!isAddress) { //add
                    val intent = Intent(getActivity(), AddAddressActivity::class.java)
                    intent.putExtra("isEdit", false)
                    intent.putExtra("from", "checkout")
                    startActivityForResult(intent, REQ_ADD_MAP_ADDRESS)
                } else { //change
                    val intent = Intent(getActivity(), AddressListActivity::class.java)
                    intent.putExtra("title", "Select Address")
                    intent.putExtra("tagData", "result")
                    startActivityForResult(intent, REQ_CHANGE_ADDRESS)
                }
            }

            R.id.llApplyPromo -> {
                // The dialog returns fresh checkout data with the promo applied, which replaces
                // dataBean and redraws every section.
                PromoCodeDialog(getActivity()).apply {
                    setOnClickListener(object : PromoCodeDialog.OnClickListener {
                        override fun onClick(checkoutModel: CheckoutResponse.DataBean) {
                            dataBean = checkoutModel
                            setCheckoutDetail()
                        }
                    })
                    show()
                }
            }

            R.id.tvRemovePromo -> {
                // The promo is removed only with a connection. Without one, nothing happens.
                if (checkConnectivity()) {
                    removePromoCode()
                }
            }

            R.id.llPatientSelection -> {
                // Without family members there is nothing to choose, so the tap is ignored.
                if (familyDetailList == null || familyDetailList!!.isEmpty()) {
                    return
                }
                PatientSelectDialog(getActivity(), familyDetailList!!, object : PatientSelectDialog.OnClickListener{
                    override fun onClick(data: CheckoutResponse.DataBean.FamilyDetailsBean) {
                        // The choice is saved under "selected_family_member", which
                        // setCheckoutDetail uses as the default the next time the screen is drawn.
                        SharedPref.setPrefString(
                            getActivity(),
                            "selected_family_member",
                            data.patientFamilyMemberId
                        )
                        setFirstPosAtPatient(data)
                    }
                }).show()
            }

            R.id.llTermAndCondition -> {
                // The icon's tag stores the state: "1" means collapsed and "0" means expanded. The
                // scroll is posted so it runs after the newly visible list has been laid out.
                if (binding.tvIconTermCondition.tag == "1") {
                    binding.tvIconTermCondition.tag = "0"
                    binding.tvIconTermCondition.text = getString(R.string.font_awesome_chevron_up)
                    binding.rvTermAndCondition.visibility = View.VISIBLE
                    binding.nestedscroll.post(object: Runnable{
                        override fun run() {
                            binding.nestedscroll.fullScroll(View.FOCUS_DOWN)
                        }
                    })
                } else {
                    binding.tvIconTermCondition.tag = "1"
                    binding.rvTermAndCondition.visibility = View.GONE
                    binding.tvIconTermCondition.text = getString(R.string.font_awesome_chevron_down)
                }
            }

            // Checkout asks for missing details in order: first an address, then a patient. Only
            // when both are present does it open the order dialog.
            R.id.rlCheckout -> {
                if (checkConnectivity()) {
                    when {
                        App.isEmptyString(strAddressId) -> {
                            val intent =
                                Intent(getActivity(), AddAddressActivity::class.java)
                            intent.putExtra("isEdit", false)
                            intent.putExtra("from", "checkout")
                            startActivityForResult(intent, REQ_ADD_MAP_ADDRESS)
                        }


                        App.isEmptyString(selectedPatientID) -> {
                            if (familyDetailList == null || familyDetailList!!.isEmpty()) {
                                return
                            }
                            PatientSelectDialog(getActivity(), familyDetailList!!, object : PatientSelectDialog.OnClickListener{
                                override fun onClick(data: CheckoutResponse.DataBean.FamilyDetailsBean) {
                                    SharedPref.setPrefString(
                                        getActivity(),
                                        "selected_family_member",
                                        data.patientFamilyMemberId
                                    )
                                    setFirstPosAtPatient(data)
                                }
                            }).show()

                        }

                        else -> {
                            // The dialog receives the current data and the wallet choice. Both
                            // pickup options send "pickup", with coordinates only for the chosen
                            // location.
                            PlaceOrderDialog(
                                getActivity(),
                                dataBean,
                                redeemwalletbalanceFlag == "yes"
                            ).apply {
                                setOnSelectItemListner(object : PlaceOrderDialog.OnselectItemListner {
                                    override fun onSelectNearByAddress() {
                                        callPlaceOrder(
                                            "pickup",
                                            "",
                                            ""
                                        )
                                    }

                                    override fun onSelectNearByLocation(
                                        latitude: String,
                                        longitude: String
                                    ) {
                                        callPlaceOrder(
                                            "pickup",
                                            latitude,
                                            longitude
                                        )
                                    }

                                    override fun onSelectHomeDelivery() {
                                        // Only home delivery is blocked when allow_place_order is
                                        // false; the message names the 100 limit used in
                                        // setCheckoutDetail.
                                        if (!allow_place_order) {
                                            showAlertToast("Please make Order Value more than ${getString(R.string.currency_symbol)}100")
                                        } else {
                                            callPlaceOrder(
                                                "delivery",
                                                "",
                                                ""
                                            )
                                        }
                                    }
                                })
                                show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The server returns updated checkout data without the promo. It replaces dataBean and the
     * screen is drawn again, after a toast with the server's status message.
     */
    private fun removePromoCode() {
        val params = HashMap<String, Any>()
        params.putAll(getActivity().defaultParams())

        val call = ApiClient.getClient().callRemovePromoCode(params as HashMap<String, String>)
        getActivity().showProgressDialog()
        call.enqueue(RetrofitCallback(getActivity(), object : retrofit2.Callback<CheckoutResponse> {
                override fun onResponse(
                    call: Call<CheckoutResponse>,
                    response: Response<CheckoutResponse>
                ) {
                    getActivity().hideProgressDialog()
                    if (getActivity().isValidResp(response, true)) {
                        getActivity().showSuccessToast(response.body()!!.status_message)
                        dataBean = response.body()!!.data
                        setCheckoutDetail()
                    }
                }

                // On failure dataBean is not changed, so the screen still shows the promo as
                // applied.
                override fun onFailure(call: Call<CheckoutResponse>, t: Throwable) {
                    t.printStackTrace()
                    getActivity().hideProgressDialog()
                    getActivity().showMessageToast(getActivity().getString(R.string.strSomethingWentwrong))
                }
            })
        )
    }
}
