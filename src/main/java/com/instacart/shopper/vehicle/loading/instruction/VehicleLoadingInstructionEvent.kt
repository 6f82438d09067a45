/*
 * Inputs the screen's view model accepts. The activity sends ScreenLoad when it is created, and
 * OmegaMove carries a move type for a state transition.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.omega.OmegaState

sealed class VehicleLoadingInstructionEvent : MviEvent() {

    data object ScreenLoad : VehicleLoadingInstructionEvent()

    data object DismissError : VehicleLoadingInstructionEvent()

    data class OmegaMove(
        val moveType: OmegaState.MoveType
    ) : VehicleLoadingInstructionEvent()

}
