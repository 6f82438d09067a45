/*
 * Models a scan outcome as either a detected barcode with an optional weight or an error.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.core.errors.ErrorData
import com.instacart.shopper.core.errors.PresentableError

sealed interface ScanResult {

    data class BarcodeDetected(
        val barcode: ISBarcode,
        val weight: Double?
    ) : ScanResult

    /**
     * Also an Exception and a PresentableError, so it can be thrown and still supply string
     * resource IDs for its title and message.
     */
    data class Error(
        val titleResId: Int = R.string.is_barcodeScan_errorTitle,
        val messageResId: Int = R.string.is_barcodeScan_errorMessage
    ) : ScanResult, PresentableError, Exception("License scan failed") {
        override fun title(): ErrorData = ErrorData(null, titleResId, emptyList())

        override fun message(): ErrorData = ErrorData(null, messageResId, emptyList())
    }
}
