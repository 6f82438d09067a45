/*
 * Looks up an order item by its id, together with its replacements, through the view model's order
 * items repository, and returns a Maybe that may complete without a value.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class ReplacementLookup(
    private val vm: ISChatVM
) : Function<ISOrderItem, Maybe<OrderItemWithReplacements>> {

    override fun apply(t: ISOrderItem): Maybe<OrderItemWithReplacements> {
        return vm.orderItemsRepo.orderItemWithReplacementMaybe(t.id)
    }
}
