/*
 * Wraps a client supplier so that each call derives a new OkHttp client from it, adding the
 * User-Agent header, optional full-body logging and retries on connection failure.
 */
package com.instacart.rise.core

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class RiseOkHttpClientProvider(
    private val provider: () -> OkHttpClient,
    private val userAgent: String,
    private val loggingEnabled: Boolean,
) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val clientBuilder = provider().newBuilder()
        clientBuilder.addInterceptor(UserAgentInterceptor(userAgent))
        if (loggingEnabled) {
            // This is added after the User-Agent interceptor, so it runs later in the chain and
            // the logged requests already carry that header.
            clientBuilder.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
        clientBuilder.retryOnConnectionFailure(true)
        return clientBuilder.build()
    }
}
