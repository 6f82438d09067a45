/*
 * Turns one checkout status response into a checkout process result, logging analytics on the way
 * with the batch id and the warehouse ids from the meta it was built with.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.checkout.CheckoutProcessResponse
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.functions.Function

class OnBypassPollCheckoutProcess<T, R>(
  private val vm: BypassCheckoutVM,
  private val meta: OmegaStateBypassCheckout.MetaBypassCheckout
) : Function<Any, Any> {
  override fun apply(t: Any) = (t as CheckoutProcessResponse).let { response ->
    val isRejected = response.delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.REJECTED

    // A null checkout process matches neither status, so nothing is logged for it.
    if (isRejected || response.delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.CANCELED) {
      vm.analytics.trackBypassCheckoutRejectedOrCancelled(
        batchId = vm.batchId.value,
        warehouseId = meta.warehouseId,
        warehouseLocationId = meta.warehouseLocationId,
        status = response.delivery.checkoutProcess?.checkoutStatus
      )
    }
    // The view model decides whether an action-required event is logged, from the response and the
    // meta's hub-enhancements flag.
    if (vm.shouldHandleActionRequired(response, isEnabled = meta.hasBypassHubEnhancements)) {
      vm.analytics.trackBypassCheckoutActionRequired(
        batchId = vm.batchId.value,
        warehouseId = meta.warehouseId,
        warehouseLocationId = meta.warehouseLocationId,
        actionRequired = response.delivery.checkoutProcess?.actionRequired
      )
    }

    // Comparing with == true turns false into false and, if the flag is null, turns null into
    // false as well.
    BypassCheckoutResult.CheckoutProcess(
      response,
      hasBypassHubEnhancements = meta.hasBypassHubEnhancements == true
    )
  }
}
