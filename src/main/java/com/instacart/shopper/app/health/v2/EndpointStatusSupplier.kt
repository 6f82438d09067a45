/*
 * Builds one status stream for each EndpointCheck entry and merges them, so subscribers get the
 * full list of statuses each time any endpoint reports.
 */
package com.instacart.shopper.app.health.v2

import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status
import com.instacart.shopper.app.health.v2.NetworkCheckApi.Status.Checking
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl.EndpointCheck
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class EndpointStatusSupplier(private val impl: NetworkCheckApiImpl) : Supplier<Observable<List<Status>>> {
  override fun get(): Observable<List<Status>> {
    // Each stream emits Checking first, then the mapped response; a reply slower than 10 seconds
    // raises a TimeoutException, which ErrorToStatus turns into Unknown. No stream ends in error,
    // and the leading Checking lets combineLatest emit at once.
    return EndpointCheck.entries
      .map { check ->
        check
          .newCall(impl.builder)
          .map(ResponseToStatus(check, impl))
          .toObservable()
          .startWithItem(Checking())
          .timeout(10, TimeUnit.SECONDS)
          .onErrorReturn(ErrorToStatus(check))
          .map(StatusPassthrough(check))
      }
      .let { statusList ->
        Observable.combineLatest(statusList, StatusListCombiner)
      }
      .subscribeOn(Schedulers.io())
  }
}
