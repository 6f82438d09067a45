/*
 * Works out where an order item's change or replacement conversation stands: no change, completed,
 * waiting on the customer, or waiting on the shopper. The companion's changeStatus checks the
 * item's conditions in a fixed order, and the first one that matches decides the result. The two
 * instance methods each compare that result with one pending status.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.ISOrderItemChange.ChangeStatus

class OrderItemStatusApiImpl {

    fun isPendingCustomerResponse(itemAndReplacements: OrderItemWithReplacements): Boolean {
        return Companion.changeStatus(itemAndReplacements) == ISOrderItemChange.ChangeStatus.USER_RESPONSE_PENDING
    }

    fun isPendingShopperResponse(itemAndReplacements: OrderItemWithReplacements): Boolean {
        return Companion.changeStatus(itemAndReplacements) == ISOrderItemChange.ChangeStatus.SHOPPER_RESPONSE_PENDING
    }

    companion object {

        @JvmStatic
        fun changeStatus(replacements: OrderItemWithReplacements): ChangeStatus {
            val lastChange = replacements.orderItem.lastOrderItemChange
            val orderItemStatus = replacements.orderItem.status

            val pendingStatus: ISOrderItemChange.ChangeStatus
            // Order matters here. Shopper-added or FOUND items count as completed even when they
            // have a pending change.
            when {
                replacements.orderItem.isShopperAdded -> pendingStatus = ChangeStatus.COMPLETED
                orderItemStatus == ISOrderItem.OrderItemStatus.FOUND -> pendingStatus = ChangeStatus.COMPLETED
                // From here on lastChange is known to be non-null, so the later branches read its
                // fields without null checks.
                lastChange == null -> pendingStatus = ChangeStatus.NONE
                lastChange.response != ISOrderItemChange.Response.PENDING -> pendingStatus = ChangeStatus.COMPLETED
                // A pending change created by the user (the customer) is waiting on the shopper.
                lastChange.createdByType == ISOrderItemChange.CreatedBy.User -> pendingStatus = ChangeStatus.SHOPPER_RESPONSE_PENDING
                replacements.orderItem.status == ISOrderItem.OrderItemStatus.TO_REFUND
                        && (!replacements.orderItem.canReplace
                        || replacements.orderItem.isCustomerRequestingRefund()
                        || replacements.orderItem.skipRefundCustomerReview) -> pendingStatus = ChangeStatus.COMPLETED

                // If the substitute id matches the original item id or any customer-selected
                // replacement id, the replacement is completed. For example, a substitute of 42
                // with selections [42, 57] matches. A null substitute becomes -1L, which matches
                // only an id of -1.
                replacements.orderItem.status == ISOrderItem.OrderItemStatus.REPLACED &&
                        (replacements.orderItem.skipReplaceCustomerReview ||
                                listOf(replacements.orderItem.item.id)
                                    .plus(replacements.replacements.customerSelectedReplacements.map { it.item.id })
                                    .contains(replacements.orderItem.substitute?.id ?: -1L)) -> pendingStatus = ChangeStatus.COMPLETED

                // A pending change created by the driver is waiting on the customer. Any other
                // creator type gives NONE.
                lastChange.createdByType == ISOrderItemChange.CreatedBy.Driver -> pendingStatus = ChangeStatus.USER_RESPONSE_PENDING
                else -> pendingStatus = ChangeStatus.NONE
            }

            return pendingStatus
        }
    }
}
