/*
 * Serves location streams from one BehaviorRelay of optional fixes. Every stream skips empty
 * entries and, after ignoreMockLocations(true), mock fixes, then unwraps the bare Location. The
 * single-shot calls take the first such element, and the passive and optional streams drop
 * consecutive equal values. getLastLocation and recentLocations read the relay's latest value
 * directly, with no mock filter. purgeAll and shutdown push an empty optional, which clears the
 * last location for later reads.
 */
package com.instacart.shopper.location

import com.instacart.shopper.common.ISOptional
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The location client that the app graph builds. It has no location provider attached, so no fix
 * arrives: the streams stay empty, the last location is null and the recent list is empty.
 */
class LocationClientImpl : LocationClient {

    private val locations = BehaviorRelay.create<ISOptional<Location>>()

    @Volatile
    private var ignoreMocks = false

    override fun currentLocation(request: LocationRequest): ObservableElementAtSingle<Location> {
        // With no default, the Single fails with NoSuchElementException only if the source
        // completes. The relay never completes, so the Single waits for the first fix.
        return ObservableElementAtSingle(observeLocation(request), 0, null)
    }

    override fun currentLocationOptional(request: LocationRequest): ObservableElementAtSingle<ISOptional<Location>> {
        // The empty-optional default is emitted only if the source completes without an element.
        return ObservableElementAtSingle(observeLocation(request).map { ISOptional(it) }, 0, ISOptional<Location>(null))
    }

    override fun observeLocation(request: LocationRequest): Observable<Location> {
        // ignoreMocks is read for each element, so changing it also affects subscribers that are
        // already attached.
        return locations
            .filter { it.isPresent && !(ignoreMocks && it.value().isMock) }
            .map { it.value() }
    }

    override fun observeLocationOptional(
        request: LocationRequest
    ): ObservableDistinctUntilChanged<ISOptional<Location>, *> {
        return ObservableDistinctUntilChanged(
            observeLocation(request).map { ISOptional(it) },
            { it },
            { previous: ISOptional<Location>, current: ISOptional<Location> -> previous == current }
        )
    }

    /**
     * The last known location, when it was taken within [timePeriod] milliseconds.
     */
    override fun recentLocations(timePeriod: Long): SingleDefer<List<Location>> {
        return SingleDefer {
            // The cutoff is taken at subscription because of SingleDefer. For example, timePeriod
            // 60000 at now 1000000 gives since 940000, so a fix at 939999 is dropped.
            val since = System.currentTimeMillis() - timePeriod
            Single.just(listOfNotNull(getLastLocation()).filter { it.timeMillis >= since })
        }
    }

    override fun observeLocationPassive(): ObservableDistinctUntilChanged<Location, *> {
        return ObservableDistinctUntilChanged(
            observeLocation(LocationRequest()),
            { it },
            { previous: Location, current: Location -> previous == current }
        )
    }

    override fun purgeAll(): CompletableSubscribeOn {
        // Nothing is cleared until something subscribes; the clear then runs on the io scheduler.
        return CompletableSubscribeOn(Completable.fromAction { locations.accept(ISOptional(null)) }, Schedulers.io())
    }

    override fun shutdown() {
        locations.accept(ISOptional(null))
    }

    override fun ignoreMockLocations(shouldIgnore: Boolean) {
        ignoreMocks = shouldIgnore
    }

    override fun getLastLocation(): Location? {
        // Returns null when the relay holds nothing yet or holds an empty optional. Mock fixes are
        // returned even while ignoreMocks is set.
        return locations.value?.takeIf { it.isPresent }?.value()
    }
}
