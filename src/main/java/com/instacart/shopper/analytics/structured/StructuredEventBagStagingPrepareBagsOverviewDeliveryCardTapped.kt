package com.instacart.shopper.analytics.structured

/**
 * This event marks the delivery card tap, from the prepare bags overview screen
 * of the Bag Staging Flow
 */
data class StructuredEventBagStagingPrepareBagsOverviewDeliveryCardTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val bagPreparationCompleted: Boolean
) : StructuredEvent
