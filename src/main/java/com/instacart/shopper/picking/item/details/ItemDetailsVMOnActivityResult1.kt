/*
 * Wraps an activity result event, together with the current data, into a single Effect emission.
 * The emission carries the request code, result code and intent unchanged.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable

internal object ItemDetailsVMOnActivityResult1 : Function2<ItemDetailsEvent.OnActivityResult, ItemDetailsData, Observable<ItemDetailsResult>> {
    override fun invoke(event: ItemDetailsEvent.OnActivityResult, data: ItemDetailsData): Observable<ItemDetailsResult> {
        return Observable.just(
            ItemDetailsResult.Effect(
                ItemDetailsEffect.OnActivityResult(
                    data = data,
                    requestCode = event.requestCode,
                    resultCode = event.resultCode,
                    intent = event.intent,
                ),
            ),
        )
    }
}
