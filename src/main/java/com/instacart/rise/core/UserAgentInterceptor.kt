/*
 * Adds the given User-Agent header to each outgoing request, then passes the request on down the
 * OkHttp chain.
 */
package com.instacart.rise.core

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
