/*
 * Emits the first delivery's customer name and picking instructions so a picking instructions
 * sheet can be shown. This uses the first view state that has a batch, and only when the picking
 * coachmark is not due and item sub options are off. Otherwise nothing is emitted.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class MaybeShowPickingInstructionsSheetMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.MaybeShowPickingInstructionsSheetEvent, Observable<ShoppingListResult>> {
    override fun apply(event: ShoppingListEvent.MaybeShowPickingInstructionsSheetEvent): Observable<ShoppingListResult> =
        viewModel.viewState
            .filter { it.batch != null }
            .firstOrError()
            .filter { state ->
                val batch = state.batch
                // The !! relies on the earlier filter, which passes only states with a batch. A
                // false result turns the Maybe empty, so no result is emitted.
                with(batch!!) { !shouldShowPickingCoachmark && !clientSettings.isItemSubOptionsEnabled }
            }
            .flatMapObservable {
                // With no deliveries, the name falls back to an empty string and the instructions
                // are null.
                val firstDelivery = it.shoppingListDeliveries.firstOrNull()
                Observable.just(ShoppingListResult.MaybeShowPickingInstructionsSheetResult(
                    name = firstDelivery?.customerFirstName ?: "",
                    instructions = firstDelivery?.customerPickingInstructions
                ))
            }
}
