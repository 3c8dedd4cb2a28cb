/*
 * Keeps one Retrofit client and AppRequest service for the app's server, both built lazily, with
 * logging on and AppRequestHandler handling requests. APP_HOST can be read anywhere but changed
 * only inside this object.
 */
package com.pribezo.chebaobaoinstaller.manager

import com.pribezo.kotlintest.common.network.NetManager
import com.pribezo.kotlintest.common.network.NetProvider
import com.pribezo.kotlintest.common.network.RequestHandler

import retrofit2.Retrofit

object RequestProvider {

    var APP_HOST = "http://203.0.113.10:8888/"
        private set

    private val appRetrofit: Retrofit by lazy {
        NetManager.getRetrofit(object : NetProvider {
            override fun getBaseUrl(): String = APP_HOST
            override fun configLogEnable(): Boolean = true

            override fun configHandler(): RequestHandler? = AppRequestHandler()

        })
    }

    /**
     * The first access builds appRetrofit and then the service, and later accesses reuse both.
     */
    val appRequest: AppRequest by lazy {
        appRetrofit.create(AppRequest::class.java)
    }

}
