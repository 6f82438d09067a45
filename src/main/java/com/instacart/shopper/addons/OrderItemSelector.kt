package com.instacart.shopper.addons

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import io.reactivex.rxjava3.functions.Function

object OrderItemSelector : Function<OrderItemWithReplacements, ISOrderItem> {
    override fun apply(t: OrderItemWithReplacements): ISOrderItem {
        // Replacements are dropped; only the original item becomes the multimap value.
        return t.orderItem
    }
}
