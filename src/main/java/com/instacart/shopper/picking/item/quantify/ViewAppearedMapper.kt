/*
 * Tracks the view-appeared analytics once the screen has real data, using the ordered amounts, the
 * units and the picking flow type from the first view state that is not loading.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class ViewAppearedMapper(
    private val vm: ItemQuantifyVM
) : Function<QuantifyEvent.ViewAppeared, Completable> {
    override fun apply(event: QuantifyEvent.ViewAppeared): Completable {
        // Taking only the first non-loading state makes the completable finish after a single
        // tracking call; if no such state ever arrives, nothing is tracked and it never completes.
        val sharedState = vm.viewState.filter { !it.isLoading }.take(1)
        return sharedState.flatMapCompletable { state ->
            vm.inStoreAnalytics.trackAction(
                inStoreAction = InStoreAction.ITEM_QUANTIFY_VIEW_APPEARED,
                inStoreProperties = StructuredInStoreProperties(
                    orderedWeight = state.orderItem?.orderedWeight,
                    orderedQuantity = state.orderItem?.orderedQuantity,
                    costUnit = vm.getPickedItem(state.orderItem).costUnit.value,
                    requestUnit = vm.getPickedItem(state.orderItem).customerRequestUnit?.value,
                    orderItemPickingFlowType = vm.orderItemPickingFlowType(state.orderItem),
                ),
                orderItemId = vm.orderItemId
            )
        }
    }
}
