/*
 * Pairs an item's batch and order-item ids with its shelf visualization URL; every field is
 * non-null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventShelfVisualizationTokenRefresh(
    val orderItemId: Long,
    val batchId: Long,
    val shopperOrderItemId: Long,
    val shelfVisualizationUrl: String
) : StructuredEvent
