package com.zalnelin.quzhua.network

import com.zalnelin.quzhua.ManifestConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The H5 shell's Retrofit instances: retrofit on the manifest's BASE_URL (pay, Huawei receipt check), phpRetrofit on
 * PHP_URL (crash upload). Built on first use, after App.context is set.
 */
object RetrofitClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    val retrofit: Retrofit by lazy { create(ManifestConfig.getBaseUrl()) }

    val phpRetrofit: Retrofit by lazy { create(ManifestConfig.getPhpUrl()) }

    private fun create(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
