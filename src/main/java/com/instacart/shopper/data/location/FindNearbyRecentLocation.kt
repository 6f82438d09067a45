/*
 * As an RxJava map step, picks the first recent location within 500 of a given location and wraps
 * it in ISOptional.
 */
package com.instacart.shopper.data.location

import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.toLatLng
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FindNearbyRecentLocation(
    private val location: Location
) : Function<List<Location>, ISOptional<Location>> {
    override fun apply(t: List<Location>): ISOptional<Location> {
        return ISOptional(
            t.firstOrNull {
                // List order decides, not closeness: the first match wins even if a later entry is
                // nearer. No match, or an empty list, wraps null.
                location.toLatLng().distanceTo(it.toLatLng()) <= 500.0
            }
        )
    }
}

/** Maps the recent locations to the first one near [location], as [FindNearbyRecentLocation] picks it. */
fun Single<List<Location>>.findNearbyRecentLocation(location: Location): Single<ISOptional<Location>> =
    map(FindNearbyRecentLocation(location))
