package com.instacart.shopper.analytics.structured

/**
 * This event marks the appearance of the Warning Sheet
 * from the Count Bags and Items Screen in the Bag Staging Flow
 */
data class StructuredEventBagStagingCountBagsAndItemsWarningSheetAppear(
    val batchId: Long,
    val orderDeliveryId: Long
) : StructuredEvent
