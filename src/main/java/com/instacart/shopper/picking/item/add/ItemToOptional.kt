/*
 * RxJava mapping function that wraps each order item in an ISOptional, turning a stream of items
 * into a stream of optional items.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

internal object ItemToOptional : Function<ISOrderItem, ISOptional<ISOrderItem>> {
    override fun apply(item: ISOrderItem): ISOptional<ISOrderItem> {
        return ISOptional(item)
    }
}
