/*
 * Outcomes the view model turns into state: loaded content, or an error whose throwable may be
 * null.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.mvi.MviResult

sealed class VehicleLoadingInstructionResult : MviResult() {

    data class ScreenLoad(
        val content: UiState.Content
    ) : VehicleLoadingInstructionResult()

    data class Error(
        val throwable: Throwable?
    ) : VehicleLoadingInstructionResult()

}
