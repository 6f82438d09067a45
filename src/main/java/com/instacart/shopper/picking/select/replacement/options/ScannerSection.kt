/*
 * Pairs the overlay spec with the barcode scan view spec for the scanner area.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.scan.BarcodeScanViewSpec

data class ScannerSection(
    val scannerOverlaySpec: ScannerOverlaySpec,
    val barcodeScanViewSpec: BarcodeScanViewSpec
)
