/*
 * Bundles the screen's UiState with a nullable Navigation, null by default.
 */
package com.instacart.shopper.delivery.vehicle.preferences

data class DeliveryVehiclePreferencesState(
  val uiState: UiState = UiState(),
  val navigation: Navigation? = null
)
