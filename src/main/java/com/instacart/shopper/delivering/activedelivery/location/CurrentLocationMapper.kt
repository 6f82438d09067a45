/*
 * Rx function that unwraps an optional location; it relies on a prior CurrentLocationFilter having
 * dropped empty optionals.
 */
package com.instacart.shopper.delivering.activedelivery.location

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.functions.Function

object CurrentLocationMapper : Function<ISOptional<Location>, Location> {
    override fun apply(latLng: ISOptional<Location>): Location {
        return latLng.value()
    }
}
