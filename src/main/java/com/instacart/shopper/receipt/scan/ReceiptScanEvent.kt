/*
 * Events the receipt scan screen emits for loading, receipt id entry, forced marking, barcode
 * scans and batch reloads.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ScanResult

sealed class ReceiptScanEvent: MviEvent() {
    data class ScreenLoadEvent(val batchId: Long) : ReceiptScanEvent()
    data class ReceiptIdEnterEvent(val receiptId: String) : ReceiptScanEvent()
    class ForceMarkClickEvent : ReceiptScanEvent()
    data class BarcodeScanEvent(val scanResult: ScanResult) : ReceiptScanEvent()
    class ReloadBatchEvent : ReceiptScanEvent()
    /**
     * Field-free subclasses such as ForceMarkClickEvent and ReloadBatchEvent inherit this
     * class-only equality, so any two instances compare equal; the data subclasses generate their
     * own field-based equals.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.let { it::class.java }
    }

    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
