/*
 * Wraps one private SharedPreferences file, named by the app_name string resource, with typed
 * getters and setters. Every call reopens the file through getPrefs. Writes use apply, so they are
 * queued rather than finished when the call returns. Custom objects are stored as Gson JSON
 * strings and read back by class, so the reader must pass a class that matches what was written.
 */
package com.welritor.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welritor.R
import kotlin.jvm.JvmStatic

object SharedPref {
    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )
    }

    @JvmStatic
    fun getPrefInt(context: Context, key: String?, defaultValue: Int): Int {
        val prefs = getPrefs(context)
        return prefs.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getPrefInt(context: Context, key: String?): Int {
        val prefs = getPrefs(context)
        return prefs.getInt(key, 0)
    }

    @JvmStatic
    fun getPrefBoolean(context: Context, key: String?): Boolean {
        val prefs = getPrefs(context)
        return prefs.getBoolean(key, false)
    }

    @JvmStatic
    fun getPrefString(context: Context, key: String?): String {
        val prefs = getPrefs(context)
        // A missing key yields the empty-string default.
        val strI = prefs.getString(key, "")
        return java.lang.String.valueOf(strI)
    }

    @JvmStatic
    fun getPrefLong(context: Context, key: String?, defaultValue: Long): Long {
        val prefs = getPrefs(context)
        return prefs.getLong(key, defaultValue)
    }

    @JvmStatic
    fun getPrefLong(context: Context, key: String?): Long {
        val prefs = getPrefs(context)
        return prefs.getLong(key, 0)
    }


    @JvmStatic
    fun setPrefString(context: Context, key: String?, value: String?) {
        val prefEditor = getPrefs(context).edit()
        prefEditor.putString(key, value).apply()
    }

    @JvmStatic
    fun setPrefInt(context: Context, key: String?, value: Int) {
        val prefEditor = getPrefs(context).edit()
        prefEditor.putInt(key, value).apply()
    }

    @JvmStatic
    fun setPrefLong(context: Context, key: String?, value: Long) {
        val prefEditor = getPrefs(context).edit()
        prefEditor.putLong(key, value).apply()
    }

    @JvmStatic
    fun setPrefBoolean(context: Context, key: String?, value: Boolean) {
        val prefEditor = getPrefs(context).edit()
        prefEditor.putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setPrefCustomObject(context: Context, key: String, obj: Any?) {
        val prefEditor = getPrefs(context).edit()
        // Gson writes a null obj as the string "null", which reads back as null.
        prefEditor.putString(key, Gson().toJson(obj))
        prefEditor.apply()
    }

    @JvmStatic
    fun getPrefCustomObject(context: Context, key: String, dataBeanClass: Class<*>?): Any? {
        val prefs = getPrefs(context)
        val str = prefs.getString(key, "")
        // An absent key gives an empty string, which Gson turns into null rather than an object.
        return Gson().fromJson(str, dataBeanClass)
    }

    @JvmStatic
    fun clearPrf(context: Context) {
        // Removes every key in this file, stored objects included.
        getPrefs(context).edit().clear().apply()
    }
}
