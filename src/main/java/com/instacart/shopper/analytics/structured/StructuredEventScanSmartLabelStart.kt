/*
 * Marks the start of a smart-label scan; either item id may be null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventScanSmartLabelStart(
    val batchId: Long,
    val orderItemId: Long?,
    val shopperOrderItemId: Long?
) : StructuredEvent
