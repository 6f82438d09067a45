/*
 * Runs the manual fallback out of bypass checkout for the given bypass checkout meta. It logs a
 * manual-fallback analytics event with a fixed fallback type and the meta's warehouse ids, then
 * moves omega to the checkout-bypass failure state and emits one result that turns loading off.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class InitiateBypassFallbackManualFallback<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(it: Any): Observable<*> = (it as OmegaStateBypassCheckout.MetaBypassCheckout).let { metaBypassCheckout ->
    vm.analytics.trackBypassCheckoutManualFallbackTriggered(
      batchId = vm.batchId.value,
      fallbackType = "MARQETA_FALLBACK",
      warehouseId = metaBypassCheckout.warehouseId,
      warehouseLocationId = metaBypassCheckout.warehouseLocationId
    )
    // andThen emits the loading result only after the move completes; if the move fails, no result
    // is emitted.
    vm.omega.move(OmegaState.MoveType.CHECKOUT_BYPASS_FAILURE)
      .andThen(Observable.just(BypassCheckoutResult.SetLoading(false)))
  }
}
