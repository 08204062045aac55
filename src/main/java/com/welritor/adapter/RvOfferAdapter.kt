/*
 * Shows dashboard offer banners as images, and on a tap logs Firebase Analytics events and then
 * opens a screen chosen by the banner's module string. setList swaps in a new list and redraws
 * every row. A shared-preference flag limits one install-interest event to taps made while the
 * flag is unset. Every tap logs a click event before navigating, and the aadhar module also checks
 * login at tap time.
 */
package com.welritor.adapter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.welritor.R
import com.welritor.activity.BaseActivity
import com.welritor.activity.MedicineDetailsActivity
import com.welritor.activity.PuzzleActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.StaticPagesActivity
import com.welritor.activity.UserProfileActivity
import com.welritor.api.response.DashboardResponse.DataBean.OfferBannersBean
import com.welritor.databinding.BannerImageBinding
import com.welritor.utils.SharedPref

class RvOfferAdapter(var activity: BaseActivity, private var list: List<OfferBannersBean>) : RecyclerView.Adapter<RvOfferAdapter.InnerViewHolder>() {


    /**
     * Replaces the reference instead of copying it, and notifyDataSetChanged rebinds every row
     * because no per-item diff is computed.
     */
    fun setList(list: List<OfferBannersBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class InnerViewHolder(var binding: BannerImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): InnerViewHolder {
        return InnerViewHolder(BannerImageBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: InnerViewHolder, pos: Int) {
        val item = list[pos]

        // The generic banner drawable is used both while loading and when banner1 fails or is
        // missing, so a row never stays blank.
        Glide.with(activity)
                .load(item.banner1)
                .placeholder(R.drawable.placeholder_banner)
                .error(R.drawable.placeholder_banner)
                .into(viewHolder.binding.ivHomeHolder)

        viewHolder.binding.rlMainRow.setOnClickListener {
            //check click dashboard
            if (!SharedPref.getPrefBoolean(activity, "first_dash_analytics")) {
                val bundle1 = Bundle()
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "offer_banner")
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, item.offerTitle)
                activity.mFirebaseAnalytics.logEvent("install_interested_users", bundle1)
                SharedPref.setPrefBoolean(activity, "first_dash_analytics", true)
            }
            // check_click_dashboard is logged on every tap, whatever the module, before any
            // navigation.
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "offer_banner")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.offerTitle)
            activity.mFirebaseAnalytics.logEvent("check_click_dashboard", bundle)
            // Module values are matched exactly and case-sensitively. An unknown module still logs
            // the events above but opens nothing.
            if (item.module == "offer") {
                // The static page receives the banner's title, its slug as tagData, and its
                // caching and sharing settings unchanged.
                val intent = Intent(activity, StaticPagesActivity::class.java)
                intent.putExtra("title", item.offerTitle)
                intent.putExtra("tagData", item.slug)
                intent.putExtra("caching", item.cachingRequired)
                intent.putExtra("shareRequired", item.shareRequired)
                intent.putExtra("shareText", item.shareText)
                activity.startActivity(intent)
            } else if (item.module == "aadhar") {
                // Signed-in users go to their profile, and everyone else goes to sign-in.
                if (activity.isLoginUser()) {
                    activity.startActivity(Intent(activity, UserProfileActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, SignInActivity::class.java))
                }
            } else if (item.module == "puzzle") {
                val intent = Intent(activity, PuzzleActivity::class.java)
                activity.startActivity(intent)
                // The puzzle event is logged after startActivity, which only requests the launch,
                // so the event is still sent from this activity.
                val bundle1 = Bundle()
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "click_entry")
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "offer_banner")
                activity.mFirebaseAnalytics.logEvent("puzzle", bundle1)

            } else if (item.module.equals("medicine_detail")) {
                val intent = Intent(activity, MedicineDetailsActivity::class.java)
                // The medicine id travels under the same "tagData" key that the offer branch uses
                // for the slug.
                intent.putExtra("tagData", item.medicineId)
                activity.startActivity(intent)
            }
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

}
