package com.instacart.shopper.workers

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

/**
 * Implementations must return these exact RxJava operator types, not just Completable or
 * Observable.
 */
interface MainWorkerConnectivityApi {
  fun startTracking(): CompletableSubscribeOn
  fun stopTracking(): CompletableSubscribeOn
  fun events(): ObservableDistinctUntilChanged<*, *>
}
