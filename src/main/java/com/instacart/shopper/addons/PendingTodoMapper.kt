package com.instacart.shopper.addons

import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements
import io.reactivex.rxjava3.functions.Function

class PendingTodoMapper(private val behavior: AddonBlockerBehavior) :
        Function<OrderItemWithReplacements, String> {
    override fun apply(w: OrderItemWithReplacements): String {
        return if (w.orderItem.isTodo() || behavior.orderItemStatusApi.isPendingShopperResponse(w)) {
            "todo"
        } else {
            ""
        }
    }
}
