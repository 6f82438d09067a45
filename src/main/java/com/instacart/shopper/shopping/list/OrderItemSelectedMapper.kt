/*
 * Turns a tapped order item and the current state into one effect result. The result either starts
 * the item change flow or reports a plain item selection. The selection is tracked in analytics
 * first, tagged with the selected tab. The result is emitted only after tracking completes, and a
 * tracking error ends the stream without any result.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.analytics.structured.InStoreAction
import com.instacart.shopper.analytics.structured.StructuredInStoreProperties
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class OrderItemSelectedMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<Pair<ShoppingListEvent.OrderItemSelectedEvent, ShoppingListState>, Observable<ShoppingListResult>> {

    override fun apply(pair: Pair<ShoppingListEvent.OrderItemSelectedEvent, ShoppingListState>): Observable<ShoppingListResult> {
        // The event arrives paired with the state that was current at the time, and the analytics
        // tab is read from that state.
        val (event, state) = pair
        // An item with changes still awaiting the shopper's response opens the item change flow.
        val isItemChangedFlowEligible =
            CollectionExt.isNotEmptyNorNull(event.orderItem.orderItemChanges) &&
                event.orderItem.orderItemChangeFlow != null &&
                event.orderItem.isPendingShopperResponse()
        // All three conditions must hold. For example, an item with changes but no change flow
        // falls through to the plain selection effect.
        val result =
            if (isItemChangedFlowEligible) {
                // The identifier takes the batch id from the view model and the delivery and item
                // ids from the tapped item.
                ShoppingListResult.EffectResult(
                    effect = ShoppingListEffect.StartUnfoundFlow(
                        itemIdentifier = ItemIdentifier(
                            batchId = viewModel.batchId.value,
                            deliveryId = event.orderItem.orderDeliveryId,
                            orderItemId = event.orderItem.id
                        ),
                        flowType = FlowType.ItemChange
                    )
                )
            } else {
                ShoppingListResult.EffectResult(
                    effect = ShoppingListEffect.OrderItemSelectedEffect(
                        orderItem = event.orderItem
                    )
                )
            }

        // The selected tab's analytics value is the only property sent with the action.
        val analyticsEvent = StructuredInStoreProperties(
            shoppingListTab = state.selectedTab.analyticsValue
        )
        // The result is held back until the tracking Completable finishes.
        return viewModel.inStoreAnalytics.trackAction(
            inStoreAction = InStoreAction.SHOPPING_LIST_ITEM_SELECTED,
            inStoreProperties = analyticsEvent
        ).andThen(Observable.just(result))
    }
}
