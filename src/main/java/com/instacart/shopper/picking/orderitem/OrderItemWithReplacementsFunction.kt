/*
 * Pairs the fixed order item with each replacements payload it is applied to, producing the
 * Default variant of OrderItemWithReplacements. OrderItemWithReplacementMaybeFunction uses it this
 * way after the replacements are loaded.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import io.reactivex.rxjava3.functions.Function

class OrderItemWithReplacementsFunction(
    private val orderItem: ISOrderItem
) : Function<ISOrderItemReplacementsPayload, OrderItemWithReplacements> {

    override fun apply(replacementsPayload: ISOrderItemReplacementsPayload): OrderItemWithReplacements {
        return OrderItemWithReplacements.Default(
            orderItem = orderItem,
            replacements = replacementsPayload
        )
    }
}
