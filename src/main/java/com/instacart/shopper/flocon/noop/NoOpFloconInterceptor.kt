package com.instacart.shopper.flocon.noop

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Passes every request on unchanged, without any network logging.
 */
class NoOpFloconInterceptor: Interceptor {
    /**
     * The request is passed on unchanged and nothing is logged.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptorChain = chain as RealInterceptorChain
        return realInterceptorChain.proceed(realInterceptorChain.request())
    }
}
