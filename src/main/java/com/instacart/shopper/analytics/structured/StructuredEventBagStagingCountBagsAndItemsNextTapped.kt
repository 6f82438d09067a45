package com.instacart.shopper.analytics.structured

/**
 * This event marks the interaction with the next button
 * on the Count Bags and Items Screen from the Bag Staging Flow
 */
data class StructuredEventBagStagingCountBagsAndItemsNextTapped(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
