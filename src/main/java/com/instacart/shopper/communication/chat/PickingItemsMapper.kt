/*
 * Flattens an optional delivery into a stream of its order items, one emission per item. A missing
 * delivery or a null item list completes empty without emitting.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object PickingItemsMapper :
    Function<ISOptional<ISOrderDelivery>, Observable<ISOrderItem>> {
    override fun apply(opt: ISOptional<ISOrderDelivery>): Observable<ISOrderItem> {
        return opt.value?.orderItems?.run {
            Observable.fromIterable(this)
        } ?: Observable.empty()
    }
}
