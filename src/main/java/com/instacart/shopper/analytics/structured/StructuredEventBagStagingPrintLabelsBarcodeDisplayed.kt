package com.instacart.shopper.analytics.structured

/**
 * This event marks the event of displaying a label barcode
 * on the Print Labels screen from the
 * Bag Staging Flow
 */
data class StructuredEventBagStagingPrintLabelsBarcodeDisplayed(
    val batchId: Long,
    val orderDeliveryId: Long,
    val bagLabelPrintCode: String
) : StructuredEvent
