/*
 * Lists the outcomes the cancelled-order view model can emit: a full state on load, an error
 * carrying its throwable, or an alert dismissal.
 */
package com.instacart.shopper.checkout.cancelled.order

import com.instacart.shopper.mvi.MviResult

sealed class CheckoutCancelledOrderResult : MviResult() {

  data class ScreenLoad(
    val state: CheckoutCancelledOrderState
  ) : CheckoutCancelledOrderResult()

  /**
   * The failure is carried as a value, so it travels as an ordinary result.
   */
  data class Error(
    val throwable: Throwable
  ) : CheckoutCancelledOrderResult()

  class DismissAlert() : CheckoutCancelledOrderResult()

}
