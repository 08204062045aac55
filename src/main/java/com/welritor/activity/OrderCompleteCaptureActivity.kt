/*
 * Hosts a ZXing barcode scanner view under a custom title, subtitle and a back control that closes
 * the screen. onCreate builds a CaptureManager from the launching intent and starts decoding.
 * Every later lifecycle, state-saving and permission callback is forwarded to that manager. Those
 * callbacks dereference it with !!, so they depend on onCreate having run first.
 */
package com.welritor.activity

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.welritor.databinding.ActivityQrCaptureBinding

class OrderCompleteCaptureActivity : Activity() {
    private var capture: CaptureManager? = null
    private lateinit var binding: ActivityQrCaptureBinding
    var txt = "Scan Chemist QR Code"
    var subtxt = "Ask Chemist for QR Code to Verify your Pick-up Order."
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvAdharTitle.text = txt
        binding.tvAdharSubTitle.text = subtxt
        binding.tvBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // The manager reads its scan settings from the intent and restores any saved scan state
        // from savedInstanceState, then decode() starts scanning.
        capture = CaptureManager(this, binding.zxingBarcodeScanner)
        capture!!.initializeFromIntent(getIntent(), savedInstanceState)
        capture!!.decode()
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    /**
     * super is not called here, so permission results reach only the manager, which needs them
     * before the camera can be used.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        capture!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * If the scanner view consumes the key, the default Activity key handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )
    }
}
