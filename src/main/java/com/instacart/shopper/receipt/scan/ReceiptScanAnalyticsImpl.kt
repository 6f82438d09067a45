/*
 * Sends one analytics event per receipt barcode scan, recording the warehouse, the delivery, the
 * validity, the raw code and the barcode format.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class ReceiptScanAnalyticsImpl constructor(
    val analyticsApi: AnalyticsApi,
) {
    fun trackBarcodeScan(
        warehouseId: Long,
        orderDeliveryId: Long,
        isValid: Boolean,
        barcodeScanCode: String,
        barcodeFormat: String,
        invalidationReason: String?
    ) {
        // Mutable so that the optional reason can be added; when invalidationReason is null the
        // key is left out entirely rather than sent empty.
        val data = mutableMapOf(
            "warehouse_id" to warehouseId,
            "order_delivery_id" to orderDeliveryId,
            "is_valid" to isValid,
            "barcode_scan_code" to barcodeScanCode,
            "barcode_format" to barcodeFormat
        )
        if (invalidationReason != null) {
            data["invalidation_reason"] = invalidationReason
        }
        analyticsApi.track(AnalyticsEvent("receipt_barcode_scan_event", "scan_validation", data))
    }
}
