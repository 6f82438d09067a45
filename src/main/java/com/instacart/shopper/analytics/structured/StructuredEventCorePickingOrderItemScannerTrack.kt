/*
 * Records one order-item scanner action as an immutable PickingEvent value.
 */
package com.instacart.shopper.analytics.structured

/**
 * Action and intent are enums, but the barcode and its encoding stay plain strings.
 */
data class StructuredEventCorePickingOrderItemScannerTrack(
    val batchId:Long,
    val orderDeliveryId:Long,
    val shopperOrderItemId:Long,
    val orderItemId:Long,
    val pickingFlowName:String,
    val pickingScannerAction:StructuredPickingScannerAction, // enum
    val scannedBarcodeString:String,
    val barcodeEncodingString:String,
    val pickingScannerIntent:StructuredPickingScannerIntent // enum
): PickingEvent
