/*
 * Has the same fields as the success event, except that weight may be null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventScanSmartLabelWeightMissing(
    val batchId: Long,
    val orderItemId: Long?,
    val shopperOrderItemId: Long?,
    val barcode: String,
    val barcodeType: String?,
    val weight: Double?
) : StructuredEvent
