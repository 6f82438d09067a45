/*
 * Each call builds a new OkHttpClient from the provider's client, adding a user-agent interceptor
 * and retries on connection failure.
 */
package com.instacart.roulette

import okhttp3.OkHttpClient

internal class ClientWithUserAgent(
  private val clientProvider: () -> OkHttpClient,
  private val userAgent: String,
) : () -> OkHttpClient {
  override fun invoke(): OkHttpClient {
    return clientProvider()
        .newBuilder()
        .apply {
          addInterceptor(UserAgentInterceptor(userAgent = userAgent))
          retryOnConnectionFailure(true)
        }
        .build()
  }
}
