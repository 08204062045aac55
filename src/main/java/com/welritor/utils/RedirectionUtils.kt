/*
 * Builds the Intent to open when a notification is tapped, chosen by its type string, with ids,
 * titles and URLs read from the notification's JSON payload. Several types lead to their screen
 * only when the stored login flag is set and to the home screen otherwise, and unknown types also
 * go home. The Intent is returned, not started, so the caller decides how to launch it.
 */
package com.welritor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welritor.activity.BlogDetailActivity
import com.welritor.activity.CartActivity
import com.welritor.activity.ConsultationDetailActivity
import com.welritor.activity.DoctorChatDetailActivity
import com.welritor.activity.HealthRecordsMenuActivity
import com.welritor.activity.HomeActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.activity.OrderDetailActivity
import com.welritor.activity.PrescriptionDetailActivity
import com.welritor.activity.PuzzleActivity
import com.welritor.activity.ReferralActivity
import com.welritor.activity.ReviewActivity
import com.welritor.activity.StaticPagesActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.activity.WalletActivity
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun routeNotificationClick(context: Context, jsonObject: JSONObject, notificationType: String, extraParam: String = ""): Intent {

    // Logged in means the stored "isLogin" string equals "1", ignoring case; any other value,
    // including an empty one, counts as logged out.
    val isLogin = SharedPref.getPrefString(context, "isLogin").equals("1", ignoreCase = true)
    // Every branch of the when assigns intent, so it is initialised before the flag is added
    // below.
    lateinit var intent: Intent
    when (notificationType) {
        "my_health" -> if (isLogin) {
            // Marks the launch source as a notification, as most targets here do, and passes a
            // fixed screen title.
            intent = Intent(context, HealthRecordsMenuActivity::class.java).putExtra("from", "notification").putExtra("title", "My Health Records")
        } else {
            intent = Intent(context, HomeActivity::class.java)
        }

        "notification_list" -> {
            intent = Intent(context, HomeActivity::class.java).putExtra("route", "notification_fragment")
        }

        "appointment" -> {
            // getString throws JSONException when "id" is absent, which this function declares
            // instead of handling.
            val id = jsonObject.getString("id")
            intent = Intent(context, ConsultationDetailActivity::class.java).putExtra("from", "notification").putExtra("consultation_type", "upcoming").putExtra("consultation_id", id)
        }

        "past_consultation" -> {
            val id = jsonObject.getString("id")
            intent = Intent(context, ConsultationDetailActivity::class.java).putExtra("from", "notification").putExtra("consultation_type", "past").putExtra("consultation_id", id)
        }

        "puzzle" -> {
            // Unlike most types, a puzzle id is optional and defaults to an empty string.
            val id = if (jsonObject.has("id")) jsonObject.getString("id") else ""
            intent = Intent(context, PuzzleActivity::class.java).putExtra("from", "notification").putExtra("type", "puzzle").putExtra("id", id)
        }

        "review" -> if (isLogin) {
            intent = Intent(context, ReviewActivity::class.java).putExtra("from", "notification")
        } else {
            intent = Intent(context, HomeActivity::class.java)
        }

        "wallet" -> if (isLogin) {
            intent = Intent(context, WalletActivity::class.java).putExtra("from", "notification")
        } else {
            intent = Intent(context, HomeActivity::class.java)
        }

        "profile" -> intent = Intent(context, UserProfileActivity::class.java).putExtra("from", "notification")

        "blog" -> {
            val id = jsonObject.getString("id")
            intent = Intent(context, BlogDetailActivity::class.java).putExtra("from", "notification").putExtra("tagData", id)
        }

        "cart" -> intent = Intent(context, CartActivity::class.java).putExtra("from", "notification")

        "order" -> {
            val id = jsonObject.getString("id")
            intent = Intent(context, OrderDetailActivity::class.java).putExtra("from", "notification").putExtra("id", id)
        }

        "prescription" -> {
            val id = jsonObject.getString("id")
            intent = Intent(context, PrescriptionDetailActivity::class.java).putExtra("from", "notification").putExtra("id", id)
        }

        "incoming_video_call" -> {
            // Video-call notifications only open the home screen with the notification source
            // marker.
            intent = Intent(context, HomeActivity::class.java).putExtra("from", "notification")
        }

        "contest" -> {
            intent = Intent(context, PuzzleActivity::class.java).putExtra("from", "notification").putExtra("type", "contest")
        }

        "message" -> {
            val id = jsonObject.getString("id")
            intent = Intent(context, DoctorChatDetailActivity::class.java).putExtra("from", "notification").putExtra("id", id)
        }

        "order_rating" -> {
            val id = jsonObject.getString("id")
            // Order-rating taps reuse the order detail screen with a boolean flag set.
            intent = Intent(context, OrderDetailActivity::class.java)
                .putExtra("from", "notification")
                .putExtra("isOrderRating", true)
                .putExtra("id", id)
        }

        "app_update" -> try {
            // The market scheme targets the installed store app for this package.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.welritor")).putExtra("from", "notification")
        } catch (anfe: ActivityNotFoundException) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.welritor")).putExtra("from", "notification")
        }

        "static_links" -> {
            // Both "title" and "url" are required; either one missing throws JSONException.
            val title = jsonObject.getString("title")
            val strUrl = jsonObject.getString("url")
            intent = Intent(context, StaticPagesActivity::class.java)
                .putExtra("from", "notification")
                .putExtra("tagData", strUrl)
                .putExtra("title", title)
        }

        "medicine_detail" -> {
            val id = jsonObject.getString("id")
            // Medicine and blog ids travel under the "tagData" key rather than "id".
            intent = Intent(context, MedicineDetailsActivity::class.java).putExtra("from", "notification").putExtra("tagData", id)
        }

        "health_tools" -> {
            // Without a "slug" key the home screen is opened.
            if (jsonObject.has("slug")) {
                val slug = jsonObject.getString("slug")
                intent = Intent(context, StaticPagesActivity::class.java)
                    .putExtra("from", "notification")
                    .putExtra("type", "health_tools")
                    .putExtra("slug", slug)
            } else {
                intent = Intent(context, HomeActivity::class.java)
            }
        }

        "refer_earn" -> if (isLogin) {
            intent = Intent(context, ReferralActivity::class.java).putExtra("from", "notification")
        } else {
            intent = Intent(context, HomeActivity::class.java)
        }

        "external_static_links" -> {
            var strUrl = jsonObject.getString("url")
            if (!strUrl.startsWith("http://") && !strUrl.startsWith("https://"))
                strUrl = "http://$strUrl"
            // This opens an external viewer with no "from" extra, unlike the in-app pages.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUrl))
        }

        else -> {
            // Any type not listed, including an empty string, opens the home screen.
            intent = Intent(context, HomeActivity::class.java)
        }
    }
    // CLEAR_TOP finishes the activities above an existing instance of the target in the task, so
    // the target ends up on top without the screens that were above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return intent
}
