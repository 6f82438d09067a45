/*
 * Result types in the MviResult hierarchy, one object for each QuantityFoundEvent input, with
 * matching names.
 */
package com.instacart.shopper.automate.picking.item.quantity

import com.instacart.shopper.mvi.MviResult

sealed class QuantityFoundResult: MviResult() {
    object QuantityIncrement: QuantityFoundResult()
    object QuantityDecrement: QuantityFoundResult()
    object Next: QuantityFoundResult()
}
