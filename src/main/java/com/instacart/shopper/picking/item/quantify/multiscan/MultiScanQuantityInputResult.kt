/*
 * Results of the multi-scan quantity input flow. Load carries the order item, the picked item and
 * whether the weight input section is shown. The other two carry validation suggestions or an
 * effect.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion

sealed class MultiScanQuantityInputResult : MviResult() {

    data class Load(
        val orderItem: ISOrderItem?,
        val pickedItem: ISItem?,
        val showWeightInputSection: Boolean
    ) : MultiScanQuantityInputResult()

    /**
     * Every suggestion defaults to NoSuggestion, so a result names only the slots that apply.
     * Blocking and non-blocking suggestions are kept in separate fields.
     */
    data class ValidationSuggestionResult(
        val quantitySuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val weightSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val blockingSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion,
        val nonBlockingSuggestion: QuantifySuggestion = QuantifySuggestion.NoSuggestion
    ) : MultiScanQuantityInputResult()

    /**
     * Lets an effect be returned anywhere a result is expected.
     */
    data class EffectResult(
        val effect: MultiScanQuantityInputEffect
    ) : MultiScanQuantityInputResult()
}
