/*
 * Adds an X-Shopper-Impersonated header with the impersonated id to each request while
 * impersonation is active, then hands the request down the chain; otherwise the request passes on
 * unchanged.
 */
package com.instacart.shopper.internaltools.impersonation

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ImpersonationInterceptor(@JvmField val impersonator: Impersonator) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return run {
            val impersonated = impersonator.getImpersonated()

            @Suppress("UnsafeThirdPartyFunctionCall")
            chain.request().let { request ->
                if (impersonated != null) {
                    // addHeader appends, so a same-named header already on the request stays
                    // alongside this one.
                    request.newBuilder()
                        .addHeader("X-Shopper-Impersonated", impersonated)
                        .build()
                } else {
                    request
                }
            }
        }.let {
            @Suppress("UnsafeThirdPartyFunctionCall") //It's on call to [Interceptor#proceed]
            (chain as RealInterceptorChain).proceed(it)
        }
    }
}
