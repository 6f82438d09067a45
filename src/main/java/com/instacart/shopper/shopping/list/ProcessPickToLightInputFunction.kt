/*
 * Passes every pick-to-light event straight to PickToLightVM.processInput, letting the view model
 * act as a (PickToLightEvent) -> Unit function.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightVM

class ProcessPickToLightInputFunction(pickToLightVM: PickToLightVM) : Function1<PickToLightEvent, Unit>{
    private val vm = pickToLightVM
    override fun invoke(event: PickToLightEvent) {
        vm.processInput(event)
    }
}
