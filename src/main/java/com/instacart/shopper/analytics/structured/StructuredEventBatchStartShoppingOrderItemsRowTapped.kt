package com.instacart.shopper.analytics.structured

/**
 * Event fired when the shopper taps on an order item row in the "Start Shopping" screen for a batch order.
 */
data class StructuredEventBatchStartShoppingOrderItemsRowTapped(
    /**
     * Identifier of the batch
     */
    val batchId: Long,
    /**
     * Identifier of the order delivery
     */
    val orderDeliveryId: Long,
) : StructuredEvent
