/*
 * Sets the Cookie header on every request to the shopper auth token read from TokenStore at call
 * time, plus auth_type=shopper, then forwards the request.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.shopper.auth.TokenStore
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class CableCarInterceptor @Inject constructor(
    private val tokenStore: TokenStore
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val originalRequest = request()
            // header() replaces any Cookie header already on the request rather than appending to
            // it.
            val requestBuilder = originalRequest.newBuilder()
                .header("Cookie", "auth_token=${tokenStore.token}; auth_type=shopper")
                .build()
            proceed(requestBuilder)
        }
    }
}
