/*
 * Marks the customer picking instructions sheet education as seen on the cached batch, then emits
 * one empty result.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class PickingInstructionsSheetShownMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.PickingInstructionsSheetShownEvent, Observable<ShoppingListResult>> {
    /**
     * The result is sent only after the cached batch stream completes and every setSeenEducation
     * call finishes. While that stream stays open, nothing is emitted.
     */
    override fun apply(event: ShoppingListEvent.PickingInstructionsSheetShownEvent): Observable<ShoppingListResult> =
        viewModel
            .observeCachedBatch()
            .flatMapCompletable { batch ->
                viewModel.batchRepoApi.setSeenEducation(
                    batchId = batch.id,
                    viewId = "customer_picking_instructions_sheet_education"
                )
            }.andThen(Observable.just(ShoppingListResult.EmptyResult))
}
