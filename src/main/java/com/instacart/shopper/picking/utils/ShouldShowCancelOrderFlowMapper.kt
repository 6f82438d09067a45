package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

object ShouldShowCancelOrderFlowMapper: Function<List<ISOrderItem>, Boolean> {
    /**
     * True only when the list is non-empty and every item is TO_REFUND. An empty list gives false.
     */
    override fun apply(items: List<ISOrderItem>): Boolean {
        items.run {
            if (isEmpty()) {
                return false
            } else {
                for (item in items) {
                    if (!(item.status == ISOrderItem.OrderItemStatus.TO_REFUND)) {
                        return false
                    }
                }
            }
        }

        return true
    }
}
