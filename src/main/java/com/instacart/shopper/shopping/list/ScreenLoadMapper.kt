/*
 * On screen load, reads the delivery metadata once and starts loading item images for this batch's
 * deliveries. It never emits a result, so the view state is unchanged.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.utils.metaWithDeliveries
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ScreenLoadMapper(
    private val viewModel: ShoppingListViewModel
) : Function<ShoppingListEvent.ScreenLoad, Observable<ShoppingListResult>> {

    /**
     * firstOrError fails the stream if the metadata completes before emitting anything.
     */
    override fun apply(event: ShoppingListEvent.ScreenLoad): Observable<ShoppingListResult> =
        viewModel.omega
            .metaWithDeliveries()
            .firstOrError()
            .flatMapObservable { deliveries ->
                // Starts loading the item images of the batch's deliveries in the background.
                viewModel.batchWorkerApi.executeItemImagesLoad(
                    batchId = viewModel.batchId.value,
                    orderDeliveryIds = deliveries.orderDeliveryIds
                )
                // Completes with no results once the image load has been requested.
                Observable.empty()
            }
}
