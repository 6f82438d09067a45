/*
 * Forwards each pick-to-light event straight to the held view model's processInput, so the handler
 * can be passed wherever a plain event callback is expected.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightVM

internal class PickToLightInputHandler(
    private val pickToLightVM: PickToLightVM
) : (PickToLightEvent) -> Unit {

    override fun invoke(event: PickToLightEvent) {
        pickToLightVM.processInput(event)
    }
}
