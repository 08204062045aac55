package com.welritor.activity

import android.os.Bundle
import com.welritor.adapter.ViewPagerAdapter
import com.welritor.databinding.ActivityConsultationListBinding
import com.welritor.fragment.PastConsultationFragment
import com.welritor.fragment.UpcommingConsultationFragment
import com.welritor.utils.SharedPref

/**
 * Upcoming and past consultations of one family member, in two tabs. The fragments read the
 * member's id, relation and name from the public fields.
 */
class ConsultationListActivity : BaseActivity() {
    @JvmField
    var selectedPatientId: String = ""
    @JvmField
    var stRelation: String? = null
    @JvmField
    var strName: String? = null

    private lateinit var binding: ActivityConsultationListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsultationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or empty "id" falls back to the logged-in patient.
        selectedPatientId = intent.getStringExtra("id") ?: ""
        if (selectedPatientId.isEmpty())
            selectedPatientId = SharedPref.getPrefString(activity, "patient_id")
        stRelation = intent.getStringExtra("relation")
        strName = intent.getStringExtra("name")

        // A null relation or "self" in any case gives the user's own title; any other relation
        // puts the member's name into the title.
        if (stRelation != null && !stRelation.equals("self", ignoreCase = true)) {
            findViewByToolbar("$strName's Consultations")
        } else {
            findViewByToolbar("My Consultations")
        }

        // Tabs follow insertion order, so Upcoming is the first tab shown.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(UpcommingConsultationFragment(), "Upcoming")
        adapter.addFragment(PastConsultationFragment(), "Past")
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
