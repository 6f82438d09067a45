/*
 * Turns a work item's candidate store locations into a stream of compliance results. Each
 * potential destination becomes an id-and-location entry. The location API reports which entry is
 * closest, and the mapper turns that answer into a result. The mapper reads the location API and
 * analytics back through this object, which is why both are internal.
 */
package com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance

import com.instacart.shopper.data.location.ClosestWarehouseLocation
import com.instacart.shopper.data.location.LegacyLocationApiInterface
import com.instacart.shopper.head.to.store.models.WarehouseLocationCompliance
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.location.toLocation
import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl

class CheckWarehouseLocationComplianceImpl(
    internal val locationApi: LegacyLocationApiInterface,
    internal val analytics: HeadToStoreAnalyticsImpl,
    factory: RpcWarehouseLocationComplianceFactory
) {
    /**
     * Finds which of the work's potential store locations the shopper is at and maps it to the
     * compliance result.
     */
    fun check(work: Work): Observable<WarehouseLocationCompliance> {
        // The same list is passed to the API and kept by the mapper, which logs its ids.
        val locations = work.destinations.potential.mapTo(ArrayList()) {
            ClosestWarehouseLocation.Whl(it.id, it.latLng.toLocation())
        }
        // The mapper runs on every emission, so each location update gives a fresh result.
        return locationApi.closestWarehouseLocationFromRecentLocations(locations)
            .map(WarehouseLocationComplianceMapper(this, locations, work))
    }
}
