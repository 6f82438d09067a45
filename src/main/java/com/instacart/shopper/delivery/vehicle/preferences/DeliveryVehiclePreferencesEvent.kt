/*
 * Defines the inputs the vehicle preferences view model accepts: screen load, vehicle selection by
 * id, error dismissal, and a navigation request carrying its Navigation.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.shopper.mvi.MviEvent

sealed class DeliveryVehiclePreferencesEvent : MviEvent() {
    data object ScreenLoad : DeliveryVehiclePreferencesEvent()
    data class VehicleSelected(val vehicleId: String) : DeliveryVehiclePreferencesEvent()
    data object DismissError : DeliveryVehiclePreferencesEvent()
    data class Navigate(val navigation: Navigation) : DeliveryVehiclePreferencesEvent()
}
