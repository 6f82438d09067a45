package com.instacart.telvaren.v2.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that ensures the Google Play Services security provider is installed
 * before making any network requests.
 *
 * The provider is installed only once (cached in the provider).
 */
class SecurityProviderInterceptor constructor(
    val provider: GooglePlaySecurityProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs before every request. After the first install, installProvider returns early
        // (CONTROL) or awaits the cached result.
        provider.installProvider()
        val request = chain.request()
        return chain.proceed(request)
    }
}
