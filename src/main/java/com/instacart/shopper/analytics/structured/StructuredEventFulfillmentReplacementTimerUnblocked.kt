/*
 * Event value holding a batch ID, a duration and a flag for waiting the full time; all three
 * fields drive equality.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventFulfillmentReplacementTimerUnblocked(
    val batchId: Long,
    val duration: Long,
    val waitedFullTime: Boolean
) : StructuredEvent
