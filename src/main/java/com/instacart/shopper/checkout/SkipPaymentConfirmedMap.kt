/*
 * On a confirmed payment skip, this waits for the first view state with data and maps it through
 * SkipPaymentConfirmedResult.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SkipPaymentConfirmedMap(private val vm: CheckoutVM) :
  Function<CheckoutEvent.SkipPaymentConfirmed, Observable<out CheckoutResult>> {
  override fun apply(t: CheckoutEvent.SkipPaymentConfirmed): Observable<out CheckoutResult> {
    // take(1) makes the tracking and the result happen once per event.
    return vm.viewState.flatMap { vs ->
      return@flatMap vs.data?.let { data -> Observable.just(data) } ?: Observable.empty()
    }
      .take(1)
      .map(SkipPaymentConfirmedResult(vm))
  }
}
