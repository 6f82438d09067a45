/*
 * Logs a cannot-scan-code analytics event with the batch id and the warehouse ids from the given
 * meta, then emits one result carrying that meta.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnCannotScanCodeTrack<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(it: Any) = (it as OmegaStateBypassCheckout.MetaBypassCheckout).let { metaBypassCheckout ->
      vm.analytics.trackCantScanCodePressed(
      batchId = vm.batchId.value,
      warehouseId = metaBypassCheckout.warehouseId,
      warehouseLocationId = metaBypassCheckout.warehouseLocationId,
     )
    // Tracking has already run by the time this observable is returned, before anything subscribes
    // to it.
    Observable.just(BypassCheckoutResult.CannotScanCode(metaBypassCheckout))
  }
}
