/*
 * Builds ApiService calls with Retrofit, Gson bodies and Deferred results against the configured
 * backend address.
 */
package com.ixmenia.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    /**
     * The backend's address, from the system property ixmenia.api.url; by default this machine.
     */
    val baseUrl: String
        get() = System.getProperty("ixmenia.api.url", "http://127.0.0.1:8080/")

    /**
     * A fresh Retrofit is built on each call, so a changed ixmenia.api.url takes effect on the
     * next call, which the tests rely on.
     */
    fun makeRetrofitService(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(ApiService::class.java)
}
