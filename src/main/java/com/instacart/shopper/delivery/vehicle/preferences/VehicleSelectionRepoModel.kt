/*
 * Pairs the fetched response with the selected vehicle id, which is null when none is selected.
 */
package com.instacart.shopper.delivery.vehicle.preferences

data class VehicleSelectionRepoModel(
    val response: VehicleSelectionResponse,
    val selectedVehicleId: String?
)
