/*
 * When an instruction's countdown ends, takes the current view state once and maps it to an
 * updated screen result through the countdown update step.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnCountdownFinished<T, R>(
  private val vm: BypassCheckoutVM
) : Function<Any, Observable<*>> {
  override fun apply(t: Any) = (t as BypassCheckoutEvent.CountdownFinished).let {
    vm.viewState.take(1).map(OnCountdownFinishedUpdate<Any, Any>(it, vm))
  }
}
