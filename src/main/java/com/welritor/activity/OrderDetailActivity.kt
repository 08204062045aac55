/*
 * Shows one order's items, prescriptions, status, cashback, address, pharmacy and payment
 * breakdown. It lets the user cancel, reorder, rate the pharmacy or complete a pickup by scanning
 * a QR code. The order comes either as JSON in the launching intent or is fetched by id for
 * notification launches; either way it lands in mOrderListModel and setDataList renders it.
 * initView runs first and hides the sections that setDataList then reveals by status, delivery
 * type and content. Every server call copies defaultParams, adds order fields and shows a progress
 * dialog that both callbacks hide; a successful QR completion refetches the order and renders it
 * again.
 */
package com.welritor.activity

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.welritor.R
import com.welritor.adapter.OrderDetailAdapter
import com.welritor.adapter.ShowPrescriptionListAdapter
import com.welritor.adapter.TermAndConditionListAdapter
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.response.CommonResponse
import com.welritor.api.response.MyOrderListResponse
import com.welritor.api.response.OrderDetailResponce
import com.welritor.databinding.ActivityOrderDetailBinding
import com.welritor.dialog.CancelOrderDialog
import com.welritor.dialog.RatingReviewDialog
import com.welritor.utils.DateUtil
import com.welritor.utils.Other
import com.welritor.utils.StringUtil

import java.util.HashMap
import java.util.Locale

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the total-items, QR-code and terms rows registered in initView,
 * and as the EasyPermissions callback target for the camera scan.
 */
class  OrderDetailActivity : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {
    lateinit var binding: ActivityOrderDetailBinding

    /**
     * Each adapter is created only when its own list is non-empty, so either may stay null.
     */
    private var orderDetailDrugAdapter: OrderDetailAdapter? = null
    private var orderDetailOtcAdapter: OrderDetailAdapter? = null
    /**
     * Set only when launched with from = "notification"; it makes Back open HomeActivity instead
     * of returning to the previous screen.
     */
    private var isFromNotification = false

    /**
     * Configured once in initView; requestPermissions starts a scan with it and onActivityResult
     * reads the scanned text.
     */
    private var qrScan: IntentIntegrator? = null

    /**
     * Source for every rendered field. It is filled from the intent JSON or replaced by a
     * callGetOrderDetail response, and the rating dialog and callUpdateReview write rating and
     * review back into it so later reads see the update.
     */
    var mOrderListModel: MyOrderListResponse.Data.Result? = null
    /**
     * Shown as the order id line; it comes from the "title" extra or is rebuilt as "Order #" plus
     * the order number after a fetch.
     */
    private var strTitle = ""

    private var strFrom = ""
    /**
     * When true, setDataList opens the rating dialog as its last step.
     */
    private var isOrderRating = false

    companion object {
        /**
         * A RESULT_OK result under this code makes onActivityResult refetch the order.
         */
        private const val PICKUP_CODE = 1001
        private const val RC_ALL_APP_PERM = 1005
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before initView; a fetch started here renders only later, from its response
        // callback.
        getIntentData()

        initView()

        // Renders at once only when the intent carried the order JSON; otherwise the screen stays
        // blank until callGetOrderDetail succeeds. If both a notification id and JSON were
        // supplied, the order renders twice, the second time from the fetched copy.
        if (mOrderListModel != null) {
            setDataList()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (isFromNotification) {
            // finishAffinity closes this screen and the activities below it in the task, so Back
            // from a notification launch lands on the freshly started HomeActivity.
            startActivity(Intent(activity, HomeActivity::class.java))
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        if (intent.extras != null) {
            // A missing "title" yields an empty string, which setDataList shows as the order id
            // unless a fetch rebuilds it.
            strTitle = intent.extras!!.getString("title", "")
            if (!intent.extras!!.getString("from").isNullOrEmpty()) {
                strFrom = intent.extras!!.getString("from").toString()
                // Both notification sources fetch the order by the "id" extra, but only
                // "notification" changes Back behaviour. Any other "from" value fetches nothing
                // and relies on the JSON extra.
                if (strFrom == "notification") {
                    isFromNotification = true
                    callGetOrderDetail(intent.extras!!.getString("id"))

                } else if (strFrom == "notiAdapter") {
                    callGetOrderDetail(intent.extras!!.getString("id"))
                }

            }
            if (intent.extras!!.getString("model_OrderListModel") != null) {
                // The list screen passes the order as Gson JSON of the same model type that
                // callGetOrderDetail stores, so both sources feed setDataList identically.
                mOrderListModel = Gson().fromJson(
                    intent.extras!!.getString("model_OrderListModel"),
                    MyOrderListResponse.Data.Result::class.java
                )
            }
            isOrderRating = intent.extras!!.getBoolean("isOrderRating", false)
        }
    }


    private fun initView() {

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (Math.abs(verticalOffset) > 200) {
                    invalidateOptionsMenu()
                } else {
                    invalidateOptionsMenu()
                }
            }
        })

