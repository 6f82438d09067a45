/*
 * Clears the shown error by mapping the dismiss event to an Error result whose error is null.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.functions.Function

object DismissErrorMapper : Function<ItemDetailsEvent.DismissError, ItemDetailsResult> {
    override fun apply(event: ItemDetailsEvent.DismissError): ItemDetailsResult {
        return ItemDetailsResult.Error(null)
    }
}
