package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivering.activedelivery.location.LocationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Turns each result of the location polling into the screen's result: a location update, or the
 * missing-permission sheet, whose input goes back through the vm. [state] is the screen's state
 * when polling started.
 */
class ActiveDeliveryVMStartLocationPollingFunction(
    private val state: ActiveDeliveryState,
    private val vm: ActiveDeliveryVM,
) : Function<LocationResult, ObservableSource<Result>> {
    override fun apply(result: LocationResult): ObservableSource<Result> = Observable.just(
        when (result) {
            is LocationResult.LocationUpdate ->
                Result.LocationUpdate(result.currentLocation, result.metersToDestination, result.accuracy)
            is LocationResult.LocationPermissionMissing ->
                Result.LocationPermissionMissing(
                    sheet = DeliveryTransformer.missingLocationSheet(eventConsumer = MissingLocationInputHandler(vm))
                )
        }
    )
}
