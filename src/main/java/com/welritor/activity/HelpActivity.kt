/*
 * Shows the help menu screen. onCreate inflates the view binding, sets the toolbar title and the
 * version label, then registers the activity as the click listener for six rows. Every row click
 * goes to onClick, which branches on the view id and launches the matching screen through an
 * Intent. Apart from the binding, the activity keeps no state.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welritor.R
import com.welritor.databinding.ActivityHelpBinding
import com.welritor.support.Global

class HelpActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before initView and setListener use it; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView and setListener run after setContentView because both read views from the
        // inflated binding.
        initView()
        setListener()
    }

    /**
     * All six rows share this activity as their listener. A new row needs a line here and a
     * matching id branch in onClick, or its clicks do nothing.
     */
    private fun setListener() {
        binding.rlFaq.setOnClickListener(this)
        binding.rlTakeATour.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.rlPrivacy.setOnClickListener(this)
        binding.rlTermCondition.setOnClickListener(this)
        binding.rlContactUs.setOnClickListener(this)
    }

    private fun initView() {
        findViewByToolbar("Help")
        // The label is a fixed literal, so it changes only when this string is edited.
        binding.tvTagAppVersion.text = "App Version 1.4.7"
    }

    /**
     * Each page row opens StaticPagesActivity with a toolbar title and a URL from Global under
     * "tagData"; Contact Us opens its form. An id with no matching branch does nothing.
     */
    override fun onClick(v: View) {
        // Declared once and assigned inside whichever branch runs; Kotlin accepts this because
        // each branch assigns it before using it.
        val intent: Intent

        when (v.id) {
            R.id.rlTakeATour -> {
                intent = Intent(getActivity(), OnBoardingScreenActivity::class.java)
                // The tour screen is the only destination here that receives the isFromHome flag,
                // set to true.
                intent.putExtra("isFromHome", true)
                startActivity(intent)
            }
            R.id.rlFaq -> {
                intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("title", "FAQs")
                intent.putExtra("tagData", Global.faqUrl)
                getActivity().startActivity(intent)
            }
            R.id.rlAboutUs -> {
                intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("title", "About Us")
                intent.putExtra("tagData", Global.aboutUsUrl)
                getActivity().startActivity(intent)
            }
            R.id.rlPrivacy -> {
                intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("title", "Privacy Policy")
                intent.putExtra("tagData", Global.privacyPolicyUrl)
                getActivity().startActivity(intent)
            }
            R.id.rlTermCondition -> {
                intent = Intent(getActivity(), StaticPagesActivity::class.java)
                intent.putExtra("title", "Terms & Conditions")
                intent.putExtra("tagData", Global.termsConditionUrl)
                getActivity().startActivity(intent)
            }
            R.id.rlContactUs -> {
                intent = Intent(getActivity(), ContactUsActivity::class.java)
                getActivity().startActivity(intent)
            }
        }
    }
}
