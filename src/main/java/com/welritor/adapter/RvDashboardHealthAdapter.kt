/*
 * Shows the dashboard health menu as rows of icon text and label, and routes each tap by the row's
 * label. Signed-out users always go to sign-in. Signed-in users get a Mixpanel event tagged with
 * location "dashboard", and then the screen that matches the label.
 */
package com.welritor.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welritor.activity.BaseActivity
import com.welritor.activity.LinkFamilyActivity
import com.welritor.activity.ScreeningTestActivity
import com.welritor.activity.SelectFamilyMemberActivity
import com.welritor.activity.SignInActivity
import com.welritor.activity.WalletActivity
import com.welritor.api.model.DashboardHealthMenuModel
import com.welritor.databinding.RowDashboardHealthBinding

import org.json.JSONObject

/**
 * Both properties are public vars. The adapter reads list directly on every bind and count, so a
 * caller that changes it must also call a notify method.
 */
class RvDashboardHealthAdapter(var activity: BaseActivity,
                               var list: List<DashboardHealthMenuModel>) : RecyclerView.Adapter<RvDashboardHealthAdapter.InnerViewHolder>() {

    inner class InnerViewHolder(var binding: RowDashboardHealthBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RvDashboardHealthAdapter.InnerViewHolder {
        return InnerViewHolder(RowDashboardHealthBinding.inflate(LayoutInflater.from(activity), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: RvDashboardHealthAdapter.InnerViewHolder, pos: Int) {
        val item = list[pos]
        // The icon is set as text on tvIcon, not loaded as an image.
        viewHolder.binding.tvIcon.text = item.icon
        viewHolder.binding.tvName.text = item.text

        // Login is checked when the row is tapped, not when it is bound, so a user who signs in
        // later gets the normal routes without a rebind.
        viewHolder.binding.llMain.setOnClickListener() {
            if (!activity.isLoginUser()) {
                activity.startActivity(Intent(activity, SignInActivity::class.java))
                return@setOnClickListener
            } else if (item.text.equals("Wallet", true)) {
                val props = JSONObject()
                props.put("location", "dashboard")
                activity.mixpanel.track("wallet_open", props)
                activity.startActivity(Intent(activity, WalletActivity::class.java))
            } else if (item.text.equals("Family Members", true)) {
                val props = JSONObject()
                props.put("location", "dashboard")
                activity.mixpanel.track("family_member_open", props)
                activity.startActivity(Intent(activity, LinkFamilyActivity::class.java))
            } else if (item.text.equals("Screening Tools", true)) {
                val props = JSONObject()
                props.put("location", "dashboard")
                activity.mixpanel.track("screening_tool_open", props)
                activity.startActivity(Intent(activity, ScreeningTestActivity::class.java))
            } else if (item.text.equals("Health Record", true)) {
                val props = JSONObject()
                props.put("location", "dashboard")
                activity.mixpanel.track("health_record_open", props)
                // Health Record goes to member selection first, with the extra "from" set to
                // "health record".
                val intent = Intent(activity, SelectFamilyMemberActivity::class.java)
                intent.putExtra("from", "health record")
                activity.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
