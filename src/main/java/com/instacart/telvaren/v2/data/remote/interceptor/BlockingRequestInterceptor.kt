/*
 * Times requests to a fixed list of endpoints and reports each call's latency as an analytics
 * event, but only while a feature toggle is on. The toggle is evaluated at most once every three
 * minutes, and the result is kept in two fields shared across calls. Numeric path segments are
 * rewritten to "/{id}" before matching, so the template list can match requests for any ID.
 * Requests that are not matched, and all requests while the flag is off, pass through untouched.
 */
package com.instacart.telvaren.v2.data.remote.interceptor

import android.os.SystemClock
import com.instacart.telvaren.v2.PlatformRouletteImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Response

class BlockingRequestInterceptor @Inject constructor(
    private val analyticsApi: AnalyticsApi,
    private val platformRoulette: PlatformRouletteImpl,
    private val trueTime: ISTrueTimeImpl,
) : Interceptor {
    /**
     * Starts at zero, so the first request always evaluates the flag.
     */
    private var flagUpdatedTimestamp: Long = 0L
    /**
     * The last evaluated toggle value; it stays false until the first evaluation.
     */
    private var cachedFlagValue = false
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Add a 3-minute cache on resolving flag values
        val currentTimestamp: Long = trueTime.safeNow().time
        // abs() also forces a refresh when the clock moves backward by more than three minutes.
        val timeDelta = abs(currentTimestamp - flagUpdatedTimestamp)
        // Despite its name, this is the three-minute refresh threshold in milliseconds, 180000.
        val minutesDelta = TimeUnit.MINUTES.toMillis(3L)
        if (timeDelta > minutesDelta) {
            flagUpdatedTimestamp = currentTimestamp
            cachedFlagValue =
                platformRoulette.client.evaluate(FeatureToggle("platform_android_enable_blocking_request_recorder"))
        }
        if (!cachedFlagValue) {
            return chain.proceed(chain.request())
        }
        val request = chain.request()
        val endpoint = request.url.encodedPath
        // Every slash followed by a run of digits becomes "/{id}". For example,
        // "/order_deliveries/77/calls.json" becomes "/order_deliveries/{id}/calls.json", and
        // "/batches/12345.json" becomes "/batches/{id}.json".
        val sanitizedEndpoint = endpoint.replace(Regex("/[0-9]+"), "/{id}")

        val blockingEndpointMatch =
            BLOCKING_ENDPOINTS.firstOrNull { it.method == request.method && it.path == sanitizedEndpoint }
        if (blockingEndpointMatch == null) {
            return chain.proceed(request)
        } else {
            // elapsedRealtimeNanos is monotonic, so the measured latency is unaffected by
            // wall-clock changes. It covers everything later in the chain, including the network
            // round trip.
            val startTimeNs = SystemClock.elapsedRealtimeNanos()
            val response = chain.proceed(request)
            val endTimeNs = SystemClock.elapsedRealtimeNanos()
            // For example, a gap of 250000000 ns becomes 250 ms; toMillis truncates any
            // sub-millisecond remainder.
            val latencyInMilliseconds = TimeUnit.NANOSECONDS.toMillis(endTimeNs - startTimeNs)
            // The event records the readable endpoint label rather than the raw path, and only the
            // sorted query parameter names, not their values. The server colour header defaults to
            // "unknown" when it is absent.
            analyticsApi.track(
                AnalyticsEvent(
                    event = "blocking_foreground_api_response_received",
                    properties = mapOf(
                        "endpoint" to blockingEndpointMatch.endpoint,
                        "query_param_keys" to request.url.queryParameterNames.sorted(),
                        "http_method" to blockingEndpointMatch.method,
                        "latency_in_milliseconds" to latencyInMilliseconds,
                        "server_color" to (response.header("X-Server-Color") ?: "unknown")
                    )
                )
            )
            return response
        }
    }

    /**
     * endpoint is the label sent in analytics; path is compared against the sanitized request
     * path, and method against the request method.
     */
    data class BlockingEndpoint(
        val endpoint: String,
        val path: String,
        val method: String
    )

    companion object {
        /**
         * Each path must begin with "/" and use "{id}" where the real URL has a numeric segment,
         * because encodedPath starts with a slash and is sanitized before comparison.
         */
        val BLOCKING_ENDPOINTS = listOf(
            BlockingEndpoint(
                endpoint = "dispatch/machines/[machineID].json",
                path = "/dispatch/machines/{id}.json",
                method = "PUT"
            ),
            BlockingEndpoint(
                endpoint = "batches/[batchID]",
                path = "/batches/{id}.json",
                method = "GET"
            ),
            BlockingEndpoint(
                endpoint = "driver/batches",
                path = "/driver/batches.json",
                method = "GET"
            ),
            BlockingEndpoint(
                endpoint = "rpc/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/BatchGetShopperOrderItems",
                path = "/rpc/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemsService/BatchGetShopperOrderItems",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "rpc/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusService/GetShoppingListStatus",
                path = "/rpc/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusService/GetShoppingListStatus",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "rpc/instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesService/GetActiveBatches",
                path = "/rpc/instacart.fulfillment.public_apis.work_details.active_batches.v1.ActiveBatchesService/GetActiveBatches",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "rpc/instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsService/GetOrderItemReplacements",
                path = "/rpc/instacart.fulfillment.public_apis.picking.replacement.v2.ReplacementsService/GetOrderItemReplacements",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "/shopper_order_items",
                path = "/shopper_order_items.json",
                method = "GET"
            ),
            BlockingEndpoint(
                endpoint = "order_deliveries/[deliveryID]/state_transitions",
                path = "/order_deliveries/{id}/state_transitions.json",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "order_deliveries/[deliveryID]/shoppers",
                path = "/order_deliveries/{id}/shoppers.json",
                method = "GET"
            ),
            BlockingEndpoint(
                endpoint = "order_deliveries/[deliveryID]/calls",
                path = "/order_deliveries/{id}/calls.json",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "batches/[batchID]/state_transitions",
                path = "/batches/{id}/state_transitions.json",
                method = "POST"
            ),
            BlockingEndpoint(
                endpoint = "rpc/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryListService/GetDeliveryList",
                path = "/rpc/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.DeliveryListService/GetDeliveryList",
                method = "POST"
            )
        )
    }
}
