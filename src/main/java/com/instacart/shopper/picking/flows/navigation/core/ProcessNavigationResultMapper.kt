/*
 * Wraps the view model's navigation-result processing as an RxJava Function for flatMap use. It
 * passes the fixed item identifier as the flow key and the optional found-item callback, then
 * converts the returned source to an Observable.
 */
package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Converts a [PickingFlowNavigationAction] into a [NavigationResult] for the screen.
 */
class ProcessNavigationResultMapper(
    private val onItemFound: (() -> Unit)?,
    private val vm: PickingFlowNavigationVMImpl,
    private val itemIdentifier: ItemIdentifier
) : Function<PickingFlowNavigationAction, Observable<NavigationResult>> {
    override fun apply(action: PickingFlowNavigationAction): Observable<NavigationResult> {
        return vm.processNavigationResult(
            action = action,
            flowKey = itemIdentifier,
            onItemFound = onItemFound
        ).toObservable()
    }
}
