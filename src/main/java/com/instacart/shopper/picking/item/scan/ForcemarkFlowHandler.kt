/*
 * Starts the force mark flow for a given view state. It builds the navigation use case from the
 * view model's state transitioner and starts it with the view model's batch, delivery, item and
 * flow values plus the matched item. The single navigation result is then mapped into scan
 * results.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseImpl
import io.reactivex.rxjava3.core.Observable

internal class ForcemarkFlowHandler(
    private val vm: ItemScanActivityVM
) : (ItemScanViewState) -> Observable<ItemScanResult> {

    override fun invoke(state: ItemScanViewState): Observable<ItemScanResult> {
        // Without a match item this throws IllegalArgumentException with the message below, and
        // the flow is never started.
        val matchItem: ISItem = requireNotNull(state.matchItem) { "matchItem should not be null in Forcemark" }
        val useCase: ForceMarkNavigationUseCaseImpl = vm.forceMarkNavigationUseCaseFactory.create(vm.omega)
        return useCase
            .startForcemark(
                vm.batchId.value,
                vm.deliveryId,
                vm.orderItemId,
                matchItem,
                vm.itemPickingType,
                vm.flowType,
                vm.flowSource
            )
            .flatMapObservable(
                ForcemarkNavigationResultMapper(vm, state)
            )
    }
}
