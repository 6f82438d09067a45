/*
 * User and screen inputs for the digital scale quantity screen, as subtypes of one sealed class so
 * handlers can match them exhaustively.
 */
package com.instacart.shopper.picking.digital.scale.quantity

import com.instacart.shopper.mvi.MviEvent

sealed class DigitalScaleQuantityEvent : MviEvent() {
    data class ChangeQuantityInputValue(val inputValue: String) : DigitalScaleQuantityEvent()

    class ScreenLoad : DigitalScaleQuantityEvent()

    class DismissError : DigitalScaleQuantityEvent()

    data class WeighItemClicked(val quantityPicked: String) : DigitalScaleQuantityEvent()
}
