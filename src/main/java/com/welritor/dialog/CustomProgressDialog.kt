/*
 * Shows a loading popup that plays the loader drawable through Glide in progressView.
 * setCancelable(false) means back press and outside taps cannot close it, so the caller must
 * dismiss it when the work ends.
 */
package com.welritor.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welritor.R
import com.welritor.activity.BaseActivity

class CustomProgressDialog(private val activity: BaseActivity) :
    Dialog(activity, R.style.AppCompatAlertDialogStyleNoWindow) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_progressbar)
        setCancelable(false)
        val imageView = findViewById<ImageView>(R.id.progressView)
        Glide.with(activity).load(R.drawable.loader).into(imageView)
    }
}
