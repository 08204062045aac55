/*
 * Shows a fixed list of health-record categories and opens the matching record list for the
 * patient named in the launching intent. Tapping a row picks BloodGlucoseListActivity,
 * BloodOxygenListActivity, BmiListActivity or BloodPressureListActivity from the item's name. It
 * forwards the patient id and a one-line version of the heading. When the screen was started from
 * a notification, back goes to HomeActivity and finishes the affinity stack instead of returning
 * to the previous screen.
 */
package com.welritor.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welritor.R
import com.welritor.api.model.HealthMenuListModel
import com.welritor.databinding.ActivityHealthRecordsMenuBinding
import com.welritor.databinding.RowHealthRecordsMenuBinding
import com.welritor.utils.AddStaticData
import com.welritor.utils.StringUtil

class HealthRecordsMenuActivity : BaseActivity() {
    private lateinit var binding: ActivityHealthRecordsMenuBinding

    private var menuAdapter: HealthRecordListAdapter? = null
    private var strFrom: String? = ""
    /**
     * Taken from the "id" extra; stays null when the extra is absent and is then forwarded as
     * null.
     */
    var selectedPatientId: String? = null
    private var stRelation: String? = null

    /**
     * True only when the "from" extra equals "notification"; onBackPressed reads it to choose
     * where back leads.
     */
    private var isFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthRecordsMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentData()
        initView()
        setStaticDataList()
    }

    private fun setStaticDataList() {
        // The rows come from AddStaticData, so the list is built locally rather than loaded from
        // the API.
        menuAdapter = HealthRecordListAdapter(getActivity(), AddStaticData.getMenuList(getActivity()))
        binding.recyclerView.adapter = menuAdapter
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        if (isFromNotification) {
            startActivity(Intent(getActivity(), HomeActivity::class.java))
            // finishAffinity closes this activity and the ones below it with the same affinity,
            // leaving the newly started HomeActivity as the screen the user lands on.
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun getIntentData() {
        val args = intent.extras
        if (args != null) {
            if (args.getString("from") != null) {
                val from = args.getString("from")
                // An empty "from" value leaves strFrom at its empty default and the notification
                // flag false.
                if (from!!.isNotEmpty()) {
                    strFrom = args.getString("from")
                    if (strFrom == "notification") isFromNotification = true
                }
            }
            selectedPatientId = args.getString("id")
            stRelation = args.getString("relation")
        }
    }

    private fun initView() {
        findViewById<View>(R.id.tvBack).setOnClickListener { onBackPressed() }

        // The no-data panel starts hidden, and nothing in this activity shows it again.
        binding.includeNoData.rlNoData.visibility = View.GONE
        binding.includeNoData.ivNoData.text = StringUtil.getHtmlText("&#xf290;")
        binding.includeNoData.tvNoData.text = "You haven't placed any order yet."
    }

    inner class HealthRecordListAdapter(var mContext: Context, var menuItems: ArrayList<HealthMenuListModel.DataBean>) : RecyclerView.Adapter<HealthRecordListAdapter.InnerViewHolder>() {

        // Called when RecyclerView needs a new ViewHolder
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InnerViewHolder {
            val binding = RowHealthRecordsMenuBinding.inflate(LayoutInflater.from(getActivity()), viewGroup, false)

            return InnerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
            val itemListModel = menuItems[position]
            // The img value is set as text and tinted with the same colorCode as the heading.
            holder.binding.tvForwardArrow.text = itemListModel.img
            holder.binding.tvHealthRecordMenu.text = "" + itemListModel.heading
            holder.binding.tvHealthRecordMenu.setTextColor(itemListModel.colorCode)
            holder.binding.tvForwardArrow.setTextColor(itemListModel.colorCode)

            holder.binding.rlMainRow.setOnClickListener{
                val menuListModel = menuItems[position]
                var cls: Class<*>? = null
                // Matching on name is exact and case-sensitive, so "BMI" selects BmiListActivity
                // but "bmi" matches no branch.
                if (menuListModel.name != null)
                    when(menuListModel.name) {
                        "blood_glucose" -> cls = BloodGlucoseListActivity::class.java
                        "blood_oxygen" -> cls = BloodOxygenListActivity::class.java
                        "BMI" -> cls = BmiListActivity::class.java
                        "blood_pressure" -> cls = BloodPressureListActivity::class.java
                    }

                // Line breaks in the heading become spaces, e.g. "Blood\nPressure" is sent as the
                // title "Blood Pressure".
                val headingTitle: String = menuListModel.heading.replace("\n", " ")

                val i = Intent(getActivity(), cls)
                // The target receives this activity's name as "from", the one-line title and the
                // selected patient id.
                i.putExtra("from", "HealthRecordsMenuActivity")
                i.putExtra("title", headingTitle)
                i.putExtra("id", selectedPatientId)
                startActivity(i)
            }
        }

        override fun getItemCount(): Int {
            // One row per menu item, so the row count is fixed by AddStaticData's list.
            return menuItems.size
        }

        // class to initialize view of the layout
        inner class InnerViewHolder(var binding: RowHealthRecordsMenuBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
