package com.instacart.shopper.schedule.availability

import com.instacart.shopper.data.availability.Availability
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the last availability in memory; observers get it first, then every later one.
 */
class AvailabilityCacheImpl : AvailabilityCache {
    private val relay = BehaviorRelay.create<Availability>()

    override fun observeAvailability(): Observable<Availability> = relay.hide()

    override fun cacheAvailability(availability: Availability): Completable =
        Completable.fromAction { relay.accept(availability) }
}
