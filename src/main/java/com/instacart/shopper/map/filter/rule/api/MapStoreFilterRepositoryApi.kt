/*
 * Contract for a repository that streams the optional store filter state, updates it and completes
 * a pending orientation.
 */
package com.instacart.shopper.map.filter.rule.api

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.core.Completable
import java.util.Optional


interface MapStoreFilterRepositoryApi {
    fun observeFilterState(): Observable<Optional<StoreFilterState>>
    val orientationId: String
    fun updateState(areLowDemandStoresHidden: Boolean): Completable
    fun completeOrientationIfPending(): Completable
}
