/*
 * Derives a pending change request, replacement eligibility and an image URL for one order item.
 * changeRequest uses the request on the last recorded change when there is one, and only otherwise
 * infers a request from the status and the shopper-added flags.
 */
package com.instacart.shopper.util.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.picking.utils.isPickedQuantityDiffThanRequested
import com.instacart.shopper.util.item.ISItemViewModel

class ISOrderItemViewModel(val orderItem: ISOrderItem) {
    val substituteItemVM: ISItemViewModel by lazy {
        // Throws on first read if orderItem.substitute is null; because it is lazy, only reading
        // it can fail.
        ISItemViewModel(orderItem.substitute!!)
    }

    val changeRequest: ISOrderItemChange.Request? 
        get() {
            orderItem.lastOrderItemChange?.let {
                return it.request
            }

            // A null status yields no request, even when a shopper-added flag is set.
            val orderItemStatus = orderItem.status ?: return null

            val isPendingApprovalStatus = orderItem.isShopperAdded ||
                    orderItem.isPickedQuantityDiffThanRequested() ||
                    orderItem.item.isShopperAdded ||
                    orderItemStatus == ISOrderItem.OrderItemStatus.REPLACED ||
                    orderItemStatus == ISOrderItem.OrderItemStatus.TO_REFUND
            if (!isPendingApprovalStatus) {
                return null
            } else {
                // A pending item whose status is neither TO_REFUND nor REPLACED, such as a
                // shopper-added FOUND item, maps to UNCATEGORIZED.
                return when (orderItem.status) {
                    ISOrderItem.OrderItemStatus.TO_REFUND -> ISOrderItemChange.Request.REFUND_REQUEST_BY_DRIVER
                    ISOrderItem.OrderItemStatus.REPLACED -> ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_DRIVER
                    else -> ISOrderItemChange.Request.UNCATEGORIZED
                }
            }
        }

    /**
     * False when the caller excludes replacements, when either id is 0, when replacing is not
     * allowed, or when the item is shopper-added or unlisted.
     */
    fun mayHaveReplacements(excludeReplacements: Boolean): Boolean =
        !excludeReplacements && 
                orderItem.id != 0L &&
                orderItem.orderItemId != 0L &&
                orderItem.canReplace &&
                !orderItem.item.isShopperAdded &&
                !orderItem.item.isUnlisted

    val imageUrl: String =
        ISItemViewModel(orderItem).imageUrl
}
