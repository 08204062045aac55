/*
 * Inflates its layout through view binding, shows it, and registers a click listener on button2.
 */
package com.welritor

import android.os.Bundle
import com.welritor.activity.BaseActivity
import com.welritor.databinding.ActivityTeastBinding

class TestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTeastBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        binding.button2.setOnClickListener {
        }
    }
}
