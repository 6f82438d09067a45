package com.instacart.shopper.picking.multi.scan

interface MultiScanType2Analytics {
    fun multiScanStarted(isReplacement: Boolean)
    fun recordWrongBarcodeScanned(barcode: String?)
    fun recordBarcodeNotFound()
    fun recordBarcodeScanned(barcode: String)
    /**
     * elapsed is passed in on its own and is not derived from the three timestamps here.
     */
    fun finishedMultiScanFlow(
        itemStatus: ItemStatus,
        quantity: Double?,
        weight: Double?,
        prefillWeight: Double?,
        scanCount: Int?,
        via: Int,
        isReplacement: Boolean,
        startedAt: Long,
        scannedAt: Long,
        finishedAt: Long,
        elapsed: Long
    )
}
