/*
 * Interceptor that adds JSON Accept and Content-Type headers plus the configured User-Agent to
 * each outgoing request, then passes the rebuilt request down the chain.
 */
package com.instacart.roulette

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class UserAgentInterceptor(private val userAgent: String) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val request = realChain.request().newBuilder().apply {
      addHeader("Accept", "application/json")
      addHeader("Content-Type", "application/json")
      addHeader("User-Agent", userAgent)
    }.build()

    return realChain.proceed(request)
  }
}
