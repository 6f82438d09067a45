package com.instacart.shopper.analytics.structured

/**
 * Event fired from within the batch unfound flow.
 */
data class StructuredEventBatchPickingUnfoundFlowV1(
    /**
     * Identifier of the batch
     */
    val batchId: Long,
    /**
     * Identifier of the order delivery
     */
    val orderDeliveryId: Long,
    /**
     * Identifier of the order item
     */
    val orderItemId: Long,
    /**
     * Identifier of the shopper order item
     */
    val shopperOrderItemId: Long,
    /**
     * The action corresponding to the tap within the unfound item reasons flow.
     */
    val unfoundFlowAction: String,
    /**
     * The unfound items that have user input in the session thus far.
     * May be null if the value is not applicable.
     */
    val unfoundFlowItems: List<StructuredUnfoundFlowItem>?,
) : StructuredEvent
