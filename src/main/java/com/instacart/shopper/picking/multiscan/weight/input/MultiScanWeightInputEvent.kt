package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.shopper.mvi.MviEvent

/**
 * WeightValueChange carries the entered weight as parsed from the field.
 */
sealed class MultiScanWeightInputEvent : MviEvent() {
    data object ScreenLoad : MultiScanWeightInputEvent()
    data object ConfirmButtonClick : MultiScanWeightInputEvent()
    data object DismissError : MultiScanWeightInputEvent()
    data class WeightValueChange(val value: Double) : MultiScanWeightInputEvent()
}
