/*
 * Receives change events: rendering the toast is required, while change reporting defaults to
 * doing nothing.
 */
package com.instacart.shopper.picking.utils

interface OrderItemChangeNotifierCallback {
    fun onRenderOrderItemChangeToast(event: OrderItemChangeEvent)
    fun onOrderItemChanged(orderItemId: Long, action: OrderItemAction) = Unit
}
