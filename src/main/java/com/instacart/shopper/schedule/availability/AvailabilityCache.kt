package com.instacart.shopper.schedule.availability

import com.instacart.shopper.data.availability.Availability
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the shopper's availability between the read and write screens.
 */
interface AvailabilityCache {
    fun observeAvailability(): Observable<Availability>
    fun cacheAvailability(availability: Availability): Completable
}
