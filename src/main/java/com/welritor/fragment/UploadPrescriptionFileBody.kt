/*
 * Upload progress listener for a HomeFragment. Each percentage goes to the fragment's progress
 * bar, and on the UI thread to its percent label. onFinish sets both to 100, and half a second
 * later replaces the label with the completion row, which UploadPrescriptionCallback hides once
 * the server has answered.
 */
package com.welritor.fragment

import android.os.Handler
import android.util.Log
import android.view.View

import com.welritor.api.ProgressRequestBody

class UploadPrescriptionFileBody(private val fragment: HomeFragment) : ProgressRequestBody.UploadCallbacks {
    override fun onProgressByte(uploaded: Long, total: Long) {

    }

    override fun onProgressUpdate(percentage: Int) {
        Log.e("percentage", "" + percentage)
        fragment.binding.uploadProgress.progress = percentage
        fragment.baseActivity.runOnUiThread { fragment.binding.tvProgress.text = "$percentage%" }
    }

    override fun onError() {
        Log.e("eorooro", "error")
    }

    override fun onFinish() {
        fragment.binding.uploadProgress.progress = 100
        fragment.baseActivity.runOnUiThread { fragment.binding.tvProgress.text = "100%" }

        fragment.baseActivity.runOnUiThread {
            Handler().postDelayed(Runnable {
                fragment.binding.tvProgress.visibility = View.GONE
                fragment.binding.llUploadCompleted.visibility = View.VISIBLE
            }, 500)
        }
        Log.e("hello", "hllo")
    }
}
