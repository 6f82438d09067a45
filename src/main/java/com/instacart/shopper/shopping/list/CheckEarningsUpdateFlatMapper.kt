/*
 * Turns a CheckEarningsUpdate event into a result stream: it fetches updated earnings for the
 * model's current batch, maps them to an EarningsUpdateResult, then lets
 * CheckEarningsUpdateSingleMapper decide when that result is emitted.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CheckEarningsUpdateFlatMapper(
    private val model: ShoppingListViewModel
) : Function<Any, Observable<ShoppingListResult>> {

    override fun apply(
        t: Any
    ): Observable<ShoppingListResult> {
        t as ShoppingListEvent.CheckEarningsUpdate
        return model.batchRepoApi.getUpdatedEarnings(batchId = model.batchId.value)
            .toObservable()
            .map(CheckEarningsUpdateMapper(model))
            .flatMapSingle(CheckEarningsUpdateSingleMapper(model))
    }
}
