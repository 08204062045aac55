/*
 * Asks for a report name and, once it is not empty, opens UploadReportListActivity with the name
 * in the "name" extra, then closes itself.
 */
package com.welritor.activity

import android.content.Intent
import android.os.Bundle

import com.welritor.databinding.ActivityAddReportNameScreenBinding

class AddReportNameScreen : BaseActivity() {

    private lateinit var binding: ActivityAddReportNameScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReportNameScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewByToolbar("Report")
        initView()
        setListener()
    }


    private fun initView() {
        binding.etReportName.requestFocus()
    }

    private fun setListener (){

        binding.tvNext.setOnClickListener {
            // Clears the last error so a corrected name no longer shows it.
            binding.tlReportName.error=null
            // Only an empty field is rejected; a name of spaces passes.
            if (binding.etReportName.text.toString().isEmpty()){
                binding.tlReportName.error="Please Enter Report Name"
            }else{
                val intent=Intent(activity,UploadReportListActivity::class.java)
                intent.putExtra("name",binding.etReportName.text.toString())
                // Because this screen finishes at once, this flag passes
                // UploadReportListActivity's result on to whatever activity started this one for a
                // result.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()

            }
        }
    }
}
