package com.common.net

import android.util.Log
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Log tag shared by the HTTP logging code in this file.
 */
private const val TAG = "okhttp"

/**
 * Builds the Retrofit services of the API server. The services return the beans directly.
 */
object RetrofitUtil {

    /** The API server's address, set by the "api.base.url" system property. */
    val baseUrl: String = System.getProperty("api.base.url", "http://127.0.0.1:18080/")

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(SignInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code}")
            response
        }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
