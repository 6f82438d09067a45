/*
 * Restarts a flow by asking the view model to resolve its start again for the event's item and
 * flow type.
 */
package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class RestartFlowMapper(
    private val vm: PickingFlowNavigationVMImpl
) : Function<NavigationEvent.RestartFlow, Observable<NavigationResult>> {

    override fun apply(input: NavigationEvent.RestartFlow): Observable<NavigationResult> {
        return input.run {
            // Unlike StartFlowMapper, no found-item callback or picked item is passed, so the
            // restart begins without them.
            vm.resolveFlowStart(
                flowKey = itemIdentifier,
                flowType = flowType,
                onItemFound = null,
                item = null
            )
        }
    }
}
