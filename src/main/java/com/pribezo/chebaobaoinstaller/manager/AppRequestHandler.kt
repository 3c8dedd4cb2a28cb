package com.pribezo.chebaobaoinstaller.manager

import com.pribezo.chebaobaoinstaller.model.GpsErrorResp
import com.pribezo.kotlintest.common.network.RequestHandler
import com.pribezo.ksdk.network.ApiConnectExceptioin
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AppRequestHandler : RequestHandler {
    override fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request {
        return super.onBeforeRequest(request, chain)
    }

    override fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response {
        // These statuses throw a fixed message without reading the body, so it is released first
        if (response.code() in arrayOf(401, 403, 404, 503)) response.body()?.close()
        if(401 == response.code())
            throw (ApiConnectExceptioin(response.code(), "登录已过期,请重新登录"))
        if(403 == response.code())
            throw (ApiConnectExceptioin(response.code(), "没有访问权限"))
        if(404 == response.code())
            throw (ApiConnectExceptioin(response.code(), "请求地址不存在"))
        if(400 == response.code()){
            val body = response.body() ?: throw (ApiConnectExceptioin(response.code(), "服务器内部错误"))
            val json = body.string()
            val err = try{Gson().fromJson(json, GpsErrorResp::class.java)}catch (e: Exception){throw (ApiConnectExceptioin(response.code(), "服务器内部错误"))}
            // The GPS service's own error message is surfaced with code 200
            throw (ApiConnectExceptioin(200, err.Message))
        }
        if(503 == response.code())
            throw (ApiConnectExceptioin(response.code(), "服务器升级中..."))

        if(response.code() > 300) {
            // Drain the body; its content is not part of the message
            response.body()?.string()
            throw (ApiConnectExceptioin(response.code(), "服务器内部错误 "))
        }
        return super.onAfterRequest(response, chain)
    }
}
