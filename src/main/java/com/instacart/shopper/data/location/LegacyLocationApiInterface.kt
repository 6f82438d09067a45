/*
 * Extends the location API with a stream of closest-warehouse results.
 */
package com.instacart.shopper.data.location

import com.instacart.shopper.location.LocationApiInterface
import io.reactivex.rxjava3.core.Observable

/**
 * Provides an API for using location
 */
interface LegacyLocationApiInterface: LocationApiInterface {

    /**
     * Takes the candidate warehouses to pair against recent locations and emits the results of
     * that pairing.
     */
    fun closestWarehouseLocationFromRecentLocations(locations: ArrayList<ClosestWarehouseLocation.Whl>): Observable<ClosestWarehouseLocation>
}
