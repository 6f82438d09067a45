/*
 * Sends batch-acceptance analytics events stamped with the current batch's context. Callers set
 * the internal current* fields before tracking. Each trackAction call reads those fields, measures
 * the time elapsed on currentTimeInterval, and adds the last known location when one exists. It
 * then lays the caller's properties over this base set before sending. trackBatchEvaluationEnd is
 * one fixed event that carries the end reason's key.
 */
package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.location.LocationClient
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

class BatchAcceptanceAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
    private val locationClient: LocationClient,
    private val clientMonitoring: ClientMonitoringApi
) {
    /**
     * The current* fields start as zero, empty or false, and are sent as they are until a caller
     * assigns them.
     */
    internal var currentBatchId: Long = 0L
    internal var currentBatchUuid: String = ""
    internal var currentBatchZoneId: Long = 0L
    internal var currentExpiryTime: String? = null
    internal var currentIsAutoEvaluate: Boolean = false
    internal var currentEventName: String = ""
    internal var currentTimeInterval: TimeInterval = TimeInterval()

    fun trackAction(
        event: String,
        properties: Map<EventProperty, Any?> = emptyMap()
    ) {
        val deltaTimeMill = currentTimeInterval.duration(MILLISECONDS)
        // Seconds come from truncating the milliseconds, so 1999 ms is reported as 1.0 second.
        val deltaTimeSeconds = SECONDS.convert(deltaTimeMill.toLong(), MILLISECONDS).toDouble()

        val finalProperties = buildMap<EventProperty, Any?> {
            put(EventProperty("batch_id"), currentBatchId)
            put(EventProperty("batch_uuid"), currentBatchUuid)
            put(EventProperty("zone_id"), currentBatchZoneId)
            put(EventProperty("delta_from_evaluation_start_seconds"), deltaTimeSeconds)
            put(EventProperty("delta_from_evaluation_start_milliseconds"), deltaTimeMill)
            put(EventProperty("is_auto_evaluate"), currentIsAutoEvaluate)
            // Location is read fresh on each call; when it is null, no latitude, longitude or
            // measured-at entries are sent.
            val lastLocation = locationClient.getLastLocation()
            if (lastLocation != null) {
                putAll(lastLocation.toTrackingProperties())
            }
            // When no expiry is set, expiry_time is left out entirely rather than sent as null.
            if (currentExpiryTime != null) {
                put(EventProperty("expiry_time"), currentExpiryTime)
            }
        }

        // The caller's map is on the right of the plus, so a caller key such as batch_id replaces
        // the base value.
        val propertiesMap = (finalProperties + properties).mapKeys { it.key.name }
        // currentEventName is passed through unchanged, so it is empty if it was never set.
        val analyticsEvent = AnalyticsEvent(currentEventName, event, propertiesMap)
        analyticsApi.track(analyticsEvent)
    }

    fun trackBatchEvaluationEnd(reason: BatchEvaluationEndReason) {
        trackAction(
            event = "batch_evaluation_ended", properties = mapOf(
                EventProperty("reason") to reason.key
            )
        )
    }

}
