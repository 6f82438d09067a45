/*
 * Reacts to a toast's outcome by reporting the stored vehicleId as selected through the
 * transformer's events callback, but only when the toast's action was performed.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.foundation.ToastResult

internal class ToastEffectHandler(
    private val transformer: DeliveryVehiclePreferencesTransformerImpl,
    private val vehicleId: String
) : (ToastResult) -> Unit {
    override fun invoke(result: ToastResult) {
        // Any other ToastResult emits no event.
        if (result == ToastResult.ActionPerformed) {
            with(transformer) {
                events.invoke(DeliveryVehiclePreferencesEvent.VehicleSelected(vehicleId))
            }
        }
    }
}
