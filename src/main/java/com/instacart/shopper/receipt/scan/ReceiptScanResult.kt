/*
 * Outcomes produced while handling receipt scan events, with failures grouped under a nested
 * sealed Error type.
 */
package com.instacart.shopper.receipt.scan

import com.instacart.shopper.core.errors.PresentableError
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.scan.ISBarcode

sealed class ReceiptScanResult: MviResult() {
    data class ScreenLoadResult(val data: ReceiptScanData): ReceiptScanResult()
    class ForceMarkClickResult: ReceiptScanResult()
    class ReloadBatchResult: ReceiptScanResult()
    /**
     * valid records whether the scanned barcode passed validation, alongside the parsed barcode.
     */
    data class BarcodeScanResult(val barcode: ISBarcode, val valid: Boolean): ReceiptScanResult()
    /**
     * Nesting lets callers handle both failure kinds in one branch: ScreenLoad carries a dialog
     * description, and Presentable carries a ready-made error.
     */
    sealed class Error: ReceiptScanResult() {
        data class ScreenLoad(val state: ReceiptScanErrorState): Error()
        data class Presentable(val presentable: PresentableError): Error()
    }
}
