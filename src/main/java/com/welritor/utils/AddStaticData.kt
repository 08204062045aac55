/*
 * Builds the fixed, hard-coded lists the UI shows: four health-measurement menu entries, fourteen
 * family-relation names and four dashboard tiles. Nothing is fetched or cached, and every call
 * allocates a new ArrayList, so a caller can sort or edit its copy without affecting any other
 * caller. The two menu builders need an Activity only to resolve color and string resources.
 */
package com.welritor.utils

import android.app.Activity

import androidx.core.content.ContextCompat

import com.welritor.R
import com.welritor.api.model.DashboardHealthMenuModel
import com.welritor.api.model.HealthMenuListModel.DataBean

import java.util.ArrayList

object AddStaticData {

    @JvmStatic
    fun getMenuList(activity: Activity): ArrayList<DataBean> {
        // Entries are added in display order, and the first and fourth constructor arguments carry
        // the same number; a "\n" in a label makes it render over two lines in a text view.
        val menuList = ArrayList<DataBean>()
        // ContextCompat.getColor resolves the color resource to an ARGB int for this activity, and
        // the icon argument is the text of a string resource rather than a drawable.
        menuList.add(
            DataBean(
                "1", "blood_pressure", "Blood\nPressure", "1",
                ContextCompat.getColor(activity, R.color.clrBlueLight),
                activity.getString(R.string.font_awesome_heartbeat)
            )
        )
        menuList.add(
            DataBean(
                "2", "blood_glucose", "Blood\nGlucose", "2",
                ContextCompat.getColor(activity, R.color.bg_blood_glucose),
                activity.getString(R.string.font_awesome_blood_glucose)
            )
        )
        menuList.add(
            DataBean(
                "3", "blood_oxygen", "Blood\nOxygen", "3",
                ContextCompat.getColor(activity, R.color.bg_blood_oxygen),
                activity.getString(R.string.font_awesome_blood_oxygen)
            )
        )
        menuList.add(
            DataBean(
                "4", "BMI", "Body\nMass Index", "4",
                ContextCompat.getColor(activity, R.color.bg_bmi),
                activity.getString(R.string.font_awesome_bmi)
            )
        )
        return menuList
    }

    @JvmStatic
    fun relationList(): ArrayList<String> {
        // Fourteen names in a fixed order, so a caller that picks a relation by its position in
        // this list depends on that order staying the same.
        val realtionList = ArrayList<String>()
        realtionList.add("Brother")
        realtionList.add("Sister")
        realtionList.add("Father")
        realtionList.add("Mother")
        realtionList.add("Son")
        realtionList.add("Daughter")
        realtionList.add("Grand Father")
        realtionList.add("Grand Mother")
        realtionList.add("Uncle")
        realtionList.add("Aunt")
        realtionList.add("Wife")
        realtionList.add("Husband")
        realtionList.add("Grand Daughter")
        realtionList.add("Grand Son")
        return realtionList
    }

    @JvmStatic
    fun getHealthMenuModelList(activity: Activity): ArrayList<DashboardHealthMenuModel> {
        // Each tile pairs an icon taken from a string resource with a literal English title that
        // is not read from resources.
        val dashboardMenuList = ArrayList<DashboardHealthMenuModel>()
        dashboardMenuList.add(
            DashboardHealthMenuModel(
                activity.getString(R.string.font_awesome_heartbeat),
                "Health Record"
            )
        )
        dashboardMenuList.add(
            DashboardHealthMenuModel(
                activity.getString(R.string.font_awesome_medical_alt),
                "Screening Tools"
            )
        )
        dashboardMenuList.add(
            DashboardHealthMenuModel(
                activity.getString(R.string.font_awesome_child),
                "Family Members"
            )
        )
        dashboardMenuList.add(
            DashboardHealthMenuModel(
                activity.getString(R.string.font_awesome_wallet),
                "Wallet"
            )
        )
        return dashboardMenuList
    }
}
