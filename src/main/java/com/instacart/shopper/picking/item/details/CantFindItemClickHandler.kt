/*
 * Turns a can't-find click into results by loading the current order item and handing it, along
 * with the click, to CantFindItemFlowHandler.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class CantFindItemClickHandler(private val outer: ItemDetailsVM)
    : Function<ItemDetailsEvent.CantFindItemClick, Observable<ItemDetailsResult>>
{

    override fun apply(event: ItemDetailsEvent.CantFindItemClick): Observable<ItemDetailsResult> {
        with(outer) {
            // If the Maybe completes empty, the flow handler never runs and no result is produced.
            return orderItemsRepo
                .orderItemMaybe(orderItemId)
                .flatMapObservable(CantFindItemFlowHandler(this@CantFindItemClickHandler.outer, event))
        }
    }
}
