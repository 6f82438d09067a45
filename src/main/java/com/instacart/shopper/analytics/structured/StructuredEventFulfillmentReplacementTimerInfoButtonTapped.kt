/*
 * Carries only a batch id, the same shape as the timer display event.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventFulfillmentReplacementTimerInfoButtonTapped(
    val batchId:Long
): StructuredEvent
