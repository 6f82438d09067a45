/*
 * Lists the inputs the cancelled-order view model accepts: screen load, return to the shop tab,
 * and alert dismissal.
 */
package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutCancelledOrderEvent : MviEvent() {

  class ScreenLoad() : CheckoutCancelledOrderEvent()

  class ReturnToShopTab() : CheckoutCancelledOrderEvent()

  class DismissAlert() : CheckoutCancelledOrderEvent()

}
