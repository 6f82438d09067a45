/*
 * Starts a flow by asking the view model to resolve its first step from a StartFlow event.
 */
package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StartFlowMapper(
    private val vm: PickingFlowNavigationVMImpl
) : Function<NavigationEvent.StartFlow, Observable<NavigationResult>> {

    override fun apply(input: NavigationEvent.StartFlow): Observable<NavigationResult> {
        return input.run {
            // Passes the event's found-item callback and picked item, which RestartFlowMapper sets
            // to null, so a start can act on an item that is already known.
            vm.resolveFlowStart(
                flowKey = itemIdentifier,
                flowType = flowType,
                onItemFound = onItemFound,
                item = pickedItem
            )
        }
    }
}
