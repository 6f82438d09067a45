/*
 * Starts choosing a different replacement: it loads the parent of the current order item and
 * passes it to ChooseDifferentReplacementMapper.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

internal class ChooseDifferentReplacementHandler(
    private val outer: ItemDetailsVM
) : (ItemDetailsEvent.ChooseDifferentReplacement, ItemDetailsData) -> Observable<ItemDetailsResult> {

    override fun invoke(
        event: ItemDetailsEvent.ChooseDifferentReplacement,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        with(outer) {
            // requireNotNull throws IllegalArgumentException for an item with no parent id, and it
            // does so before any stream is built.
            val parentOrderItemId = requireNotNull(data.orderItem.parentOrderItemId).toLong()
            return orderItemsRepo
                .orderItemByOrderItemId(parentOrderItemId)
                .toObservable()
                .flatMap(ChooseDifferentReplacementMapper(this@ChooseDifferentReplacementHandler.outer), false)
        }
    }
}
