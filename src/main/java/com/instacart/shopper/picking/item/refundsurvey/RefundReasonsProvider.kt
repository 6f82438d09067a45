/*
 * Supplies the refund reasons offered for an order item on screen load.
 */
package com.instacart.shopper.picking.item.refundsurvey

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.RefundReason

interface RefundReasonsProvider {
    fun getList(item: ISOrderItem): List<RefundReason>
}
