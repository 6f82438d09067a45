package com.instacart.shopper.analytics.structured

/**
 * This event marks the interaction with the next
 * button on the Assign Labels screen of the Bag Staging flow
 */
data class StructuredEventBagStagingAssignLabelsNextTapped(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
