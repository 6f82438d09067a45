/*
 * Four button states; only CancelAllowed carries data, a remaining time defaulting to -1 and
 * whether cancelling is underway.
 */
package com.instacart.shopper.safety.emergency_services

sealed interface ButtonState {
    object Default : ButtonState
    data class CancelAllowed(val remainingTime: Long = -1L, val isCancelling: Boolean = false) : ButtonState
    object ContactInProgress : ButtonState
    object CancelDisabled : ButtonState
}
