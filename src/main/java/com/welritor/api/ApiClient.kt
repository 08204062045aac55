package com.welritor.api

import java.io.File

import kotlin.jvm.JvmStatic

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit instance is built once, on the first getClient() call, and reused after that.
 */
object ApiClient {
    private val TAG = ApiClient::class.java.getSimpleName()

    /**
     * This is read only when Retrofit is first built. Changing it afterwards has no effect on the
     * cached instance.
     */
    var strBaseUrl = "https://pharmacy.example/v3/rest/"
    private var retrofit: Retrofit? = null

    const val HEADER_CACHE_CONTROL = "Cache-Control"
    const val HEADER_PRAGMA = "Pragma"


    @JvmStatic
    fun createPartFromString(value: String): RequestBody{
        return RequestBody.create (MediaType.parse ("multipart/form-data"), value);
    }

    fun createPartFromFile(file: File): RequestBody {
        return RequestBody.create (MediaType.parse ("multipart/form-data"), file);
    }

    @JvmStatic
    fun getClient(): ApiService {
            if (retrofit == null)
            {

                val okHttpClient= OkHttpClient();

                retrofit = Retrofit.Builder()
                    .baseUrl(strBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
            }
            // Each call returns a new ApiService proxy, but all of them share the same Retrofit
            // instance and OkHttpClient.
            return retrofit!!.create(ApiService::class.java)
        }
}
