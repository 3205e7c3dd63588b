package com.ixriro.base.http

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services over one shared OkHttp client. Plain strings are converted before
 * JSON, so a service can answer a raw String.
 */
abstract class BaseRetrofitClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build()
    }

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S = Retrofit.Builder()
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(serverUrl(baseUrl))
        .build()
        .create(serviceClass)

    companion object {
        private const val TIME_OUT = 30L

        /**
         * The server setting: when the system property `iflydown.server` holds a base URL, every
         * request goes to that base instead, keeping its path and query.
         */
        @JvmStatic
        fun serverUrl(url: String): String {
            val server = System.getProperty("iflydown.server")?.trimEnd('/') ?: return url
            val parsed = url.toHttpUrlOrNull() ?: return url
            return server + parsed.encodedPath + (parsed.encodedQuery?.let { "?$it" } ?: "")
        }
    }
}
