/*
 * Builds an item's reason list from one of two fixed sets, in random order.
 */
package com.instacart.shopper.picking.item.refundsurvey

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.NON_RX_REFUND_REASONS
import com.instacart.shopper.data.orderitem.RX_REFUND_REASONS
import com.instacart.shopper.data.orderitem.RefundReason

class RefundReasonsProviderImpl : RefundReasonsProvider {
    override fun getList(item: ISOrderItem): List<RefundReason> {
        // Only isRxItem == true picks the RX set; false and null both pick the non-RX set.
        val reasons =
            (if (item.isRxItem == true) RX_REFUND_REASONS else null)
                ?: NON_RX_REFUND_REASONS

        // The reasons are shuffled; "Other" always stays last
        return reasons.toMutableList().apply { shuffle() } + RefundReason.Other
    }
}
