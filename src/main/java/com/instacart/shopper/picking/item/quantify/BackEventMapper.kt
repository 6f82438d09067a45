/*
 * Maps a back event to one Back result; any other event type fails the cast with
 * ClassCastException.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object BackEventMapper : Function<Any, Observable<QuantifyResult.Back>> {
    override fun apply(event: Any): Observable<QuantifyResult.Back> {
        event as QuantifyEvent.Back
        return Observable.just(QuantifyResult.Back())
    }
}
