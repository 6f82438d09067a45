package com.instacart.shopper.map.filter.rule.api

import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged

/**
 * The return types are concrete RxJava operator classes, so implementations must produce exactly
 * those types.
 */
interface MapStoreFilterRepositoryApi {
    fun observeFilterState(): ObservableDistinctUntilChanged<StoreFilterState, *>
    fun getOrientationId(): String
    fun updateState(areLowDemandStoresHidden: Boolean): CompletableObserveOn
    fun completeOrientationIfPending(): CompletableObserveOn
}
