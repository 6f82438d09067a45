/*
 * Adds the Ahoy visitor and visit tokens as headers to every outgoing request, except requests to
 * the Ahoy tracking paths, then passes the request on.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import com.instacart.shopper.api.analytics.Ahoy
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AhoyInterceptor @Inject constructor(val ahoy: Ahoy) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = chain.run {
        var intercepted = request()
        // avoid setting visit/visitor tokens on ahoy requests
        if (!AHOY_PATHS.contains(intercepted.url.pathSegments.joinToString("/"))) {
            val newRequest = intercepted.newBuilder()
            // header() replaces any existing value, so a token set earlier in the chain is
            // overwritten; the tokens are read on each request.
            newRequest.header("Ahoy-Visitor", ahoy.visitorToken)
            newRequest.header("Ahoy-Visit", ahoy.visitToken)
            intercepted = newRequest.build()
        }
        proceed(intercepted)
    }

    companion object {
        /**
         * Compared against the path segments joined by "/" with no leading slash, so a request to
         * /ahoy/visits yields "ahoy/visits" and matches. A trailing slash adds an empty segment,
         * giving "ahoy/visits/", which does not match.
         */
        val AHOY_PATHS = arrayOf("ahoy/visits", "api/custom_ahoy")
    }
}
