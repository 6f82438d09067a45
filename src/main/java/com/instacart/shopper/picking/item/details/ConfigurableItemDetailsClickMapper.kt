/*
 * Maps each configurable-item-details click to one effect of the same name, reading no state and
 * ignoring the event's contents.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ConfigurableItemDetailsClickMapper : Function<ItemDetailsEvent.ConfigurableItemDetailsClick, Observable<ItemDetailsResult>> {
    override fun apply(event: ItemDetailsEvent.ConfigurableItemDetailsClick): Observable<ItemDetailsResult> {
        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.ConfigurableItemDetailsClick()
            )
        )
    }
}
