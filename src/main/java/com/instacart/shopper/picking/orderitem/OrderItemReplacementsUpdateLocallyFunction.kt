/*
 * Maps a possibly absent replacements payload to a one-item Observable, so the stream always
 * carries a payload.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OrderItemReplacementsUpdateLocallyFunction :
    Function<ISOptional<ISOrderItemReplacementsPayload>, Observable<ISOrderItemReplacementsPayload>> {

    override fun apply(optional: ISOptional<ISOrderItemReplacementsPayload>): Observable<ISOrderItemReplacementsPayload> {
        if (optional.isPresent) {
            return Observable.just(optional.value())
        }
        // An absent payload is replaced by a default-constructed ISOrderItemReplacementsPayload
        // rather than an empty stream.
        return Observable.just(ISOrderItemReplacementsPayload())
    }
}
