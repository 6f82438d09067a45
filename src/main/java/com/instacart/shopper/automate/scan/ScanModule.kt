/*
 * Holds one scan setup: the barcode type, the fallback move, a string resource for the fallback
 * action, and the barcode source.
 */
package com.instacart.shopper.automate.scan

import androidx.annotation.StringRes
import com.instacart.shopper.data.scan.BarcodeType
import com.instacart.shopper.omega.OmegaState

class ScanModule(
    val barcodeType: BarcodeType,
    val fallbackEvent: OmegaState.MoveType,
    @StringRes val fallbackAction: Int,
    val barcodeSource: String
)
