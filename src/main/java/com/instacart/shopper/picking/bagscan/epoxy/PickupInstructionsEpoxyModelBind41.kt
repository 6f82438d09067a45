/*
 * Wraps a PickupInstructionsEpoxyModel as a no-argument function, and every invocation of it
 * throws NullPointerException.
 */
package com.instacart.shopper.picking.bagscan.epoxy

internal class PickupInstructionsEpoxyModelBind41(
    private val model: PickupInstructionsEpoxyModel
) : () -> Unit {


    override fun invoke() {
        throw NullPointerException()
    }

}
