/*
 * Click action that reports the row's vehicleId as selected through the events callback each time
 * it runs; VehicleOptionRadio attaches it only to enabled options.
 */
package com.instacart.shopper.delivery.vehicle.preferences

internal class VehicleSelectedAction(
    private val events: (DeliveryVehiclePreferencesEvent) -> Unit,
    private val row: VehicleSelectionRowData
) : () -> Unit {
    override fun invoke() {
        events(DeliveryVehiclePreferencesEvent.VehicleSelected(row.vehicleId))
    }
}
