/*
 * When the shopper reports that the code cannot be scanned, reads the bypass checkout meta from
 * omega once and passes it to the tracking step, which logs the press and emits the result.
 */
package com.instacart.shopper.checkout.bypass

import com.instacart.shopper.omega.state.OmegaStateBypassCheckout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnCannotScanCode<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(it: Any) = (it as BypassCheckoutEvent.CannotScanCode).let {
    vm.omega.meta(OmegaStateBypassCheckout.MetaBypassCheckout::class)
      .take(1)
      .flatMap(OnCannotScanCodeTrack<Any, Any>(vm))
  }
}
