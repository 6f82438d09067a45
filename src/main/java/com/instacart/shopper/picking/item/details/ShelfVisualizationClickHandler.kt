/*
 * Turns a shelf visualization click into navigation to ShelfVisualizationRoute, carrying the
 * item's webview URL, its order item id and the batch id. When the item has no shelf visualization
 * or no URL, it emits nothing.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.picking.shelf.visualization.ShelfVisualizationRoute

import io.reactivex.rxjava3.core.Observable

class ShelfVisualizationClickHandler(
    private val vm: ItemDetailsVM
) : (ItemDetailsEvent.ShelfVisualizationClick, ItemDetailsData) -> Observable<ItemDetailsResult> {

    override fun invoke(click: ItemDetailsEvent.ShelfVisualizationClick, data: ItemDetailsData): Observable<ItemDetailsResult> {
        // The ordersItem label keeps the order item reachable inside the let lambda, where the URL
        // is the lambda parameter.
        return with(data.orderItem) ordersItem@ {
            this@ordersItem.shelfVisualization?.webviewUrl?.let { url ->
                val effect = ItemDetailsEffect.Navigate(
                    ShelfVisualizationRoute(
                        url = url,
                        orderItemId = this@ordersItem.id,
                        batchId = vm.batchId.value
                    )
                )
                Observable.just(ItemDetailsResult.Effect(effect))
            } ?: Observable.empty()
        }
    }

}
