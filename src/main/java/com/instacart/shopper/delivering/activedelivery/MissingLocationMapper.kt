/*
 * Maps Event.MissingLocationClicked to a LocationPermissionMissing result. The result's sheet
 * sends its own events back to the view model through MissingLocationInputHandler.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

class MissingLocationMapper(
    private val vm: ActiveDeliveryVM
) : Function<Event, Result> {
    override fun apply(t: Event): Result {
        t as Event.MissingLocationClicked
        return Result.LocationPermissionMissing(
            sheet = DeliveryTransformer.missingLocationSheet(
                eventConsumer = MissingLocationInputHandler(vm)
            )
        )
    }
}
