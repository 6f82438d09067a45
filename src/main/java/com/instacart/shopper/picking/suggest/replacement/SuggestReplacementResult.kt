/*
 * Results of the suggest-replacement MVI flow: a Load that carries the order item, message buttons
 * and customer display data, an Error that wraps a failure, or an EffectResult that carries a
 * one-off effect.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

internal sealed class SuggestReplacementResult : MviResult() {

    /**
     * The fields match SuggestReplacementState, except that Load has no isMultiBatch value.
     */
    data class Load(
        val orderItem: ISOrderItem?,
        val messageButtons: List<ButtonSpec>,
        val customerFirstName: TextSpec,
        val batchRank: Int?,
        val showItemOrderItem: Boolean,
        val showHelpCustomerPickReplacementSection: Boolean,
    ) : SuggestReplacementResult()

    data class Error(val throwable: Throwable) : SuggestReplacementResult()

    /**
     * Wraps a SuggestReplacementEffect so that it travels through the same result stream as loads
     * and errors.
     */
    data class EffectResult(val effect: SuggestReplacementEffect) : SuggestReplacementResult()
}
