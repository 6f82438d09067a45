/*
 * Sends a top-bar action to the analytics service, adding an elapsed-time value and the last known
 * location to each event. One TimeIntervalHolder lives as long as this object, so every event
 * reads its time from the same interval.
 */
package com.instacart.shopper.lfw.map.top.bar

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch.acceptance.analytics.EventProperty
import com.instacart.shopper.batch.acceptance.analytics.toTrackingProperties
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.progress.tracker.ProgressTrackerAnalyticsImpl

class MapTopBarAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
    private val locationClient: LocationClient,
    override val progressTrackerAnalytics: ProgressTrackerAnalyticsImpl,
) : MapTopBarAnalytics {

    private val timeInterval = TimeIntervalHolder()

    override fun trackAction(
        name: String,
        type: String,
        extra: Map<EventProperty, Any>
    ) {
        val timeProperties = mapOf(
            EventProperty("delta_from_screen_start_seconds") to timeInterval().toDouble())
        val locationProperties = locationClient.getLastLocation()?.toTrackingProperties() ?: mapOf()
        val extraProperties = extra
        // Later maps win on duplicate keys, so caller extras override the time and location
        // values; with no last location that part is empty.
        val properties = timeProperties + locationProperties + extraProperties

        // Keys are flattened to their names; if two properties share a name, the later entry in
        // the merged map is kept.
        val event = AnalyticsEvent(
            event = type,
            action = name,
            properties = properties.mapKeys { it.key.name },
        )
        analyticsApi.track(event)
    }
}
