/*
 * Shows one onboarding page: onCreateView inflates the layout, then onViewCreated fills its title,
 * subtitle and image from the guideline item given to the constructor. With the no-argument
 * constructor the item stays null, so the texts and the image load all receive null.
 */
package com.welritor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welritor.api.response.InitDataResp
import com.welritor.databinding.FragmentOnboardingBinding

class OnBoardingFragment : BaseFragment {

    private lateinit var binding: FragmentOnboardingBinding
    /**
     * Held only in this field, so it is set only when the one-argument constructor is used.
     */
    private var dataBean: InitDataResp.DataBean.ProductGuidelineListBean? = null

    constructor() : super() {

    }

    constructor (dataBean: InitDataResp.DataBean.ProductGuidelineListBean?) {
        this.dataBean = dataBean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passes no container, so the root view is not attached to a parent here.
        binding = FragmentOnboardingBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Must run after onCreateView, because setData reads the lateinit binding.
        setData()
    }

    private fun setData() {
        with(binding) {
            tvInfoTitle.text = dataBean?.title
            tvInfoMsg.text = dataBean?.subTitle
            // Glide is started with baseActivity, not with this fragment.
            Glide.with(baseActivity)
                .load(dataBean?.image)
                .into(ivPhoto)
        }
    }


}
