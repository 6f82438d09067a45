/*
 * Acts as an OkHttp interceptor that changes outgoing requests according to developer flags, which
 * it reads on every call. With forceGatewayError set, requests to shopper API hosts get a canned
 * 503 JSON reply and never reach the network. Otherwise, with forceSkipResponseCache set, the
 * request is rebuilt to bypass the HTTP cache before the chain continues.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.internaltools.developer.DeveloperFlags
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DebugInterceptor(private val developerFlags: DeveloperFlags) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Simulate an unreachable gateway for shopper API hosts
        if (developerFlags.forceGatewayError) {
            request.url.host.apply {
                // Matching is by substring of the host, so any host containing either fragment is
                // caught, and other hosts fall through to the normal path.
                if (contains("api-web-shoppers") || contains("shopper-api")) {
                    // This response returns from intercept directly, so chain.proceed is never
                    // called and no later interceptor or network call runs.
                    return Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_2)
                        .message("Gateway Error")
                        .code(503)
                        .body(
                            ("{ \n" +
                                    "    \"meta\": {\n" +
                                    "        \"code\": 503,\n" +
                                    "        \"error_type\": \"Gateway unavailable\",\n" +
                                    "        \"error_message\": \"Gateway is unreachable\"\n" +
                                    "    }\n" +
                                    "}\n").toResponseBody("application/json".toMediaTypeOrNull())
                        )
                        .build()
                }
            }
        }

        // FORCE_NETWORK makes OkHttp ignore cached responses for this request.
        if (developerFlags.forceSkipResponseCache) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
        }

        return chain.proceed(request)
    }
}
