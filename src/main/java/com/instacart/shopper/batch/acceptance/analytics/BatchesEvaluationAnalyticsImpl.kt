/*
 * Forwards prebuilt events to AnalyticsApi and exposes the last-location properties; unlike
 * BatchAcceptanceAnalyticsImpl, it adds no batch context itself.
 */
package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.location.LocationClient

class BatchesEvaluationAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
    internal val locationClient: LocationClient
) {

    /**
     * Starts empty and is not read within this class.
     */
    internal var eventName: String = ""

    fun track(event: AnalyticsEvent) = analyticsApi.track(event)

    /** The last known location's properties; empty when no location is known. */
    internal fun locationProperties(): Map<EventProperty, Any?> =
        locationClient.getLastLocation()?.toTrackingProperties() ?: emptyMap()

}
