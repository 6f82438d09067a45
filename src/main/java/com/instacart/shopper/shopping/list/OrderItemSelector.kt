/*
 * Value selector for the multimap grouping. It unwraps each item to its bare order item, so
 * grouped collections carry no replacement data.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.orderitem.OrderItemWithReplacements

import io.reactivex.rxjava3.functions.Function

internal object OrderItemSelector : Function<OrderItemWithReplacements, ISOrderItem> {
  override fun apply(orderItem: OrderItemWithReplacements): ISOrderItem {
    return orderItem.orderItem
  }
}
