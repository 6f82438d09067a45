package com.instacart.shopper.analytics.structured

/**
 * This event marks the viewing of the Count Bags and Items Screen
 * from the Bag Staging Flow
 */
data class StructuredEventBagStagingCountBagsAndItemsViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
