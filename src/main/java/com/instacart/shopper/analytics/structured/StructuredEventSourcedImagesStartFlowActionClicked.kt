/*
 * Unlike the photo events, the third field is orderItemId, not customerOrderItemId; all four are
 * non-null Longs.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventSourcedImagesStartFlowActionClicked(
    val batchId: Long,
    val orderDeliveryId: Long,
    val orderItemId: Long,
    val shopperOrderItemId: Long,
) : StructuredEvent
