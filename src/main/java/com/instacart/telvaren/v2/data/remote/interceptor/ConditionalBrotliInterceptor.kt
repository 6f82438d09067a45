/*
 * Evaluates a Brotli feature toggle on every request. When the toggle is on, the chain is handed
 * to OkHttp's BrotliInterceptor, which negotiates compressed encoding and decodes the response;
 * otherwise the request proceeds unchanged.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.telvaren.v2.data.remote.OkHttpRouletteImpl
import com.instacart.roulette.FeatureToggle
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.brotli.BrotliInterceptor

class ConditionalBrotliInterceptor(private val okHttpRoulette: OkHttpRouletteImpl): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (okHttpRoulette.client.evaluate(FeatureToggle("application_experience_android_brotli_support"))) {
            return BrotliInterceptor.intercept(chain)
        }
        return chain.proceed(chain.request())
    }
}
