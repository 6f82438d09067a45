/*
 * Chooses which unfound flow a can't-find click opens for a loaded order item. Items that pass
 * hasReplacementM1Redesign get a can't-find analytics event and an effect that starts UnfoundFlow.
 * Other items wait for a view state with data and then go through the legacy state and flow
 * mappers.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign
import com.instacart.shopper.picking.utils.EslFlashState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CantFindItemFlowHandler(
    private val outer: ItemDetailsVM,
    private val event: ItemDetailsEvent.CantFindItemClick
): Function<ISOrderItem, Observable<ItemDetailsResult>> {

    override fun apply(orderItem: ISOrderItem): Observable<ItemDetailsResult> {
        with(outer) {
            return if (orderItem.hasReplacementM1Redesign()) {
                // Only two states are reported from this path: NON_FLASHING when the item has ESL
                // flash available and NOT_AVAILABLE when it does not.
                trackCantFindButtonAnalytics(orderItem, if (orderItem.isEslFlashAvailable) {
                    EslFlashState.NON_FLASHING
                } else {
                    EslFlashState.NOT_AVAILABLE
                })

                // The identifier uses the loaded item's id rather than the view model's
                // orderItemId, and no picked item is attached.
                Observable.just(ItemDetailsResult.Effect(
                    ItemDetailsEffect.StartFlow(
                        itemIdentifier = ItemIdentifier(
                            batchId = batchIdValue,
                            deliveryId = deliveryId,
                            orderItemId = orderItem.id
                        ),
                        flowType = FlowType.UnfoundFlow,
                        pickedItem = null
                    )
                ))
            } else {
                // Waits for the first state that passes CachedViewStateHasData; if the stream ends
                // without one, firstOrError emits an error.
                viewState
                    .filter(CachedViewStateHasData)
                    .firstOrError()
                    .flatMap(LegacyUnfoundStateMapper(this@CantFindItemFlowHandler.outer))
                    .flatMapObservable(LegacyUnfoundFlowMapper(this@CantFindItemFlowHandler.outer, orderItem, event))
            }
        }
    }
}
