package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import io.reactivex.rxjava3.core.Observable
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

/**
 * The order items of the deliveries [ids] as an optional that is present only when cancel-order is
 * offered for them (see [ShouldShowCancelOrderFlowMapper]); [fulfilled] is handed to the list stream.
 */
fun ISOrderItemsRepoApi.orderItemsStream(ids: List<Long>, fulfilled: Boolean): Observable<ISOptional<List<ISOrderItem>>> =
    orderItemsStream(ids, fulfilled).map { items -> ISOptional(items.takeIf { ShouldShowCancelOrderFlowMapper.apply(it) }) }
