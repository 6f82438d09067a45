/*
 * Wraps a PickupInstructionsEpoxyModel as a function of an EpoxyController. Calling it always
 * throws NullPointerException and uses neither the controller nor the model.
 */
package com.instacart.shopper.picking.bagscan.epoxy

import com.airbnb.epoxy.EpoxyController

internal class PickupInstructionsEpoxyModelBind3(
    private val model: PickupInstructionsEpoxyModel
) : (EpoxyController) -> Unit {


    override fun invoke(controller: EpoxyController) {
        throw NullPointerException()
    }
}
