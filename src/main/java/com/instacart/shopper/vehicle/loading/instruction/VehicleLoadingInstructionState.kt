/*
 * Wraps the screen's UiState, defaulting to a freshly built UiState().
 */
package com.instacart.shopper.vehicle.loading.instruction

data class VehicleLoadingInstructionState(
    val uiState: UiState = UiState()
)
