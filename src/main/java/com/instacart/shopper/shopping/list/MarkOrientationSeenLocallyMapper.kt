/*
 * Marks the bag temperature sorting education as seen for the current batch, then completes
 * without emitting a result.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MarkOrientationSeenLocallyMapper(
    private val model: ShoppingListViewModel
) : Function<ShoppingListEvent.MarkBagTemperatureSortingOrientationSeenLocally, Observable<ShoppingListResult>> {

    override fun apply(t: ShoppingListEvent.MarkBagTemperatureSortingOrientationSeenLocally): Observable<ShoppingListResult> {
        t as ShoppingListEvent.MarkBagTemperatureSortingOrientationSeenLocally
        // Unlike the header tooltip handler, errors from this write are not caught here, so they
        // pass downstream.
        return model.batchRepoApi.setSeenEducation(model.batchId.value, "picking_bag_temperature_sorting")
            .andThen(Observable.empty<ShoppingListResult>())
    }
}
