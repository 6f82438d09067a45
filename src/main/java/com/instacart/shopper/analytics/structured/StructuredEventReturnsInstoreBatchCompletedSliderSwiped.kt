/*
 * StructuredEvent holding only a batch ID, so events differ by batch alone.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsInstoreBatchCompletedSliderSwiped(
    val batchId: Long,
) : StructuredEvent
