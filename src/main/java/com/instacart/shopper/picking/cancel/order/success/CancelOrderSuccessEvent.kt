/*
 * Inputs accepted by the success screen's view model; the activity sends ScreenLoad once after
 * setting its content.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.mvi.MviEvent

sealed class CancelOrderSuccessEvent : MviEvent() {
    data object ScreenLoad : CancelOrderSuccessEvent()
    data object GotItClick : CancelOrderSuccessEvent()
    data object DismissError : CancelOrderSuccessEvent()
}
