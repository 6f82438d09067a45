package com.instacart.shopper.analytics.structured

/**
 * This event marks the interaction with the change number of labels control
 * on the Print Labels screen from the Bag Staging Flow
 */
data class StructuredEventBagStagingPrintLabelsChangeNumberOfLabelsTapped(
    val batchId: Long,
    val orderDeliveryId: Long,
    val bagLabels: String
) : StructuredEvent
