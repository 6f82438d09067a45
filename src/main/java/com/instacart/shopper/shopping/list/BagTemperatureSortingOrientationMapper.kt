/*
 * Decides whether to show the bag temperature sorting orientation when the event arrives. It waits
 * for the first view state whose batch settings list seen educations without the bag temperature
 * sorting entry. That state is dropped when the first delivery is an Rx delivery. Otherwise the
 * picking metadata is read once, and its flag picks the show result or an empty result.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.picking.utils.metaWithPicking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BagTemperatureSortingOrientationMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.ShowBagTemperatureSortingOrientation, Observable<ShoppingListResult>> {
    /**
     * The seen-educations check compares with false, so a null batch, client settings or list
     * fails the filter and the stream keeps waiting for a later state.
     */
    override fun apply(event: ShoppingListEvent.ShowBagTemperatureSortingOrientation): Observable<ShoppingListResult> =
        viewModel
            .viewState
            .filter { state ->
                state.batch?.clientSettings?.seenEducations?.contains("picking_bag_temperature_sorting") == false
            }
            .take(1)
            .filter { state: ShoppingListState ->
                val isRxDelivery = state.shoppingListDeliveries.firstOrNull()?.isRxDelivery ?: false
                // This filter runs after take(1), so an Rx first delivery ends the stream with no
                // result. An empty delivery list counts as not Rx.
                return@filter !isRxDelivery
            }
            .flatMap {
                viewModel
                    .omega
                    .metaWithPicking()
                    .take(1)
                    .flatMap { metaPicking ->
                        if (metaPicking.showBagTemperatureSortingInformationSheet) {
                            Observable.just(ShoppingListResult.ShowBagTemperatureSortingOrientationResult)
                        } else {
                            Observable.just(ShoppingListResult.EmptyResult)
                        }
                    }
            }
}
