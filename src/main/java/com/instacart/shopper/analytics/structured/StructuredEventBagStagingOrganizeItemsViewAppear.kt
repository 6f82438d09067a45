package com.instacart.shopper.analytics.structured

/**
 * This event marks the viewing of the Organize Items Screen
 * from the Bag Staging Flow
 */
data class StructuredEventBagStagingOrganizeItemsViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
