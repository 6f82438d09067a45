/*
 * OkHttp interceptor that passes each request through the shopper HTTP logging interceptor when
 * the experiment allows it, and otherwise sends it on unlogged.
 */
package com.instacart.shopper.roulette

import com.instacart.telvaren.v2.data.remote.interceptor.ShopperHttpLoggingInterceptor
import dagger.Lazy
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class RouletteLoggingInterceptor @Inject constructor(
    private val loggingInterceptor: ShopperHttpLoggingInterceptor,
    private val rouletteRoulette: Lazy<RouletteRoulette>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked per request, so a change in the flag applies without rebuilding the client.
        return if (rouletteRoulette.get().useLoggingInterceptor()) {
            loggingInterceptor.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
