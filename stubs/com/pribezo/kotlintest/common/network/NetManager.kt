// Stand-in for the maker's network library (not served by any registry): builds Retrofit 2 over
// OkHttp 3 with Gson and the RxJava 2 call adapter; the provider's handler runs as an interceptor.
package com.pribezo.kotlintest.common.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {
    fun getRetrofit(provider: NetProvider): Retrofit {
        val client = OkHttpClient.Builder()
        provider.configHandler()?.let { handler ->
            client.addInterceptor { chain ->
                val request = handler.onBeforeRequest(chain.request(), chain)
                handler.onAfterRequest(chain.proceed(request), chain)
            }
        }
        // Logging the bodies also buffers them, so a handler can read a buffered body after it.
        if (provider.configLogEnable()) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return Retrofit.Builder()
            .baseUrl(provider.getBaseUrl())
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
