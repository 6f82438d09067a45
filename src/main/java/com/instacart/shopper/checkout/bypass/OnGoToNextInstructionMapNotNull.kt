/*
 * Unwraps a view state's data: it emits the data once when present, and otherwise completes
 * without emitting, so the next-instruction step is skipped.
 */
package com.instacart.shopper.checkout.bypass

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

class OnGoToNextInstructionMapNotNull<T, R> : Function<Any, Observable<*>> {
  override fun apply(it: Any): Observable<*> = (it as BypassCheckoutState).data?.let { data ->
    Observable.just(data)
  }  ?: ObservableEmpty.INSTANCE
}
