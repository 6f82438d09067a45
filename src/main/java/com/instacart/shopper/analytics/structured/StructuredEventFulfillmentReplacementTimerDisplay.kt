/*
 * A StructuredEvent value whose only data is the batch id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventFulfillmentReplacementTimerDisplay(
    val batchId:Long
): StructuredEvent
