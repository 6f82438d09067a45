package com.instacart.shopper.analytics.structured

/**
 * This event marks the interaction with the change number of labels control
 * on the Assign Labels screen of the Bag Staging flow
 */
data class StructuredEventBagStagingAssignLabelsChangeNumberOfLabelsTapped(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
