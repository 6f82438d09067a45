/*
 * Results for the manual entry flow: an error effect to pass on, or the submit button's enabled
 * flag.
 */
package com.instacart.shopper.automate.scan.manual

import com.instacart.shopper.mvi.MviResult

internal sealed class ManualBarcodeEntryResult : MviResult() {
    data class EffectResult(val effect: ManualBarcodeEntryEffect.Error) : ManualBarcodeEntryResult()
    data class InputChange(val submitEnabled: Boolean) : ManualBarcodeEntryResult()
}
