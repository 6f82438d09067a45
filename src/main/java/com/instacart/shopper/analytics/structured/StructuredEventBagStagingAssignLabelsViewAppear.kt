package com.instacart.shopper.analytics.structured

/**
 * This event marks the viewing of the Assign Labels screen of the
 * Bag Staging Flow
 */
data class StructuredEventBagStagingAssignLabelsViewAppear(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
