/*
 * Result of one barcode scan. Success carries the total and scanned counts, the barcode and a
 * title. Error carries only string resource ids for its title and message.
 */
package com.instacart.shopper.automate.picking

import androidx.annotation.StringRes
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

sealed interface ScanResult {

    data class Success(
        val total: Int,
        val scanned: Int,
        val barcode: ScannedBarcode,
        val title: String,
    ) : ScanResult

    data class Error(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
    ) : ScanResult
}
