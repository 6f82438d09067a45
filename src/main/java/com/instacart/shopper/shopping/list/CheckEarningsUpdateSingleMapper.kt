/*
 * Decides when an earnings result is released: at once when the batch id is -1, otherwise when the
 * view state first shows picking started, logging the delay at that point.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CheckEarningsUpdateSingleMapper(
    private val model: ShoppingListViewModel
) : Function<Any, Single<ShoppingListResult>> {

    override fun apply(result: Any): Single<ShoppingListResult> {
        result as ShoppingListResult.EarningsUpdateResult
        if (model.batchId.value == -1L) {
            // Without a batch id, skip waiting for picking to start
            return Single.just<ShoppingListResult>(result)
        }
        // Any error, including the state stream completing before picking starts, makes this emit
        // the original result instead of failing.
        return model.viewState
            .filter(CheckEarningsUpdateHasPickingStarted)
            .firstOrError()
            .doOnSuccess(CheckEarningsUpdateViewAppearLogger(model))
            .map(CheckEarningsUpdateResultReplacer(result))
            .onErrorReturnItem(result)
    }
}
