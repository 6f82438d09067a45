package com.instacart.shopper.analytics.structured

/**
 * The event fired when a scan is completed and added to the core picking multi scan quantify list.
 */
data class StructuredEventCorePickingMultiScanQuantifyTrack(
    /**
     * Identifier of the batch
     */
    val batchId: Long,
    /**
     * Identifier of the order delivery
     */
    val orderDeliveryId: Long,
    /**
     * Identifier of the shopper order item
     */
    val shopperOrderItemId: Long,
    /**
     * Identifier of the order item
     */
    val orderItemId: Long,
    /**
     * Name of the picking flow.
     */
    val pickingFlowName: String,
    /**
     * Action performed after scanning or quantifying (weighing) an item in the multi scan quantify list.
     */
    val multiScanQuantifyAction: StructuredMultiScanQuantifyAction,
    /**
     * The weight value that is filled in.
     */
    val weightInput: Double,
    /**
     * The suggested weight value to use for auto weigh actions.
     */
    val autofilledWeight: Double,
    /**
     * The potential validation issue(s) for the scanned item.
     */
    val pickingValidationIssues: List<StructuredPickingValidationIssue>,
    /**
     * Whether the primary call to action (CTA) is enabled or not.
     */
    val isCtaEnabled: Boolean,
) : PickingEvent
