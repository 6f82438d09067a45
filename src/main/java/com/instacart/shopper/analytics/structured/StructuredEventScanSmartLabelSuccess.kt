/*
 * Records a smart-label barcode and its weight, which, unlike the weight-missing event, is never
 * null.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventScanSmartLabelSuccess(
    val batchId: Long,
    val orderItemId: Long?,
    val shopperOrderItemId: Long?,
    val barcode: String,
    val barcodeType: String?,
    val weight: Double
) : StructuredEvent
