/*
 * Shows the account menu: a header with the user's photo and name, and rows that each open another
 * screen. onViewCreated copies the login state from the host activity, routes every row's clicks
 * to this fragment's onClick, then fills the header. onClick picks a destination by view id.
 * Several rows log an event with location "account_menu" before starting their activity. Several
 * rows start SelectFamilyMemberActivity and differ only in the "from" extra they pass. The profile
 * header is opened for a result so a successful return can redraw it, and logout asks for
 * confirmation first.
 */
package com.welritor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BlogListActivity
import com.welritor.activity.DoctorListActivity
import com.welritor.activity.HelpActivity
import com.welritor.activity.MyAccountActivity
import com.welritor.activity.ReferralActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.databinding.FragmentAccountBinding
import com.welritor.dialog.CustomSimpleDialog
import com.welritor.utils.StringUtil
import org.json.JSONObject

class AccountFragment : BaseFragment(), View.OnClickListener {
    private var mParam1: String? = null
    private var mParam2: String? = null

    /**
     * Copied from baseActivity.isLoginUser in initView, which runs only from onViewCreated, so it
     * holds the login state as of view creation.
     */
    private var isLogin = false
    private lateinit var binding: FragmentAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is assigned only here, so setClickEvent, setProfileData and onClick all
        // depend on this having run first.
        binding = FragmentAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView sets isLogin, which setProfileData reads to choose between
        // the user and guest header.
        initView()
        setClickEvent()
        setProfileData()
    }

    private fun setClickEvent() {
        binding.rlTopProfile.setOnClickListener(this)
        binding.llOrder.setOnClickListener(this)
        binding.llHealthRecord.setOnClickListener(this)
        binding.llReportHistory.setOnClickListener(this)
        binding.llPrescriptionHistory.setOnClickListener(this)
        binding.llLogout.setOnClickListener(this)
        binding.llMyAccount.setOnClickListener(this)
        binding.llHelp.setOnClickListener(this)
        binding.llHealthArticles.setOnClickListener(this)
        binding.llOngoingOffers.setOnClickListener(this)
        binding.llConsultation.setOnClickListener(this)
        binding.llMessages.setOnClickListener(this)
    }

    private fun setProfileData() {
        if (isLogin) {
            // Glide shows placeholder_user while the picture loads and also when loading fails.
            Glide.with(baseActivity).load(baseActivity.loginUserData().profilePicture)
                .error(R.drawable.placeholder_user)
                .placeholder(R.drawable.placeholder_user).into(binding.ivPhoto)
            // The name is firstname and lastname joined by a single space.
            binding.tvName.text =
                baseActivity.loginUserData().firstname + " " + baseActivity.loginUserData().lastname
        } else {
            // Rendered from HTML so that only the word Guest appears bold.
            binding.tvName.text = StringUtil.getHtmlText("Hello <b> Guest </b>")
        }
    }

    private fun initView() {
        isLogin = baseActivity.isLoginUser
    }

    override fun onClick(v: View) {


        // There is no else branch, so a click from an id not listed here does nothing. Only the
        // views registered in setClickEvent send clicks to this method.
        when (v.id) {
            R.id.llOngoingOffers -> {
                var props = JSONObject()
                props.put("location", "account_menu")
                baseActivity.mixpanel.track("referral_open", props)
                var intent = Intent(activity, ReferralActivity::class.java)
                baseActivity.startActivity(intent)
            }
            R.id.llHealthArticles -> {
                val i = Intent(activity, BlogListActivity::class.java)
                startActivity(i)
            }
            R.id.llHelp -> {
                val i = Intent(activity, HelpActivity::class.java)
                startActivity(i)
            }

            R.id.llHealthRecord -> {
                // A guest tapping this row is sent to SignInActivity instead of the family member
                // picker, and no event is logged.
                if (isLogin) {
                    var props = JSONObject()
                    props.put("location", "account_menu")
                    baseActivity.mixpanel.track("health_record_open", props)
                    var intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                    // The "from" value is all that separates this launch from the consultation,
                    // order, prescription and labReport rows, which start the same activity.
                    intent.putExtra("from", "health record")
                    startActivity(intent)
                } else {
                    startActivity(Intent(activity, SignInActivity::class.java))
                }
            }
            R.id.llMyAccount -> startActivity(Intent(activity, MyAccountActivity::class.java))
            R.id.llConsultation -> {
                var intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                intent.putExtra("from", "consultation")
                startActivity(intent)
            }
            R.id.llMessages -> startActivity(Intent(activity, DoctorListActivity::class.java))
            R.id.rlTopProfile -> {
                var props = JSONObject()
                props.put("location", "account_menu")
                baseActivity.mixpanel.track("profile_open", props)
                // This launch is tagged with REQ_SET_PROFILE so that onActivityResult can
                // recognise the profile screen's reply.
                startActivityForResult(
                    Intent(activity, UserProfileActivity::class.java), REQ_SET_PROFILE
                )
            }
            R.id.llOrder -> {
                var props = JSONObject()
                props.put("location", "account_menu")
                baseActivity.mixpanel.track("recent_order_open", props)
                var intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                intent.putExtra("from", "order")
                startActivity(intent)
            }
            R.id.llPrescriptionHistory -> {
                var props = JSONObject()
                props.put("location", "account_menu")
                baseActivity.mixpanel.track("prescription_history_open", props)
                var intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                intent.putExtra("from", "prescription")
                startActivity(intent)
            }
            R.id.llReportHistory -> {
                var props = JSONObject()
                props.put("location", "account_menu")
                baseActivity.mixpanel.track("report_history_open", props)
                var intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                intent.putExtra("from", "labReport")
                startActivity(intent)
            }
            R.id.llLogout -> {
                val dialog = CustomSimpleDialog(
                    baseActivity, "Are you sure ?", "Logout"
                )
                // On confirmation, the dialog is dismissed before baseActivity.logout() runs.
                // Nothing here handles the dialog being closed without confirming.
                dialog.setOnSuccessListener(object : CustomSimpleDialog.OnSuccessListener {
                    override fun onSuccess() {
                        dialog.dismiss()
                        baseActivity.logout()
                    }
                })
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && data.extras != null) {
            val extra = data.extras
        }
        // The header is redrawn only for a RESULT_OK reply to the profile request. setProfileData
        // reads loginUserData() again, so profile edits appear, but isLogin is not read again.
        if (requestCode == REQ_SET_PROFILE && resultCode == Activity.RESULT_OK) {
            setProfileData()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String?, param2: String?): AccountFragment {
            val fragment = AccountFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Request code 1015 is passed with the profile launch and matched against requestCode in
     * onActivityResult.
     */
    var REQ_SET_PROFILE = 1015
}