        // The home arrow goes through onOptionsItemSelected to onBackPressed, so the notification
        // rule applies to it too.
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.collapsingToolbar.title = "Order Details"
        binding.collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        binding.collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)

        // The scanner uses camera 0, an empty prompt, a beep, a saved barcode image, locked
        // orientation and OrderCompleteCaptureActivity as its capture screen.
        qrScan = IntentIntegrator(this)
        qrScan!!.setPrompt("")
        qrScan!!.setCameraId(0)
        qrScan!!.setBeepEnabled(true)
        qrScan!!.setBarcodeImageEnabled(true)
        qrScan!!.setCaptureActivity(OrderCompleteCaptureActivity::class.java)
        qrScan!!.setOrientationLocked(true)

        //region for Click listner
        binding.tvTotalItems.setOnClickListener(this)
        binding.llQrCode.setOnClickListener(this)
        binding.llTermAndConditionTitle.setOnClickListener(this)
        //endregion for Click listner

        //region for visibility gone
        binding.llMain.visibility = View.GONE
        // Order-specific sections start hidden; setDataList reveals llMain and only the sections
        // that the order's status, delivery type and content call for.
        binding.rlPatientNote.visibility = View.GONE
        binding.rlReorder.visibility = View.GONE
        binding.llOrderItem.visibility = View.GONE
        binding.rlBtnRateChemist.visibility = View.GONE
        binding.llDeliveredBy.visibility = View.GONE
        binding.llPickup.visibility = View.GONE
        binding.llPendingPickup.visibility = View.GONE
        binding.llSelectedChemistAddress.visibility = View.GONE
        //endregion for visibility gone
    }

    private fun setDataList() {
        // Assumes mOrderListModel is set, since every read below uses !!. Numeric text fields such
        // as cashbackAmount, amount, total, discount and redeembalance must parse as doubles, or
        // the render throws.
        binding.llMain.visibility = View.VISIBLE
        binding.llTermAndCondition.visibility = View.VISIBLE
        binding.tvOrderId.text = strTitle
        binding.tvOrderDate.text =
            DateUtil.displayDateTimeFromServerDateTime(mOrderListModel!!.createdDate)
        // With an empty note, the patient note row keeps the hidden state from initView.
        if (mOrderListModel!!.patientNote.isNotEmpty()) {
            binding.rlPatientNote.visibility = View.VISIBLE
            binding.tvPatientNote.text = mOrderListModel!!.patientNote
        }

        //region for all order details
        if (mOrderListModel!!.orderDetails!!.drug.isEmpty()
            && mOrderListModel!!.orderDetails!!.otc.isEmpty()
        ) {
            // The drug and OTC lists split four ways by emptiness: neither, drug only, OTC only,
            // or both. Each non-empty list gets its own OrderDetailAdapter, and orderDetails must
            // be non-null at this point.
            binding.llDrug.visibility = View.GONE
            binding.llOtc.visibility = View.GONE
        } else if (mOrderListModel!!.orderDetails!!.drug.isNotEmpty() && mOrderListModel!!.orderDetails!!.otc.isEmpty()
        ) {
            binding.llDrug.visibility = View.VISIBLE
            binding.llOtc.visibility = View.GONE
            val drugList = mOrderListModel!!.orderDetails!!.drug

            //region for Drug list
            orderDetailDrugAdapter =
                OrderDetailAdapter(activity, drugList)
            binding.rvDrug.adapter = orderDetailDrugAdapter
            //endregion for Drug list

        } else if (mOrderListModel!!.orderDetails!!.drug.isEmpty() && mOrderListModel!!.orderDetails!!.otc.isNotEmpty()) {
            binding.llOtc.visibility = View.VISIBLE
            binding.llDrug.visibility = View.GONE

            //region for Otc List
            val otcList = mOrderListModel!!.orderDetails!!.otc
            orderDetailOtcAdapter =
                OrderDetailAdapter(activity, otcList)
            binding.rvOtc.adapter = orderDetailOtcAdapter
            //endregion for Otc List
        } else {
            binding.llDrug.visibility = View.VISIBLE
            binding.llOtc.visibility = View.VISIBLE

            //region for Drug list
            val drugList = mOrderListModel!!.orderDetails!!.drug
            orderDetailDrugAdapter =
                OrderDetailAdapter(activity, drugList)
            binding.rvDrug.adapter = orderDetailDrugAdapter
            //endregion for Drug list

            //region for Otc List
            val otcList = mOrderListModel!!.orderDetails!!.otc
            orderDetailOtcAdapter =
                OrderDetailAdapter(activity, otcList)
            binding.rvOtc.adapter = orderDetailOtcAdapter
            //endregion for Otc List
        }
        //endregion for all order details

        //region for prescription
        if (mOrderListModel!!.prescriptionDetails.isNotEmpty()) {
            // The prescription list is the only one given an item animator.
            binding.llPrescription.visibility = View.VISIBLE
            val prescriptionDetails = mOrderListModel!!.prescriptionDetails
            val mPrescriptionListAdapter =
                ShowPrescriptionListAdapter(activity, prescriptionDetails)
            binding.rvPrescription.adapter = mPrescriptionListAdapter
            binding.rvPrescription.itemAnimator = DefaultItemAnimator()
        } else {
            binding.llPrescription.visibility = View.GONE
        }
        //endregion for prescription

        //region for OrderStatus
        Other.OrderStatusChange(
            activity,
            binding.llStatus,
            binding.tvStatus,
            binding.ivStatus,
            mOrderListModel?.orderStatusDisplay,
            mOrderListModel?.statusIcon
        )
        //endregion for OrderStatus

        //region for option of scan qr code
        if (mOrderListModel!!.cashbackAmount.toDouble() > 0) {
            // A positive cashback swaps the plain scan prompt for the cashback text in the QR
            // section. For example, "25" shows llQrCashbackText and "0" shows tvScanQrCodeTxt.
            binding.llQrCashbackText.visibility = View.VISIBLE
            binding.tvScanQrCodeTxt.visibility = View.GONE
        } else {
            binding.llQrCashbackText.visibility = View.GONE
            binding.tvScanQrCodeTxt.visibility = View.VISIBLE
        }
        //endregion for option of scan qr code

        //region for cashback amount
        if (mOrderListModel!!.orderStatus.equals("completed", ignoreCase = true)) {
            // Completed orders word the cashback as already credited and all other statuses as
            // still to come. Both formats put the amount, to two decimals, after the currency
            // symbol and render it bold through Html.fromHtml.
            val text1 =
                getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(mOrderListModel!!.cashbackAmount)
            val html1 =
                "<b>$text1</b> cashback credited into your wallet."
            binding.tvDeliveryNote.text = Html.fromHtml(html1)
        } else {
            val text1 =
                getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(mOrderListModel!!.cashbackAmount)
            val html1 =
                "You will get cashback of <b>$text1</b> after your order completed."
            binding.tvDeliveryNote.text = Html.fromHtml(html1)
        }
        //endregion for cashback amount

        //region for display qr code
        if (mOrderListModel!!.displayQrcode.equals("yes", ignoreCase = true)) {
            // The QR row appears only when displayQrcode is "yes" in any case, and tapping it
            // opens the scanner through onClick. This label hard-codes its currency sign instead
            // of using the currency_symbol resource.
            binding.llQrCode.visibility = View.VISIBLE
            val cashback =
                "Cashback of \u20b9 " + StringUtil.stringToTwoDecimal(mOrderListModel!!.cashbackAmount) + " will be credited"
            binding.tvQrCashback.text = cashback
        } else {
            binding.llQrCode.visibility = View.GONE
        }
        //endregion for display qr code

        //region for CashBack case
        if (mOrderListModel!!.cashbackAmount != "0") {
            // The check compares text, so only the exact string "0" hides the cashback row; the
            // Cancelled branch below hides it again in any case.
            binding.llCashback.visibility = View.VISIBLE
        } else {
            binding.llCashback.visibility = View.GONE
        }
        //endregion for CashBack case

        when {
            // The status decides the shared action button rlReorder. Pending orders and ready
            // confirmed pickups use it to cancel, while completed and cancelled orders relabel it
            // to reorder; other statuses leave it hidden. Status checks ignore case, but
            // deliveryType and readyToPickup must match exactly.
            mOrderListModel!!.orderStatus.equals("pending", ignoreCase = true) -> {

                // Pending pickups replace the delivery address with the pickup section and its
                // progress indicator.
                if (mOrderListModel!!.deliveryType == "pickup") {
                    binding.llDeliveryAddress.visibility = View.GONE
                    binding.llPickup.visibility = View.VISIBLE
                    binding.llPendingPickup.visibility = View.VISIBLE
                    binding.pbPickup.visibility = View.VISIBLE
                }

                binding.rlReorder.visibility = View.VISIBLE
                binding.rlReorder.setOnClickListener {
                    showCancelDialog()
                }
            }
            mOrderListModel!!.orderStatus.equals("Confirmed", ignoreCase = true) -> {
                if (mOrderListModel!!.deliveryType == "pickup") {
                    // Only a confirmed pickup that is ready shows cancel and the pharmacy card;
                    // confirmed orders of other delivery types get no action button here.
                    if (mOrderListModel!!.readyToPickup == "yes") {
                        binding.rlReorder.visibility = View.VISIBLE
                        binding.rlReorder.setOnClickListener {
                            showCancelDialog()
                        }

                        binding.llDeliveryAddress.visibility = View.GONE
                        binding.llPickup.visibility = View.VISIBLE
                        binding.llSelectedChemistAddress.visibility = View.VISIBLE

                        setChemistDatFromObject()
                    }
                }
            }
            mOrderListModel!!.orderStatus.equals("completed", ignoreCase = true) -> {

                // Completed orders drop the terms and pickup views and show the delivering
                // pharmacy, the address, reorder and rating.
                binding.llTermAndCondition.visibility = View.GONE
                binding.llPickup.visibility = View.GONE


                binding.llDeliveredBy.visibility = View.VISIBLE
                binding.llDeliveryAddress.visibility = View.VISIBLE

                binding.rlReorder.visibility = View.VISIBLE
                // Relabels the shared button from its cancel role to reorder.
                binding.ivReorder.text =
                    resources.getString(R.string.font_awesome_reorder)
                binding.tvTagReorder.text = resources.getString(R.string.reorder)
                binding.rlReorder.setOnClickListener {

                    //region for Firbase Event Analtics
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_reorder")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "click reorder")
                    mFirebaseAnalytics.logEvent("screen_recent_order", bundle)
                    //endregion for Firbase Event Analtics

                    reOrder(mOrderListModel!!.id!!)
                }

                // If a rating record exists with a rating above 0, the rating shows read-only and
                // the button opens the dialog to edit it. A record rated 0, or no record (empty
                // id), leaves the bar editable, and a user touch sends the value through
                // callUpdateReview. The rating text must parse as an integer for toInt.
                binding.rlBtnRateChemist.visibility = View.VISIBLE

                if (mOrderListModel!!.ratingsDetails!!.id.isNotEmpty()) {
                    binding.rlChemistRate.visibility = View.VISIBLE

                    // setIsIndicator(true) blocks touch changes, so only the editable path below
                    // can reach callUpdateReview.
                    if (mOrderListModel!!.ratingsDetails!!.rating.toInt() > 0) {
                        binding.ratingBar.rating =
                            mOrderListModel!!.ratingsDetails!!.rating.toFloat()
                        binding.ratingBar.setIsIndicator(true)

                        if (mOrderListModel!!.ratingsDetails!!.review.isNotEmpty()) {
                            binding.rlWriteReview.visibility = View.GONE
                            binding.tvReview.visibility = View.VISIBLE
                            binding.tvReview.text = mOrderListModel!!.ratingsDetails!!.review
                        } else {
                            binding.rlWriteReview.visibility = View.VISIBLE
                            binding.tvReview.visibility = View.GONE
                        }

                        binding.rlBtnRateChemist.setOnClickListener {
                            openBottomSheetRatingReview()
                        }
                    } else {
                        binding.rlWriteReview.visibility = View.GONE
                        binding.tvReview.visibility = View.GONE

                        binding.ratingBar.onRatingBarChangeListener =
                            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                                Log.e("hello", "" + rating)
                                // fromUser skips changes made in code, such as the rating set
                                // after a successful update.
                                if (fromUser) {
                                    callUpdateReview(mOrderListModel!!.id!!)
                                }
                            }
                    }
                } else {
                    binding.rlChemistRate.visibility = View.VISIBLE
                    binding.rlWriteReview.visibility = View.GONE
                    binding.tvReview.visibility = View.GONE

                    binding.ratingBar.onRatingBarChangeListener =
                        RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                            Log.e("hello", "" + rating)
                            if (fromUser) {
                                callUpdateReview(mOrderListModel!!.id!!)
                            }
                        }
                }
            }

            mOrderListModel!!.orderStatus.equals("Cancelled", ignoreCase = true) -> {
                // Cancelled orders hide the cashback row whatever cashbackAmount holds.
                binding.llCashback.visibility = View.GONE
                binding.rlReorder.visibility = View.VISIBLE
                binding.ivReorder.text =
                    resources.getString(R.string.font_awesome_reorder)
                binding.tvTagReorder.text = resources.getString(R.string.reorder)
                binding.rlReorder.setOnClickListener {

                    //region for Firbase Event Analtics
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "click_reorder")
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "click reorder")
                    mFirebaseAnalytics.logEvent("screen_recent_order", bundle)
                    //endregion for Firbase Event Analtics

                    reOrder(mOrderListModel!!.id!!)
                }
            }

        }

        //region for total items
        var itemCount = 0
        // Counts lines across both lists. For example, 2 drugs, 1 OTC item and 1 prescription give
        // "Total 3 Item(s) and 1 Prescription(s)". With no items and no prescriptions, the label
        // keeps its layout text.
        if (mOrderListModel!!.orderDetails != null) {
            itemCount =
                mOrderListModel!!.orderDetails!!.drug.size + mOrderListModel!!.orderDetails!!.otc.size
        }
        var prescriptionCount = 0
        if (mOrderListModel!!.prescriptionDetails != null) {
            prescriptionCount = mOrderListModel!!.prescriptionDetails.size
        }
        if (itemCount > 0 && prescriptionCount > 0) {
            binding.tvTotalItems.text =
                "Total " + itemCount + " Item(s) and " + prescriptionCount + " Prescription(s)"
        } else if (itemCount > 0 && prescriptionCount < 1) {
            binding.tvTotalItems.text = "Total " + itemCount + " Item(s)"
        } else if (itemCount < 1 && prescriptionCount > 0) {
            binding.tvTotalItems.text = "Total " + prescriptionCount + " Prescription(s)"
        }
        //endregion for total items

        //region for delivery address
        if (mOrderListModel!!.address.isEmpty()) {
            // An empty address hides the block, even for completed orders that showed it above.
            binding.llDeliveryAddress.visibility = View.GONE
        } else {
            var addressLine2 = ""
            var city = ""
            if (mOrderListModel!!.addressLine2.isNotEmpty()) {
                addressLine2 = mOrderListModel!!.addressLine2
                if (!mOrderListModel!!.addressLine2.lowercase(Locale.getDefault()).contains(mOrderListModel!!.city.lowercase(Locale.getDefault()))) {
                    city = ", " + mOrderListModel!!.city
                }
            }
            val addressName = mOrderListModel!!.addressName
            val address = mOrderListModel!!.address
            // Renders the bold name with a trailing comma, a line break, then "address,line2, city
            // - zipcode".
            binding.tvAddress.text = Html.fromHtml(
                "<b>$addressName,</b> <br>$address,$addressLine2$city - ${mOrderListModel!!.zipcode}"
            )
        }
        //endregion for delivery address

        //region for delivered by
        if (mOrderListModel!!.orderStatus.equals("accepted", ignoreCase = true)
            || mOrderListModel!!.orderStatus.equals("Confirmed", ignoreCase = true)
            || mOrderListModel!!.orderStatus.equals("Shipped", ignoreCase = true)
            || mOrderListModel!!.orderStatus.equals("Completed", ignoreCase = true)
        ) {

            // For the listed statuses, the pharmacy card shows for delivery orders or once the
            // order is completed. Other delivery types before completion keep llDeliveredBy as
            // previously set, since nothing here hides it.
            if (mOrderListModel!!.deliveryType == "delivery" || mOrderListModel!!.orderStatus.equals(
                    "Completed",
                    ignoreCase = true
                )
            ) {
                binding.llDeliveredBy.visibility = View.VISIBLE
                // Shows the pharmacy name in bold, then address, city, state, and mobile with the
                // pharmacist's name, split by HTML line breaks.
                binding.tvMedicalAddress
                    .setText(
                        StringUtil.getHtmlText(
                            "<b>" + mOrderListModel!!.pharmacyName + "</b>" + "<br/>" + mOrderListModel!!.pharmacyAddress + "," + "<br/> " + mOrderListModel!!.pharmacyCity + ", " +
                                    mOrderListModel!!.pharmacyState + ", <br/>" + "M: " + mOrderListModel!!.pharmacyMobile + "(" + mOrderListModel!!.pharmacistName + ")"
                        )
                    )
            }
        } else {
            binding.llDeliveredBy.visibility = View.GONE
        }
        //endregion for delivered by

        //region for if order pickup and shipped then go to pickup view
        if (mOrderListModel!!.deliveryType == "pickup") {
            // A shipped pickup switches from the delivery address to the pharmacy pickup card, the
            // same way a ready confirmed pickup does.
            if (mOrderListModel!!.orderStatus.equals("shipped", ignoreCase = true)) {
                binding.llDeliveryAddress.visibility = View.GONE
                binding.llPickup.visibility = View.VISIBLE
                binding.llSelectedChemistAddress.visibility = View.VISIBLE
                setChemistDatFromObject()
            }
        }
        //endregion for if order pickup and shipped then go to pickup view

        //region
        binding.tvSubtotal.text = getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(mOrderListModel!!.amount)

        // Subtotal and payable use comma formatting; the deductions below use plain two-decimal
        // formatting with a leading minus.
        binding.tvPayAmount.text = getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(mOrderListModel!!.total)

        binding.tvRedeemBalance.text = "-" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(mOrderListModel!!.redeembalance)

        // The discount row shows only for a positive parsed value.
        if (mOrderListModel!!.discount != null && mOrderListModel!!.discount.toDouble() > 0) {
            binding.llDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = "-" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(mOrderListModel!!.discount)
        } else {
            binding.llDiscount.visibility = View.GONE
        }

        // The promo row shows whenever a code is present, with the code in its title and
        // promoCodeDiscount as the deduction, even if that discount is zero.
        if (mOrderListModel!!.promoCode != null && mOrderListModel!!.promoCode.isNotEmpty()) {
            binding.llPromoCodeDiscount.visibility = View.VISIBLE

            binding.tvPromoCodeTitle.text = "Promo Code (${mOrderListModel!!.promoCode})"

            binding.tvPromoCodeDiscount.text = "-" + getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(mOrderListModel!!.promoCodeDiscount)

        } else {
            binding.llPromoCodeDiscount.visibility = View.GONE
        }

        // The saving is computed rather than read: amount 500 and total 450 give 50, shown with no
        // space after the currency symbol. A total equal to or above amount hides the row.
        val totalSaving = mOrderListModel!!.amount!!.toDouble() - mOrderListModel!!.total!!.toDouble()

        if (totalSaving > 0) {
            binding.llTotalSaving.visibility = View.VISIBLE
            binding.tvTotalSaving.text = getString(R.string.currency_symbol) + StringUtil.stringToTwoDecimal(totalSaving)
        } else {
            binding.llTotalSaving.visibility = View.GONE
        }

        // tvRedeemBalance text is already set above; this only decides whether it and its label
        // are visible.
        if (mOrderListModel!!.redeembalance.toDouble() > 0) {
            binding.tvTagRedeemBalance.visibility = View.VISIBLE
            binding.tvRedeemBalance.visibility = View.VISIBLE
        } else {
            binding.tvTagRedeemBalance.visibility = View.GONE
            binding.tvRedeemBalance.visibility = View.GONE
        }
        //endregion


        //region Term And Condition list
        binding.rvTermAndCondition.adapter =
            TermAndConditionListAdapter(activity, mOrderListModel!!.notes)
        //endregion Term And Condition list

        //region for Order Rating
        if (isOrderRating) {
            // Runs after all rendering, both for the intent order and for a fetched one; it needs
            // ratingsDetails to be non-null.
            openBottomSheetRatingReview()
        }
        //endregion for Order Rating
    }

    private fun setChemistDatFromObject() {
        // Fills the pickup card from the pharmacy fields of mOrderListModel and wires its two
        // taps; it is called for ready confirmed pickups and for shipped pickups.
        binding.tvPickupChemistName.text = mOrderListModel!!.pharmacyName
        binding.tvPickupChemistAddress
            .setText(
                StringUtil.getHtmlText(
                    mOrderListModel!!.pharmacyAddress + "," + "<br/> " + mOrderListModel!!.pharmacyCity + ", " +
                            mOrderListModel!!.pharmacyState
                )
            )
        binding.tvPickupChemistContact.text =
            Html.fromHtml("M: <font color=\"#0CA1F6\">" + mOrderListModel!!.pharmacyMobile + "</font>")
        val text1 = getString(R.string.currency_symbol) + " " + StringUtil.commaFormateTwoDecimal(mOrderListModel!!.total)
        binding.tvPickupChemistAmount.text = text1
        binding.tvPickupChemistAvailable
            .text = mOrderListModel!!.pickupTime

        binding.llSelectedChemistAddress.setOnClickListener {
            // Opens a maps URL with the order's latitude and longitude as the destination; any app
            // that handles the VIEW intent can take it.
            val Url = "http://maps.google.com/maps?daddr=" + mOrderListModel!!.latitude + "," + mOrderListModel!!.longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
            activity.startActivity(intent)
        }

        binding.tvPickupChemistContact.setOnClickListener {
            // ACTION_DIAL only pre-fills the dialer, so it needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + mOrderListModel!!.pharmacyMobile)
            activity.startActivity(intent)
        }
    }

    private fun reOrder(order_id: String) {
        // Builds the request in a fresh HashMap copied from defaultParams, so the additions stay
        // local to this request. The cast to HashMap<String, String> holds only because every
        // value put in it is a String.
        showProgressDialog()
        val params: HashMap<String, Any> = HashMap(defaultParams())

        params["order_id"] = order_id
        val mService = ApiClient.getClient().callReOrder(params as HashMap<String, String>)
        mService.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: Response<CommonResponse?>
                    ) {
                        hideProgressDialog()
                        if (isValidResp(response, true)) {
                            // On success, opens CartActivity with the patient id and finishes this
                            // screen, so Back from the cart skips it.
                            val intent = Intent(activity, CartActivity::class.java)
                            intent.putExtra("reOrderPatientId", mOrderListModel!!.patientId!!)
                            finish()
                            startActivity(intent)
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    private fun cancelOrder(order_id: String, reason: String, reasonId: String) {
        showProgressDialog()
        val params: HashMap<String, Any> = HashMap(defaultParams())

        params["order_id"] = order_id
        params["reason"] = reason
        params["reason_id"] = reasonId

        val mService = ApiClient.getClient().requestCancelOrder(params as HashMap<String, String>)
        mService.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: Response<CommonResponse?>
                    ) {
                        hideProgressDialog()
                        if (isValidResp(response, true)) {
                            // Success shows the server message and closes the screen; on failure
                            // the screen stays open.
                            showSuccessToast(response.body()!!.status_message)
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }

    private fun showCancelDialog() {
        val cDialog = CancelOrderDialog(activity)
        cDialog.setOnClickListener(object : CancelOrderDialog.OnClickListener {
            override fun onClick(msg: String, reasonId: String) {
                // Without connectivity the dialog stays open with the chosen reason, so the user
                // can try again.
                if (checkConnectivity()) {
                    cDialog.dismiss()
                    cancelOrder(mOrderListModel!!.id!!, msg, reasonId)
                }
            }
        })
        cDialog.show()
    }

    fun openBottomSheetRatingReview() {
        val pharmacyName = mOrderListModel!!.pharmacyName
        val rating: String
        val review: String
        // An empty ratingsDetails id means no rating yet, so the dialog starts at "0" with no
        // review.
        if (mOrderListModel!!.ratingsDetails!!.id.isNotEmpty()) {
            rating = mOrderListModel!!.ratingsDetails!!.rating
            review = mOrderListModel!!.ratingsDetails!!.review
        } else {
            rating = "0"
            review = ""
        }
        val dialog = RatingReviewDialog(activity, mOrderListModel!!.id, pharmacyName, rating, review)
        dialog.setOnEventListener(object : RatingReviewDialog.OnEventListener {
            // Copies the dialog's result into the model and the inline rating views, so a later
            // reopen starts from the new values; the rating must parse as a float.
            override fun onUpdateRating(rating: String, review: String) {
                mOrderListModel!!.ratingsDetails!!.review = review
                mOrderListModel!!.ratingsDetails!!.rating = rating
                binding.ratingBar.rating = rating.toFloat()
                if (review.isNotEmpty()) {
                    binding.rlWriteReview.visibility = View.GONE
                    binding.tvReview.visibility = View.VISIBLE
                    binding.tvReview.text = review
                } else {
                    binding.rlWriteReview.visibility = View.VISIBLE
                    binding.tvReview.visibility = View.GONE
                }
            }
        })
        dialog.show()

    }

    private fun callGetOrderDetail(orderID: String) {
        val params: HashMap<String, Any> = HashMap(defaultParams())
        params["order_id"] = orderID
        val orderDetail = ApiClient.getClient().getOrderDetail(params as HashMap<String, String>)
        // Used for notification launches, after a QR completion and on a PICKUP_CODE result.
        // Success replaces the whole model and renders again.
        showProgressDialog()
        orderDetail.enqueue(
            RetrofitCallback(
                activity,
                object : Callback<OrderDetailResponce> {
                    override fun onResponse(
                        call: Call<OrderDetailResponce>,
                        response: Response<OrderDetailResponce>
                    ) {
                        hideProgressDialog()
                        if (isValidResp(response, true)) {
                            mOrderListModel = response.body()!!.data
                            // The title is rebuilt from the fetched order number, overriding any
                            // "title" extra.
                            strTitle = "Order #" + mOrderListModel!!.orderNumber
                            // Renders on top of the current views; sections that setDataList only
                            // ever shows, such as the patient note, stay visible from an earlier
                            // render.
                            setDataList()
                        }
                    }

                    override fun onFailure(call: Call<OrderDetailResponce>, t: Throwable) {
                        t.printStackTrace()
                        hideProgressDialog()
                        showMessageToast(getString(R.string.strSomethingWentwrong))
                    }
                }
            )
        )
    }


    private fun callCompletedPickupWithQrCode(qrCode: String) {
        val params: HashMap<String, Any> = HashMap(defaultParams())

        params["order_id"] = mOrderListModel!!.id!!
        params["qr_code_text"] = qrCode
        params["order_source"] = qrCode

        val call = ApiClient.getClient().callCompletedPickupWithQrCode(params as HashMap<String, String>)
        showProgressDialog()
        call.enqueue(RetrofitCallback(activity, object : Callback<CommonResponse?> {
            override fun onResponse(
                call: Call<CommonResponse?>,
                response: Response<CommonResponse?>
            ) {
                hideProgressDialog()
                // Success shows the server message and refetches the order, so the status and
                // pickup views reflect the completion.
                if (isValidResp(response, true)) {
                    showSuccessToast(response.body()!!.status_message)
                    callGetOrderDetail(mOrderListModel!!.id!!)
                }
            }

            override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                t.printStackTrace()
                hideProgressDialog()
                showMessageToast(getString(R.string.strSomethingWentwrong))
            }
        }))
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvTotalItems -> {
                // The tag holds the item list state, where "hide" means collapsed. Any other tag,
                // null included, takes the collapse path, so the layout's initial tag decides what
                // the first tap does.
                if (binding.tvTotalItems.tag == "hide") {

                    binding.tvTotalItems.tag = "show"
                    binding.llOrderItem.visibility = View.VISIBLE
                    binding.tvIconTotalItem.text =
                        getString(R.string.font_awesome_chevron_up)
                } else {
                    binding.llOrderItem.visibility = View.GONE
                    binding.tvTotalItems.tag = "hide"
                    binding.tvIconTotalItem.text =
                        getString(R.string.font_awesome_chevron_down)
                }
            }
            R.id.llQrCode -> {
                requestPermissions()
            }
            R.id.llTermAndConditionTitle -> {
                // Here tag "1" means collapsed. Expanding posts the scroll to the bottom, so it
                // runs after this click returns and the list has been made visible.
                if (binding.tvIconTermCondition.tag == "1") {
                    binding.tvIconTermCondition.tag = "0"

                    binding.tvIconTermCondition.text = getString(R.string.font_awesome_chevron_up)
                    binding.rvTermAndCondition.visibility = View.VISIBLE
                    binding.nestedscroll.post(Runnable { binding.nestedscroll.fullScroll(View.FOCUS_DOWN) })
                } else {
                    binding.tvIconTermCondition.tag = "1"
                    binding.rvTermAndCondition.visibility = View.GONE
                    binding.tvIconTermCondition.text = getString(R.string.font_awesome_chevron_down)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes other than the scanner's; those go to
        // super and the PICKUP_CODE check. Null contents means the scan was cancelled, and nothing
        // happens.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // scanned QR code text completes the pickup
            if (result.contents != null) {
                try {
                    val barcode = result.contents
                    // Without connectivity the scanned code is dropped; if starting the request
                    // throws, the raw text appears in a toast.
                    if (checkConnectivity()) callCompletedPickupWithQrCode(barcode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this, result.contents, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            if (resultCode == RESULT_OK) {
                if (requestCode == PICKUP_CODE) {
                    callGetOrderDetail(mOrderListModel!!.id!!)
                }
            }
        }
    }

    /**
     * EasyPermissions calls this method again once every requested permission is granted, so the
     * scan starts right after the grant. That relies on onRequestPermissionsResult forwarding to
     * EasyPermissions.
     */
    @AfterPermissionGranted(RC_ALL_APP_PERM)
    private fun requestPermissions() {
        val perms = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // All four permissions must be held to scan; if any is missing, one request covers the
        // whole set with the permission_text rationale.
        if (EasyPermissions.hasPermissions(activity!!, *perms)) {
            qrScan!!.initiateScan()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_text),
                RC_ALL_APP_PERM, *perms
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted, onPermissionsDenied
        // and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // Nothing is needed here, because the scan restarts through the annotated
        // requestPermissions.
        Log.e("granted", "granted")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial leaves the
        // screen as it is until the QR row is tapped again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.title_settings_dialog))
                .setRationale(getString(R.string.rationale_ask_again))
                .setPositiveButton(getString(R.string.setting))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(RC_ALL_APP_PERM)
                .build()
                .show()
        }
    }

    private fun callUpdateReview(order_id: String) {
        val params: HashMap<String, Any> =
            HashMap(activity.defaultParams())
        // Sends the bar value cut to an integer with an empty review; for example, 3.5 stars
        // becomes "3". The review can be added afterwards through the dialog.
        params["rating"] = "" + binding.ratingBar.rating.toInt()
        params["review"] = ""
        params["order_id"] = order_id
        val call = ApiClient.getClient().updateReview(params as HashMap<String, String>)
        activity.showProgressDialog()
        call.enqueue(RetrofitCallback(
            activity,
            object : Callback<CommonResponse?> {
                override fun onResponse(
                    call: Call<CommonResponse?>,
                    response: Response<CommonResponse?>
                ) {
                    activity.hideProgressDialog()
                    if (activity.isValidResp(response, true)) {
                        val mCommonResp: CommonResponse? = response.body()
                        activity.showSuccessToast(mCommonResp!!.status_message)
                        // The rating just sent is stored in the model and shown; the dialog opens
                        // when no review exists yet.
                        mOrderListModel!!.ratingsDetails!!.rating = params["rating"].toString()
                        binding.ratingBar.rating =
                            mOrderListModel!!.ratingsDetails!!.rating.toFloat()
                        binding.ratingBar.setIsIndicator(true)
                        if (mOrderListModel!!.ratingsDetails!!.review.isNotEmpty()) {
                            binding.rlWriteReview.visibility = View.GONE
                            binding.tvReview.visibility = View.VISIBLE
                            binding.tvReview.text = mOrderListModel!!.ratingsDetails!!.review
                        } else {
                            binding.rlWriteReview.visibility = View.VISIBLE
                            binding.tvReview.visibility = View.GONE
                            openBottomSheetRatingReview()
                        }
                    }
                }

                override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                    t.printStackTrace()
                    activity.hideProgressDialog()
                    activity.showMessageToast(getString(R.string.strSomethingWentwrong))
                }
            }
        ))
    }

}
