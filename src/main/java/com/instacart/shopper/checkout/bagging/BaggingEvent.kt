/*
 * Inputs to the bagging flow. Increment, decrement and show-items each carry the delivery id they
 * act on; the other events carry no payload.
 */
package com.instacart.shopper.checkout.bagging

import com.instacart.shopper.mvi.MviEvent

sealed class BaggingEvent : MviEvent() {
    class ScreenLoad : BaggingEvent()
    data class BaggingCountIncrement(val deliveryId: Long): BaggingEvent()
    data class BaggingCountDecrement(val deliveryId: Long): BaggingEvent()
    data class ShowItems(val deliveryId: Long): BaggingEvent()
    class MoveForward : BaggingEvent()
    class HelpCenterSelected : BaggingEvent()
}
