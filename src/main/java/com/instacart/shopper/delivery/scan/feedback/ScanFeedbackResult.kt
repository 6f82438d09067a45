/*
 * Outcomes of handling events, each carrying what updates the state or triggers an effect: a full
 * loaded state, alert removal, input validity, a loading flag, an error, or a Finish effect.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.shopper.mvi.MviResult

sealed class ScanFeedbackResult : MviResult() {
    class ScreenLoad(val state: ScanFeedbackState) : ScanFeedbackResult()
    class RemoveAlert() : ScanFeedbackResult()


    data class InputChanged(val validity: Validity) : ScanFeedbackResult()
    data class Loading(val isLoading: Boolean) : ScanFeedbackResult()
    data class Effect(val effect: ScanFeedbackEffect.Finish) : ScanFeedbackResult()
    data class Error(val throwable: Throwable) : ScanFeedbackResult()
}
