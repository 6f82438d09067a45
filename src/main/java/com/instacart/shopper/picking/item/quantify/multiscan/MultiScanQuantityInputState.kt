/*
 * Holds the screen state for entering a multi-scan quantity: a loading flag, the order and picked
 * items, scanned weight and quantity, four suggestion slots, and whether the weight input shows.
 * The defaults describe a loading state with no data and empty suggestions, which is shared as
 * EMPTY.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

data class MultiScanQuantityInputState(
    val isLoading: Boolean = true,
    val orderItem: ISOrderItem? = null,
    val pickedItem: ISItem? = null,
    val scannedWeight: Double? = null,
    val scannedQuantity: Int? = null,
    val quantitySuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val weightSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val nonBlockingSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val blockingSuggestion: QuantifySuggestion = QuantifySuggestion.Empty,
    val showWeightInputSection: Boolean = true,
) {
    companion object {
        val EMPTY = MultiScanQuantityInputState()
    }

    /**
     * Falls back to the LB unit value when there is no picked item or the item has no cost unit,
     * so callers always get a non-null string.
     */
    val costUnit: String
        get() = pickedItem?.costUnit?.value ?: CostUnit.LB.value
}
