package com.welritor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.ImageDetailsActivity
import com.welritor.databinding.FragmentPrescriptionImageBinding

/**
 * Shows the uploaded prescription image; the url is kept in the arguments so a recreated
 * fragment loads it again. A tap opens it full screen.
 */
class PrescriptionImageFragment() : Fragment() {

    /**
     * The framework recreates the fragment through the empty constructor, so this one only stores
     * the url in the arguments.
     */
    constructor(url: String?) : this() {
        arguments = Bundle().apply { putString("url", url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPrescriptionImageBinding.inflate(inflater, container, false)
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(arguments?.getString("url"))
            .placeholder(R.drawable.image_placeholder)
            .into(binding.imgPrescription)
        binding.imgPrescription.setOnClickListener {
            // The same url goes to the detail screen under "img", and the title is fixed to
            // "Prescription".
            startActivity(Intent(activity, ImageDetailsActivity::class.java)
                .putExtra("title", "Prescription").putExtra("img", arguments?.getString("url")))
        }
        return binding.root
    }
}
