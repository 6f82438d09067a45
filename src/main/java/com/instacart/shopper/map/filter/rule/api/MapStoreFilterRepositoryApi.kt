package com.instacart.shopper.map.filter.rule.api

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.core.Completable


/**
 * The return types are concrete RxJava operator classes, so implementations must produce exactly
 * those types.
 */
interface MapStoreFilterRepositoryApi {
    fun observeFilterState(): Observable<Optional<StoreFilterState>>
    fun getOrientationId(): String
    fun updateState(areLowDemandStoresHidden: Boolean): Completable
    fun completeOrientationIfPending(): Completable
}
