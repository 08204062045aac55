/*
 * Shows an order confirmation. It logs an "open_thankyou" analytics event, starts the tick and tag
 * animations, then fills the order number, the amount and two message lines from intent extras.
 * setData has to run after getIntentData because it only copies the message fields that
 * getIntentData fills. Back, from the button or the system, always goes to HomeActivity and closes
 * the rest of the task.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.welritor.R
import com.welritor.api.response.PlaceOrderResponse
import com.welritor.databinding.ActivityThankYouBinding
import com.welritor.utils.StringUtil

class ThankYouActivity : BaseActivity() {
    private lateinit var binding: ActivityThankYouBinding

    private var strDeliveryType: String? = null
    private var msgFirst: String?=null
    private var msgSecond: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThankYouBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "open_thankyou")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "open_thankyou")
        // Logged on every onCreate, including when the activity is recreated after a configuration
        // change.
        mFirebaseAnalytics.logEvent("open_thankyou", bundle)

        initView()
        getIntentData()
        setData()
    }

    private fun setData() {

        // A missing message extra leaves the field null, which shows as empty text.
        binding.tvTitle.text=msgFirst
        binding.tvTitleTwo.text=msgSecond
    }

    private fun getIntentData() {
        val bundle = intent.extras

        if (bundle != null) {
            if (bundle.getString("data") != null) {
                // The "data" extra holds a PlaceOrderResponse as JSON; Gson rebuilds it so
                // orderNumber and total can be read.
                val orderResponse = Gson().fromJson(
                    bundle.getString("data"),
                    PlaceOrderResponse::class.java
                )
                binding.tvOrderId.text = "Order ID #" + orderResponse.data.orderNumber
                // The amount is the currency symbol string, a space, then total formatted through
                // StringUtil.stringToTwoDecimal.
                binding.tvOrderAmount.text =
                    getString(R.string.currency_symbol) + " " + StringUtil.stringToTwoDecimal(orderResponse.data.total)
            }

            if (bundle.getString("delivery_type") != null) {
                strDeliveryType = bundle.getString("delivery_type")
            }
            if (bundle.getString("thankyou_msg_first") != null) {
                msgFirst = bundle.getString("thankyou_msg_first")
            }

            if (bundle.getString("thankyou_msg_second") != null) {
                msgSecond = bundle.getString("thankyou_msg_second")
            }
        }
    }

    private fun initView() {
        binding.rlBackHome.setOnClickListener {
            onBackPressed()
        }

        binding.ivTick.startAnimation(AnimationUtils.loadAnimation(this,
            R.anim.transalate_anim))
        binding.ivTagThankYou.startAnimation(AnimationUtils.loadAnimation(this,
            R.anim.transalate_anim))
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those beneath it in the task, so back cannot
        // return into the finished order flow.
        startActivity(Intent(this, HomeActivity::class.java))
        finishAffinity()
    }
}
