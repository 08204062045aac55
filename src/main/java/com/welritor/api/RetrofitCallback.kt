package com.welritor.api

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a request callback and forwards both results to it unchanged; the screens handle their
 * own progress dialog and messages. The wrapped callback may declare a nullable body type
 * (Callback<X?> for a Call<X>); nullability is erased at runtime, so the cast below is safe.
 */
class RetrofitCallback<T>(val context: Context?, callback: Callback<in T>) : Callback<T> {

    /**
     * Callback<in T> accepts callbacks for a supertype of T, and this one is only given T
     * responses.
     */
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as Callback<T>

    override fun onResponse(call: Call<T>, response: Response<T>) {
        callback.onResponse(call, response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        callback.onFailure(call, t)
    }
}
