/*
 * Maps every shop-item-later click straight to one DeferItem effect carrying the current data; the
 * event itself is never read.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

object ShopItemLaterClickedHandler : (ItemDetailsEvent.ShopItemLaterClicked, ItemDetailsData) -> Observable<ItemDetailsResult> {
    override fun invoke(
        event: ItemDetailsEvent.ShopItemLaterClicked,
        data: ItemDetailsData
    ): Observable<ItemDetailsResult> {
        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.DeferItem(data)
            )
        )
    }
}
