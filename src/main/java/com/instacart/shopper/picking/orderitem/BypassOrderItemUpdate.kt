/*
 * Adapts an order-item result into the change-result container for an RxJava map step, carrying
 * over only the result's data and leaving any other container fields at their defaults.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

object BypassOrderItemUpdate : Function<ISResultData<ISOrderItem>, ISPostOrderItemChangeCustomItemResultContainer> {
    override fun apply(t: ISResultData<ISOrderItem>): ISPostOrderItemChangeCustomItemResultContainer {
        return ISPostOrderItemChangeCustomItemResultContainer(orderItem = t.data)
    }
}
