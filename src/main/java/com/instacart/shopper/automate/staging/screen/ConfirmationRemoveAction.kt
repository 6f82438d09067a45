package com.instacart.shopper.automate.staging.screen

import com.instacart.shopper.automate.staging.ModalErrorDetails
import com.instacart.shopper.automate.staging.StageBagsEvent

/**
 * Removes your bag from staging at the index decided by the [confirmation].
 */
internal class ConfirmationRemoveAction(
    private val eventConsumer: (StageBagsEvent) -> Unit,
    private val confirmation: ModalErrorDetails.RemoveStagedBagConfirmation
) : () -> Unit {
    override fun invoke() {
        // The index comes from the confirmation, so it must still point into yourBagLocations when
        // this runs.
        eventConsumer(StageBagsEvent.RemoveStagedBag(confirmation.yourBagLocationToRemoveIndex))
    }
}
