/*
 * Turns an ISOptional of OrderItemWithReplacements into a Maybe. The Maybe emits the item when the
 * value is present and completes empty when it is null, so steps chained after it run only for a
 * present item.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty

class OptionalOrderItemToMaybe : Function<Any, Any> {
    public override fun apply(t: Any): Any {
        val orderItem: OrderItemWithReplacements? = ((t as ISOptional<*>).value as OrderItemWithReplacements?)
        return if (orderItem != null) Maybe.just(orderItem) else MaybeEmpty.INSTANCE
    }
}
