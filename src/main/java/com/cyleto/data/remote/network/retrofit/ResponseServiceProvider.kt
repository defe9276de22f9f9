/*
 * Exposes a single Retrofit ResponseService that parses response bodies with Gson, over the shared
 * OkHttp client.
 */
package com.cyleto.data.remote.network.retrofit

import com.cyleto.data.remote.network.okhttp.OkHttpClientProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ResponseService over OkHttpClientProvider's client. Every call passes its full
 * address, so the base url is only Retrofit's required placeholder and is never requested.
 */
object ResponseServiceProvider {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent callers all get
     * one instance.
     */
    val responseService: ResponseService by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(OkHttpClientProvider.INSTANCE.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ResponseService::class.java)
    }
}
