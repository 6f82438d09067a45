package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class StartFlowMapper(
    private val vm: PickingFlowNavigationVMImpl
) : Function<NavigationEvent.StartFlow, Observable<PickingFlowEffect>> {

    /**
     * The event's pickedItem goes in as fetchedItem. This and onItemFound are what set a start
     * apart from a restart.
     */
    override fun apply(input: NavigationEvent.StartFlow): Observable<PickingFlowEffect> {
        return input.run {
            vm.resolveFlowStart(
                itemIdentifier = itemIdentifier,
                flowType = flowType,
                onItemFound = onItemFound,
                fetchedItem = pickedItem
            )
        }
    }
}
