package com.instacart.shopper.bag.staging.locations

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.shopper.data.delivery.ISBagLocation
import java.math.BigDecimal

object BagStagingLocationsTransformerImpl {
    @JvmStatic
    fun createStepperSpec(
        quantity: Int,
        bagLocationName: String,
        bagLocationType: ISBagLocation.BagLocationType,
        events: (BagStagingLocationsEvent) -> Unit
    ): StepperSpec? {
        // Zero or negative quantity gives no stepper, so callers must handle null.
        if (quantity <= 0) return null

        // At quantity 1 the next decrement reaches 0, so the trash icon signals removal.
        val trailingIcon = if (quantity == 1) Icons.Trash else Icons.Subtract
        return StepperSpec(
            quantity = BigDecimal.valueOf(quantity.toLong()),
            onAction = { action ->
                when (action) {
                    StepperSpec.Action.Increment -> {
                        events.invoke(
                            BagStagingLocationsEvent.BagLocationIncrement(
                                bagLocationName,
                                bagLocationType
                            )
                        )
                    }
                    StepperSpec.Action.Decrement -> {
                        events.invoke(
                            BagStagingLocationsEvent.BagLocationDecrement(
                                bagLocationName,
                                bagLocationType
                            )
                        )
                    }
                    else -> Unit
                }
            },
            incrementEnabled = true,
            decrementEnabled = true,
            isCompact = true,
            trailingIcon = trailingIcon
        )
    }

    @JvmStatic
    fun getBagLocationSpec(
        locationName: String,
        bagLocationSpecs: ArrayList<BagLocationSpec>
    ): BagLocationSpec {
        // first() throws NoSuchElementException when no spec has this name, so the name must
        // exist.
        return bagLocationSpecs.first { bagLocationSpec -> bagLocationSpec.name == locationName }
    }

    @JvmStatic
    fun updateQuantity(
        locationName: String,
        bagLocationSpecs: List<BagLocationSpec>,
        quantityUpdate: (Int) -> Int
    ): ArrayList<BagLocationSpec> {
        // Every spec with a matching name, duplicates included, gets a new spec with the updated
        // quantity. Other specs are kept as the same instances, in the same order.
        return bagLocationSpecs.mapTo(ArrayList<BagLocationSpec>(bagLocationSpecs.size)) { spec ->
            if (spec.name == locationName) {
                return@mapTo BagLocationSpec(spec.name, spec.onClick, quantityUpdate.invoke(spec.quantity))
            }
            spec
        }
    }
}
