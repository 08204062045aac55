/*
 * Keeps recent search terms in shared preferences as a JSON string array under "recentSearch":
 * adding decodes the stored array, puts a new term first and stores it back, and reading decodes
 * it or returns an empty list when nothing is stored.
 */
package com.welritor.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welritor.activity.BaseActivity
import kotlin.jvm.JvmStatic

object RecentSearchData {

    @JvmStatic
    fun addRecentSearch(activity: BaseActivity, str: String) {

        if (str.isEmpty()) {
            return
        }

        var arrayList: ArrayList<String> = ArrayList()

        val strJson = SharedPref.getPrefString(activity, "recentSearch")

        if (strJson.isNotEmpty()) {

            arrayList = Gson().fromJson(strJson, object : TypeToken<ArrayList<String>>() {}.type)

            // A term already in the list stays where it is rather than moving to the front.
            if (!arrayList.contains(str)) {
                arrayList.add(0, str)
            }
        } else {
            if (!arrayList.contains(str)) {
                arrayList.add(str)
            }
        }

        // keep at most 8 entries
        for (i in arrayList.size - 1 downTo 8) {
            arrayList.removeAt(i)
        }

        SharedPref.setPrefString(activity, "recentSearch", Gson().toJson(arrayList))
    }

    @JvmStatic
    fun getRecentSearch(activity: BaseActivity): ArrayList<String> {
        var arrayList: ArrayList<String> = ArrayList()

        val strJson = SharedPref.getPrefString(activity, "recentSearch")

        if (strJson.isNotEmpty()) {
            arrayList = Gson().fromJson(strJson, object : TypeToken<ArrayList<String>>() {}.type)
        }

        return arrayList
    }

}
