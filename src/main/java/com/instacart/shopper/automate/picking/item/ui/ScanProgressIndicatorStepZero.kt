/*
 * Renders ScanProgressIndicator with zero of two units scanned, before any scan.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable

val scanProgressIndicatorStepZero: @Composable () -> Unit = {
    ScanProgressIndicator(
        spec = ScanProgressIndicatorSpec(total = 2, unitsScanned = 0)
    )
}
