/*
 * Turns a contextual-comms click into one effect carrying the order item from the passed data. As
 * an object, it holds no state of its own.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

internal object ContextualCommsClickHandler : (ItemDetailsEvent.ContextualCommsClick, ItemDetailsData) -> Observable<ItemDetailsResult> {
    override fun invoke(
        event: ItemDetailsEvent.ContextualCommsClick,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> = Observable.just(
        ItemDetailsResult.Effect(
            ItemDetailsEffect.ContextualCommsClick(
                orderItem = data.orderItem
            )
        )
    )
}
