/*
 * Wraps each found order item in ISOptional. The Maybe's value then has the same type as the
 * ISOptional(null) default used when nothing is found.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import io.reactivex.rxjava3.functions.Function

internal object OnLoadStateRpcMapper :
    Function<OrderItemWithReplacements, ISOptional<OrderItemWithReplacements>> {
    override fun apply(value: OrderItemWithReplacements): ISOptional<OrderItemWithReplacements> {
        return ISOptional(value)
    }
}
