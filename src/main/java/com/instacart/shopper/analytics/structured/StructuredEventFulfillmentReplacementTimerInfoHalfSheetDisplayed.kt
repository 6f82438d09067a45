/*
 * Immutable event value carrying one batch ID; generated equality and hashing compare only that
 * ID.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventFulfillmentReplacementTimerInfoHalfSheetDisplayed(
    val batchId: Long
) : StructuredEvent
