/*
 * Builds a single effect that opens item search for the current order item. The effect uses the
 * view model's batch and delivery ids and the search intent that the view model derives from the
 * current state.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.core.Observable

internal class OnSearchItemClickStateFunction(private val vm: ItemScanActivityVM) : Function1<ItemScanViewState, Observable<ItemScanResult>> {

    override operator fun invoke(state: ItemScanViewState): Observable<ItemScanResult> {
        val effect = ItemScanViewEffect.NavigateToItemSearch(
            batchId = vm.batchId.value,
            deliveryId = vm.deliveryId,
            orderItem = state.orderItem,
            searchIntent = vm.scanIntent(state),
        )

        return Observable.just(ItemScanResult.Effect(effect))
    }
}
