package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

internal object ItemDetailsVMOnActivityResult1 : Function2<ItemDetailsEvent.OnActivityResult, ItemDetailsData, Observable<ItemDetailsResult>> {
    /**
     * Emits one effect carrying the current data and the activity result fields unchanged, then
     * completes.
     */
    override fun invoke(p1: ItemDetailsEvent.OnActivityResult, p2: ItemDetailsData): Observable<ItemDetailsResult> {
        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.OnActivityResult(
                    data = p2,
                    requestCode = p1.requestCode,
                    resultCode = p1.resultCode,
                    intent = p1.intent,
                ),
            ),
        )
    }
}
