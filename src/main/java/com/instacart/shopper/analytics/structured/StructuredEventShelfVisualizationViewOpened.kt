/*
 * Has the same four non-null fields as the token-refresh event, in the same order.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventShelfVisualizationViewOpened(
    val orderItemId: Long,
    val batchId: Long,
    val shopperOrderItemId: Long,
    val shelfVisualizationUrl: String
) : StructuredEvent
