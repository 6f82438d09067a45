package com.instacart.shopper.analytics.structured

/**
 * This event marks the viewing of the Prepare Bags Overview screen of the
 * Bag Staging Flow
 */
data class StructuredEventBagStagingFlowPrepareBagsOverviewViewAppear(
    val batchId: Long,
    val orderDeliveryIds: List<Long>
) : StructuredEvent
