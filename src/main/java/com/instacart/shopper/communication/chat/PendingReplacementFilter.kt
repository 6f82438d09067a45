/*
 * Keeps order items that are still to do or that await a shopper response, as judged by the view
 * model's order item status API.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.functions.Predicate

class PendingReplacementFilter(
    private val vm: ISChatVM
) : Predicate<OrderItemWithReplacements> {
    override fun test(t: OrderItemWithReplacements): Boolean {
        return t.orderItem.isTodo() || vm.orderItemStatusApi.isPendingShopperResponse(t)
    }
}
