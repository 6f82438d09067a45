/*
 * Reacts to the fallback-to-non-bypass event by waiting for the first view state that carries
 * bypass checkout meta, then running the manual fallback on that meta.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnBypassFallback<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(t: Any): Observable<*> = (t as BypassCheckoutEvent.FallBackToNonBypass).let {
    // take(1) limits each event to one fallback run, even if the view state keeps emitting.
    vm.viewState.flatMap(InitiateBypassFallbackMapNotNull<Any, Any>())
      .take(1)
      .flatMap(InitiateBypassFallbackManualFallback<Any, Any>(vm))
  }
}
