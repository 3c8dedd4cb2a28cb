// Stand-in for the maker's network library (not served by any registry): a hook around each request.
package com.pribezo.kotlintest.common.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request = request

    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response = response
}
