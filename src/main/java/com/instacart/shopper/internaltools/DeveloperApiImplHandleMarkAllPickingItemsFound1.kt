/*
 * Flattens a batch's order deliveries into one list of all their order items, in delivery order.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

class DeveloperApiImplHandleMarkAllPickingItemsFound1 : Function<Any, Any> {
    public override fun apply(t: Any): List<ISOrderItem> {
        return (t as List<ISOrderDelivery>).flatMap { it.orderItems }
    }
}
