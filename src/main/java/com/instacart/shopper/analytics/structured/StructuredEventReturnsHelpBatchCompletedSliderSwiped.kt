/*
 * StructuredEvent whose only field is the batch ID, compared by value.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventReturnsHelpBatchCompletedSliderSwiped(
    val batchId: Long,
) : StructuredEvent
