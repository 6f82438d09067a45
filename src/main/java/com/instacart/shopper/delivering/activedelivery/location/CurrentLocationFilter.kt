/*
 * Rx predicate that passes only optionals holding a location, so a later mapper can unwrap them.
 */
package com.instacart.shopper.delivering.activedelivery.location

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.functions.Predicate

object CurrentLocationFilter : Predicate<ISOptional<Location>> {
    override fun test(latLng: ISOptional<Location>): Boolean {
        return latLng.isPresent
    }
}
