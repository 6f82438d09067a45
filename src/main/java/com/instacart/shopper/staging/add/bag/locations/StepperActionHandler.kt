/*
 * Maps stepper actions to entry events for one location type. Increment adds a single-count entry,
 * decrement removes one, and any other action is ignored.
 */
package com.instacart.shopper.staging.add.bag.locations

import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation

internal class StepperActionHandler(
    private val impl: StagingAddBagLocationsStateTransformerImpl,
    private val locationType: ISBagLocation.BagLocationType,
): (StepperSpec.Action) -> Unit {
    override fun invoke(action: StepperSpec.Action) {
        when (action) {
            StepperSpec.Action.Increment -> {
                // Each event carries a new entry built with count 1 for this handler's location
                // type.
                impl.eventConsumer.invoke(StagingAddBagLocationsEvent.EntryAdded(BagLocationEntry(locationType, "", 1)))
            }
            StepperSpec.Action.Decrement -> {
                impl.eventConsumer.invoke(StagingAddBagLocationsEvent.EntryRemoved(BagLocationEntry(locationType, "", 1)))
            }
            else -> {}
        }
    }
}
