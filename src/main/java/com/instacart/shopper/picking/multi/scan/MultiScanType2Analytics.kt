/*
 * Analytics events for the multi-scan flow: the start, wrong or unknown barcodes, each successful
 * scan, and a completion summary.
 */
package com.instacart.shopper.picking.multi.scan

interface MultiScanType2Analytics {
    fun multiScanStarted(isReplacement: Boolean)
    fun recordWrongBarcodeScanned(barcode: String?)
    fun recordBarcodeNotFound()
    fun recordBarcodeScanned(barcode: String)
    /**
     * Weights and the ordered quantity may be null, while the picked quantity is a whole number.
     */
    fun finishedMultiScanFlow(
        status: ItemStatus,
        orderedWeight: Double?,
        pickedWeight: Double?,
        orderedQuantity: Double?,
        pickedQuantity: Int?,
        numPackages: Int,
        isSpecialRequest: Boolean,
        productId: Long,
        shopperOrderItemId: Long,
        batchId: Long,
        deliveryId: Long
    )
}
