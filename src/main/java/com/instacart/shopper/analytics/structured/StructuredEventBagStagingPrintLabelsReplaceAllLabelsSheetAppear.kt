/*
 * Immutable StructuredEvent value holding only a batch id and an order delivery id.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventBagStagingPrintLabelsReplaceAllLabelsSheetAppear(
    val batchId: Long,
    val orderDeliveryId: Long,
) : StructuredEvent
