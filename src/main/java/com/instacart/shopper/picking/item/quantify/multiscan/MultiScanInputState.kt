/*
 * Immutable input state for multi-scan quantifying, built from defaults and copied as the item and
 * suggestions arrive.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

data class MultiScanInputState(
    val showProgress: Boolean = true,
    val orderItem: ISOrderItem? = null,
    val pickedItem: ISItem? = null,
    val validatePackage: Boolean = true,
    val priceError: QuantifySuggestion = QuantifySuggestion.Empty,
    val weightError: QuantifySuggestion = QuantifySuggestion.Empty

) {
    /**
     * Returns the LB value when pickedItem or its costUnit is null, so callers always get a unit
     * value.
     */
    fun getCostUnit() = pickedItem?.costUnit?.value ?: CostUnit.LB.value

    companion object {
        /**
         * Uses all defaults, so showProgress is true.
         */
        val EMPTY = MultiScanInputState()
    }
}
