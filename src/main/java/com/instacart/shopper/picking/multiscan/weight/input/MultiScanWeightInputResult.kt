/*
 * Lists the results the weight input screen can produce: a wrapped navigation effect, loaded
 * content, an error whose throwable may be null, and a weight check that carries the validity and
 * footer-button state.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.mvi.MviResult

sealed class MultiScanWeightInputResult : MviResult() {
    data class Effect(val effect: MultiScanWeightInputEffect.ForwardFlowNavigationEvent) :
        MultiScanWeightInputResult()

    data class ScreenLoad(val content: MultiScanWeightInputContent) : MultiScanWeightInputResult()

    data class Error(val throwable: Throwable?) : MultiScanWeightInputResult()

    data class WeightValidation(
        val weightInput: Double,
        val textFieldValidity: Validity,
        val shouldEnableFooterButton: Boolean
    ) : MultiScanWeightInputResult()
}
