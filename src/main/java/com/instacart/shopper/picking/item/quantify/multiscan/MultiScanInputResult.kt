/*
 * Lists the results of multiscan input: a wrapped effect, price and weight validation suggestions,
 * or loaded item data. Only the data subclasses compare by their fields; the base compares by
 * class.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

sealed class MultiScanInputResult {
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.name.hashCode()

    data class EffectResult(val effect: MultiScanInputEffect)
        : MultiScanInputResult()

    /**
     * Both errors default to NoSuggestion, so a result built without arguments reports no
     * validation problem.
     */
    data class ValidationSuggestionResult(
        val priceError: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val weightError: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
    ) : MultiScanInputResult()

    data class Load(
        val orderItem: ISOrderItem?,
        val pickedItem: ISItem,
        val validatePackage: Boolean
    ) : MultiScanInputResult()
}
