/*
 * Holds an immutable snapshot of the loading flag, the optional customer, step and item, and
 * scanned pairs of barcode and count.
 */
package com.instacart.shopper.automate.picking.item.scale

import com.instacart.shopper.omega.state.meta.picking.Customer
import com.instacart.shopper.omega.state.meta.picking.PickingItem
import com.instacart.shopper.omega.state.meta.picking.PickingStep
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

/**
 * Because scanned is a List, one barcode may appear in several pairs; unitsPicked adds every
 * count, so [(a, 2), (b, 3)] gives 5 and an empty list gives 0.
 */
data class PickItemScaleState(
    // A fresh state starts out loading.
    val loading: Boolean = true,
    val customer: Customer? = null,
    val step: PickingStep? = null,
    val item: PickingItem? = null,
    val scanned: List<Pair<ScannedBarcode, Int>> = emptyList(),
) {
  // Total units across all scanned barcodes.
  fun unitsPicked(): Int = scanned.sumOf { it.second }
}
