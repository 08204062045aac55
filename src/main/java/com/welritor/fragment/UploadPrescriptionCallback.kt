/*
 * Receives the result of the prescription upload for a HomeFragment and hides that fragment's
 * upload progress and completion rows once the call ends. When isValidResp accepts the response,
 * the status message is shown as a success toast and the rows stay on screen a while longer. When
 * it rejects the response or the call fails, the rows are hidden at once, and a failure also shows
 * the generic error string.
 */
package com.welritor.fragment

import android.os.Handler
import android.view.View

import com.welritor.R
import com.welritor.api.response.CommonResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadPrescriptionCallback(private val fragment: HomeFragment) : Callback<CommonResponse> {
    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        if (fragment.baseActivity.isValidResp(response, true)) {
            val mBaseResponse = response.body()
            fragment.baseActivity.showSuccessToast(mBaseResponse!!.status_message)
            // The rows are hidden 3000 ms after the toast, on the looper of the thread that
            // created this Handler.
            Handler().postDelayed(Runnable {
                fragment.binding.llUploadCompleted.visibility = View.GONE
                fragment.binding.llUploadProgressbar.visibility = View.GONE
            }, 3000)

        }else{
            fragment.binding.llUploadCompleted.visibility = View.GONE
            fragment.binding.llUploadProgressbar.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        t.printStackTrace()
        fragment.binding.llUploadCompleted.visibility = View.GONE
        fragment.binding.llUploadProgressbar.visibility = View.GONE
        fragment.baseActivity.showMessageToast(fragment.baseActivity.getString(R.string.strSomethingWentwrong))

    }
}
