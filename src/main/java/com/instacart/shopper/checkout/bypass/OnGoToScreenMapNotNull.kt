/*
 * Reduces a view state to its bypass checkout meta: it emits the meta once when data and meta are
 * both present, and otherwise completes empty, so the screen decision is skipped.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class OnGoToScreenMapNotNull<T, R> : Function<Any, Observable<*>> {
  override fun apply(it: Any): Observable<*> = (it as BypassCheckoutState).data?.metaBypassCheckout?.let {
    Observable.just(it)
  } ?: ObservableEmpty.INSTANCE
}
