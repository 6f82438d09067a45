/*
 * Closes the modal sheet by mapping the dismiss event to a ModalSheet result whose sheet is null.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.functions.Function

object DismissModalMapper : Function<ItemDetailsEvent.DismissModal, ItemDetailsResult> {
    override fun apply(event: ItemDetailsEvent.DismissModal): ItemDetailsResult {
        return ItemDetailsResult.ModalSheet(null)
    }
}
