/*
 * Exposes a stream of the selection state and a save action that stores a chosen vehicle id.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface VehicleSelectionRepo {
    fun observe(): Observable<VehicleSelectionRepoModel>

    fun save(selectedVehicleId: String): Completable
}
