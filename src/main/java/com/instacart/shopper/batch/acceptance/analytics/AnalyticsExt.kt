/*
 * Turns errors and locations into analytics data, and sends action events with their EventProperty
 * keys unwrapped to plain strings.
 */
package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.location.Location
import com.instacart.shopper.rpc.RpcException
import retrofit2.HttpException

/**
 * An HttpException becomes its status code and message, an RpcException becomes httpCode and code,
 * and anything else becomes its message or an empty string.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Throwable.toTrackingErrorData(): String = when (this) {
    is HttpException -> "${this.code()} : ${this.message()}"
    is RpcException -> "${this.httpCode} : ${this.code}"
    else -> this.message ?: ""
}

/**
 * Yields three entries, with the location's timeMillis sent as location_measured_at.
 */
internal fun Location.toTrackingProperties(): Map<EventProperty, Any?> = mapOf(
    EventProperty("latitude") to latitude,
    EventProperty("longitude") to longitude,
    EventProperty("location_measured_at") to timeMillis,
)

internal fun AnalyticsApi.trackAction(
    name: String,
    event: String,
    properties: Map<EventProperty, Any?>
) {
    track(AnalyticsEvent(
        action = name,
        event = event,
        properties = properties.mapKeys { it.key.name }
    ))
}
