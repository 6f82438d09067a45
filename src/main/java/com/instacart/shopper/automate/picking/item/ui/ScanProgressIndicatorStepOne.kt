/*
 * Renders ScanProgressIndicator with one of two units scanned, the midway state.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.runtime.Composable

val scanProgressIndicatorStepOne: @Composable () -> Unit = {
    ScanProgressIndicator(
        spec = ScanProgressIndicatorSpec(total = 2, unitsScanned = 1)
    )
}
