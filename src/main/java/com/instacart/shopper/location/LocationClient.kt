/*
 * Defines a location client offering one-shot and streaming fix reads, optional-wrapped variants,
 * passive observation, recent history, purging, shutdown and mock-location filtering.
 */
package com.instacart.shopper.location

import com.instacart.shopper.common.ISOptional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDefer

interface LocationClient {
    /**
     * Return types are concrete RxJava operator classes rather than plain Single or Observable, so
     * every implementation must build its result with exactly that operator; the request defaults
     * to a new LocationRequest.
     */
    fun currentLocation(
        request: LocationRequest = LocationRequest()
    ): ObservableElementAtSingle<Location>

    fun currentLocationOptional(
        request: LocationRequest = LocationRequest()
    ): ObservableElementAtSingle<ISOptional<Location>>

    fun observeLocation(request: LocationRequest): Observable<Location>

    /**
     * Being distinct-until-changed, consecutive equal values are dropped before reaching
     * subscribers.
     */
    fun observeLocationOptional(
        request: LocationRequest = LocationRequest()
    ): ObservableDistinctUntilChanged<ISOptional<Location>, *>

    fun recentLocations(timePeriod: Long): SingleDefer<List<Location>>

    fun observeLocationPassive(): ObservableDistinctUntilChanged<Location, *>

    fun purgeAll(): CompletableSubscribeOn

    fun shutdown()

    fun ignoreMockLocations(shouldIgnore: Boolean)

    fun getLastLocation(): Location?
}
