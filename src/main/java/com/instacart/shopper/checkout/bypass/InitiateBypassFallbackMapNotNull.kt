/*
 * Reduces a view state to its bypass checkout meta: it emits the meta once when both data and meta
 * are present, and otherwise completes without emitting, so later steps are skipped.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class InitiateBypassFallbackMapNotNull<T, R> : Function<Any, Observable<*>> {
  override fun apply(it: Any) = (it as BypassCheckoutState).data?.metaBypassCheckout?.let {
    Observable.just(it)
  } ?: ObservableEmpty.INSTANCE
}
