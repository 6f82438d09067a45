/*
 * Converts a ViewAllCode event into an effect that shows a sheet of all its codes; any other event
 * throws ClassCastException.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.functions.Function

object ViewAllCodeMapper : Function<Any, ItemDetailsResult> {
    override fun apply(evt: Any): ItemDetailsResult {
        evt as ItemDetailsEvent.ViewAllCode
        return ItemDetailsResult.Effect(
            ItemDetailsEffect.ShowViewAllCodeSheet(evt.allCodes)
        )
    }
}
