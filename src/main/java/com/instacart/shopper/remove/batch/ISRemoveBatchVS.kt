/*
 * Immutable remove-batch form state: the loaded options, the current choice, a removal-in-progress
 * flag, and the screen or dialog to show next.
 */
package com.instacart.shopper.remove.batch

internal data class ISRemoveBatchVS(
    val options: CancellationOptions = CancellationOptions(),
    val choice: RemoveBatchOptionChoice? = null,
    val isBatchBeingRemoved: Boolean = false,
    val formState: State = State.Active
) {

    enum class State {
        Active,
        MoveToDashboard,
        MoveToCustomerSupport,
        ShowCancelPrompt,
        ShowErrorDialog
    }
}
