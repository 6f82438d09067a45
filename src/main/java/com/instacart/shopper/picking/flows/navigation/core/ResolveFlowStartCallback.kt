/*
 * Takes the screen a flow should start on and feeds a ContinueFlow event for this item and flow
 * type back into the view model's input.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowType

internal class ResolveFlowStartCallback(
    private val vm: PickingFlowNavigationVMImpl,
    private val itemIdentifier: ItemIdentifier,
    private val flowType: FlowType,
) : (PickingFlowScreen) -> Unit {
    override fun invoke(screen: PickingFlowScreen) {
        vm.processInput(NavigationEvent.ContinueFlow(itemIdentifier, flowType, screen))
    }
}
