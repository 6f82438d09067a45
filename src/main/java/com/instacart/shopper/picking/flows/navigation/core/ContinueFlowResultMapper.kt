package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class ContinueFlowResultMapper(
    private val vm: PickingFlowNavigationVMImpl,
    private val event: NavigationEvent.ContinueFlow
) : Function<PickingFlowNavigationAction, Maybe<NavigationResult>> {
    override fun apply(
        action: PickingFlowNavigationAction
    ): Maybe<NavigationResult> {
        // Passes null as onItemFound, so the event's callback is dropped here. Only the item
        // identifier carries over.
        return vm.processNavigationResult(
            action,
            flowKey = event.itemIdentifier,
            onItemFound = null
        )
    }
}
