/*
 * Account hub screen: shows the wallet balance and routes each row tap to its screen. Each
 * onResume for a logged-in user fetches the balance from the server when connected, and otherwise
 * shows a zero amount built locally. Profile, wallet, family and referral taps log an event tagged
 * with location my_account_screen before starting the target activity; address, reviews and change
 * password start theirs without tracking. The toolbar title is set and the listeners are attached
 * once in onCreate.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.welritor.R
import com.welritor.api.ApiClient
import com.welritor.api.RetrofitCallback
import com.welritor.api.model.GETBalanceModel
import com.welritor.databinding.ActivityMyAccountBinding
import com.welritor.utils.SharedPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.json.JSONObject

class MyAccountActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityMyAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Guests skip the balance entirely, so tvWallet keeps whatever text the layout gives it.
        if (isLoginUser()){
            if (getActivity()!!.checkConnectivity()){
                syncWalletBalance()
            }else{
                // The offline fallback reads a preference whose key is the currency_symbol string
                // itself and appends "0.00" with no space, while the online path uses the resource
                // string directly followed by a space.
                binding.tvWallet.text = SharedPref.getPrefString(getActivity()!!,getString(R.string.currency_symbol)) + "0.00"
            }
        }
    }

    private fun initView() {
        findViewByToolbar("My Account")
    }

    private fun setListener() {
        binding.rlProfile.setOnClickListener(this)
        binding.rlWallet.setOnClickListener(this)
        binding.rlAddress.setOnClickListener(this)
        binding.rlReviews.setOnClickListener(this)
        binding.rlLinkFamily.setOnClickListener(this)
        binding.rlChangePassword.setOnClickListener(this)
        binding.rlReferEarn.setOnClickListener(this)
    }

    private fun syncWalletBalance() {
        // The balance request sends only the default parameters, with nothing added.
        val map = HashMap(getActivity()!!.defaultParams())
        ApiClient.getClient().getUserBalance(map)
            .enqueue(RetrofitCallback(getActivity(), object : Callback<GETBalanceModel> {
                override fun onResponse(call: Call<GETBalanceModel>, response: Response<GETBalanceModel>) {
                    if (getActivity()!!.isValidResp(response, true)) {
                        val model = response.body()
                        // The text is the currency symbol, a space, then data as returned; for
                        // example a data value of 150 shows as the symbol, a space and 150.
                        binding.tvWallet.text = getString(R.string.currency_symbol) +" "+ model!!.data
                    }
                }

                // A failure is only logged; the wallet text keeps its previous value and no toast
                // is shown.
                override fun onFailure(call: Call<GETBalanceModel>, t: Throwable) {
                    t.printStackTrace()
                }
            }))
    }

    /**
     * Dispatches on the view id; any id not listed here is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlProfile -> {
                // The event properties hold only location=my_account_screen; the wallet, family
                // and referral branches repeat this pattern with their own event names.
                val jsonObject = JSONObject()
                jsonObject.put("location", "my_account_screen")
                getActivity()!!.mixpanel.track("profile_open",jsonObject)
                startActivity(Intent(getActivity(), UserProfileActivity::class.java))
            }
            R.id.rlWallet -> {
                val jsonObject = JSONObject()
                jsonObject.put("location", "my_account_screen")
                getActivity()!!.mixpanel.track("wallet_open",jsonObject)

                startActivity(Intent(getActivity(), WalletActivity::class.java))
            }
            // Address, reviews and change password open without a tracking event.
            R.id.rlAddress -> getActivity()!!.startActivity(Intent(getActivity(), AddressListActivity::class.java))
            R.id.rlReviews -> {
                startActivity(Intent(getActivity(), ReviewActivity::class.java))
            }
            R.id.rlLinkFamily -> {
                val jsonObject = JSONObject()
                jsonObject.put("location", "my_account_screen")
                getActivity()!!.mixpanel.track("family_member_open",jsonObject)
                getActivity()!!.startActivity(Intent(getActivity(), LinkFamilyActivity::class.java))
            }
            R.id.rlChangePassword -> getActivity()!!.startActivity(Intent(getActivity(), ChangePasswordActivity::class.java))
            R.id.rlReferEarn -> {
                val jsonObject = JSONObject()
                jsonObject.put("location", "my_account_screen")
                getActivity()!!.mixpanel.track("referral_open",jsonObject)
                val intent = Intent(getActivity(), ReferralActivity::class.java)
                getActivity()!!.startActivity(intent)
            }
        }
    }
}
