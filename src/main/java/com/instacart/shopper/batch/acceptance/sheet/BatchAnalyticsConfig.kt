/*
 * Groups an event name with batch, zone and optional shopper identifiers for an analytics event.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.shopper.batch.acceptance.analytics.EventName

data class BatchAnalyticsConfig(
    val eventName: EventName,
    val batchUuid: String,
    val batchId: Long,
    val zoneId: Long,
    val shopperId: Long?,
)
