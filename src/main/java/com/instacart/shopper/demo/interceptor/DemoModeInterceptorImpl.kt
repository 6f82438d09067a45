package com.instacart.shopper.demo.interceptor

import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.moshi.serialization.MoshiSerializer
import com.instacart.shopper.network.ISResultCompleted
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class DemoModeInterceptorImpl(
    private val demoModeApi: DemoModeApi,
    private val serializer: MoshiSerializer,
    configuration: ShoppingConfiguration,
) : Interceptor {
    /**
     * RPC path prefixes that are passed through in demo mode.
     */
    private val rpcEndpointDemoModeAllowList = listOf(
        "/rpc/instacart.fulfillment.public_apis.omega.screens",
        "/rpc/instacart.fulfillment.public_apis.picking.shopper_order_items.v1",
        "/rpc/instacart.fulfillment.public_apis.picking.replacement.v2",
    )

    /**
     * The static endpoints plus the incident outage file.
     */
    private val endpointAllowList = STATIC_ENDPOINT_ALLOW_LIST +
            "${configuration.cloudFrontIncidentOutageUri}ic.json"

    override fun intercept(chain: Interceptor.Chain): Response {
        // Outside demo mode, requests go through untouched and get no demo header.
        if (!demoModeApi.isDemoMode) return chain.proceed(chain.request())

        // Every demo request gets the demo order id header, whether it is passed through or not.
        val demoOrderId = demoModeApi.demoOrderId.toString()
        val request = chain.request().newBuilder()
            .addHeader("X-Demo-Order-Id", demoOrderId)
            .build()
        val url = request.url
        val urlStr = url.toString()

        // check if this url exists in the demo mode allow list
        if (endpointAllowList.any {
            // This keeps the template up to its first '{' or ','. For example,
            // "/order_deliveries/{delivery_id}/rx_order" gives "/order_deliveries/".
            val urlPrefixRegex = Regex("^[^{,]*")
            // For dynamic urls with path params e.g., /order_deliveries/{orderDeliveryId}/orders.json
            // We truncate the relevant prefix "/order_deliveries/" and search to see if it is contained
            // in the request url
            val requestUrlPrefix = urlPrefixRegex.find(it)?.value.orEmpty()
            // A blank prefix would match any URL, so it never counts as a match.
            requestUrlPrefix.isNotBlank() && urlStr.contains(requestUrlPrefix) && run {
                // Now to the right side of it, we will check if the rest of the url "suffix" matches
                val urlSuffixRegex = Regex("([^\\d|}]*)$")
                val fileSuffix = urlSuffixRegex.find(it.substringBefore(".json"))?.value.orEmpty()
                val requestSuffix =
                    urlSuffixRegex.find(urlStr.substringBefore("?").substringBefore(".json"))?.value.orEmpty()
                // A blank template suffix, such as one ending in '}', matches only a request whose
                // suffix is also blank, meaning one that ends in a digit.
                requestSuffix.endsWith(fileSuffix) && (fileSuffix.isNotBlank() || requestSuffix.isBlank())
            }
        }) {
            return chain.proceed(request)
        }

        // RPC entries match on the encoded path prefix only, whatever the host.
        if (rpcEndpointDemoModeAllowList.any { url.encodedPath.startsWith(it) }) {
            return chain.proceed(request)
        }
        // Every other demo request is answered here with a serialized ISResultCompleted and never
        // reaches the network.
        val response = serializer.toJson(ISResultCompleted())

        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body(response.toResponseBody("application/json".toMediaTypeOrNull()))
            .code(200)
            .message("okhttp does not like null messages")
            .build()
    }

    companion object {
        /**
         * Static endpoints that are passed through in demo mode; "{...}" marks a path parameter.
         */
        val STATIC_ENDPOINT_ALLOW_LIST = arrayOf(
            "/items/autocomplete.json",
            "/items/search.json",
            "/shopper/v2/searches/code.json",
            "/maps/api/directions/json",
            "/chat_templates",
            "/order_deliveries/{delivery_id}/rx_order",
        )
    }
}
