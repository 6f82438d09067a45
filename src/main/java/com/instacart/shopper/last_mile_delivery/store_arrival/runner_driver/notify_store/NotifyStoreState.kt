/*
 * Holds parking input fields keyed by string, plus the screen's UI state.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.notify_store

data class NotifyStoreState(
  val inputFieldMap: Map<String, ParkingInputFieldData> = emptyMap(),
  val uiState: UiState = UiState()
)
