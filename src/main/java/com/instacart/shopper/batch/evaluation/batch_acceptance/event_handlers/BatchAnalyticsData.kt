/*
 * Holds the identifiers and flags that one batch acceptance analytics event is reported with.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.shopper.batch.acceptance.analytics.EventName

data class BatchAnalyticsData(
    val eventName: EventName,
    val batchUuid: String,
    val batchId: Long,
    val zoneId: Long,
    val shopperId: Long?,
    val isAutoEvaluate: Boolean,
    val expiryTime: String?,
) {
    /**
     * The short form sets isAutoEvaluate to false and expiryTime to null, for events that have no
     * expiry.
     */
    constructor(
        eventName: EventName,
        batchUuid: String,
        batchId: Long,
        zoneId: Long,
        shopperId: Long?
    ) : this(eventName, batchUuid, batchId, zoneId, shopperId, false, null)
}
