/*
 * Builds and launches share intents for Facebook, WhatsApp, SMS, email and a generic chooser, with
 * each method working on its own. The WhatsApp and chooser paths first write the bitmap into the
 * device's MediaStore image collection and attach the returned content URI. The Facebook path
 * hands the bitmap to the SDK's ShareDialog and reports the result through the caller's
 * CallbackManager. A missing target app is handled differently per method: a toast, a
 * resolveActivity check, or a plain return.
 */
package com.welritor.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import java.util.Calendar
import kotlin.jvm.JvmStatic

object ShareUtil {
    //fb share image url with callback
    @JvmStatic
    fun sharePhotoFacebook(
        activity: Activity, shareTextMsg: String?, myLogo: Bitmap?,
        callbackManager: CallbackManager?
    ) {
        var shareTextMsg = shareTextMsg
        // The fallback text is used when the message is null or empty, and it ends up as the
        // post's hashtag.
        if (shareTextMsg.isNullOrEmpty()) {
            shareTextMsg =
                "#Medora #MedoraCare #HealthCare #Medicines \\nDownload app:  https://medora.example/download"
        }
        val packageManager = activity.packageManager
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app package is absent,
            // so the method shows a toast and stops before building any dialog.
            packageManager.getPackageInfo("com.facebook.katana", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(activity, "facebook not installed", Toast.LENGTH_LONG).show()
            return
        }

        val shareDialog = ShareDialog(activity)

        // this part is optional
        shareDialog.registerCallback(
            callbackManager,
            object : FacebookCallback<Sharer.Result?> {
                override fun onSuccess(result: Sharer.Result?) {
                    // Success is logged only when ShareDialog also reports that it can show link
                    // content.
                    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                        Log.e("post ========>", "Success")
                    }
                }

                override fun onCancel() {
                    Log.e("post ========>", "Cancel")
                }

                override fun onError(error: FacebookException) {
                    error.printStackTrace()
                    Log.e("post ========>", "error")
                }
            })
        val photo = SharePhoto.Builder()
            .setBitmap(myLogo)
            .setCaption("#Medora #health")
            .setUserGenerated(true)
            .build()
        // The share text goes into the hashtag, while the photo carries a fixed caption of its
        // own.
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .setShareHashtag(
                ShareHashtag.Builder()
                    .setHashtag(shareTextMsg)
                    .build()
            )
            .build()

        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
    }


    //whatsApp share image with msg
    @JvmStatic
    fun whatsAppShare(mContext: Context, msg: String?, bitmap: Bitmap?, imgurl: String?) {
        val packageName = "com.whatsapp"
        // Without a bitmap nothing is shared and no message is shown.
        if (bitmap == null) {
            return
        }

        val cr = mContext.contentResolver
        val c = Calendar.getInstance()
        // insertImage stores the bitmap under a title built from the current time and returns a
        // content URI string, or null, in which case the method returns.
        val path = MediaStore.Images.Media.insertImage(
            cr, bitmap,
            "Medora_" + c.time, null
        ) ?: return
        val uri = Uri.parse(path)

        val share = Intent(Intent.ACTION_SEND)
        // Restricting the intent to WhatsApp's package makes startActivity throw
        // ActivityNotFoundException when that app is absent; the exception is caught below.
        share.setPackage(packageName)
        share.putExtra(Intent.EXTRA_TEXT, msg)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/jpeg"
        // The read grant lets the receiving app open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            mContext.startActivity(share)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(mContext, "Whatsapp not installed", Toast.LENGTH_LONG).show()
        }
    }

    //SMS Message send
    fun smsShare(mContext: Context, phoneNo: String, msg: String?) {
        // The smsto URI pre-fills the recipient, and the sms_body extra pre-fills the text.
        val uri = Uri.parse("smsto:$phoneNo")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra("sms_body", msg)
        // No resolveActivity check here: if no app can handle the intent, the thrown exception is caught.
        try {
            mContext.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(mContext, "No messaging app found", Toast.LENGTH_LONG).show()
        }
    }

    // share for email with or without image
    @JvmStatic
    fun emailShare(mContext: Context, email: String, msg: String?) {

        // its only text share
        val mail = Intent(Intent.ACTION_VIEW)
        mail.type = "plain/text"
        mail.data = Uri.parse("mailto:")
        mail.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        mail.putExtra(Intent.EXTRA_SUBJECT, "")
        mail.putExtra(Intent.EXTRA_TEXT, msg)
        // If no app resolves the mailto intent, the method does nothing and shows nothing.
        if (mail.resolveActivity(mContext.packageManager) != null) {
            mContext.startActivity(mail)
        }
    }

    @JvmStatic
    fun contentShare(mContext: Context, msg: String?, imgBitmap: Bitmap?, imgUrl: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, msg)
        // With a bitmap the intent carries the stored image as image/jpeg plus the text; without
        // one it shares plain text.
        if (imgBitmap != null) {
            val cr = mContext.contentResolver
            val c = Calendar.getInstance()
            val path = MediaStore.Images.Media.insertImage(
                cr, imgBitmap,
                "Medora_" + c.time, null
            )
            val uri = Uri.parse(path)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.type = "image/jpeg"
        } else {
            share.type = "text/plain"
        }
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (share.resolveActivity(mContext.packageManager) != null) {
            // The chooser asks the user each time; the resolveActivity check runs on the inner
            // intent.
            mContext.startActivity(Intent.createChooser(share, "Share"))
        }
    }
}
