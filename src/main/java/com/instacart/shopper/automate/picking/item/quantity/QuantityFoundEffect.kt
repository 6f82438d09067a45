/*
 * Effect that tells the activity the count is confirmed, carrying the barcode and found quantity
 * for its result.
 */
package com.instacart.shopper.automate.picking.item.quantity

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

sealed class QuantityFoundEffect: MviEffect() {
    data class Next(val barcode: ScannedBarcode, val found: Int): QuantityFoundEffect()
}
