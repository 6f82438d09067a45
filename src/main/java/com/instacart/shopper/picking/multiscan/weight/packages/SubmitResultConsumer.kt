/*
 * Turns each submit result into an OrderItemChangeData message for vm.systemNotifier, built from
 * the order item, picked item and customer details captured at construction.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.picking.utils.OrderItemChangeData
import com.instacart.shopper.picking.utils.isReplacing
import io.reactivex.rxjava3.functions.Consumer

class SubmitResultConsumer(
    private val vm: MultiScanWeightPackagesVM,
    private val orderItem: ISOrderItem?,
    private val pickedItem: ISItem,
    private val isShoppingMultiDeliveries: Boolean,
    private val customerHasNotificationsEnabled: Boolean,
    private val customerFirstName: String,
    private val batchRank: Int,
) : Consumer<MultiScanWeightPackagesResult> {
    /**
     * The result itself is not read, so every emitted value sends the same message once.
     */
    override fun accept(result: MultiScanWeightPackagesResult) =
        vm.systemNotifier.sendMessage(
            OrderItemChangeData(
                action = vm.orderItemActionSelector.getOrderItemAction(
                    item = orderItem,
                    isReplaced = orderItem?.let { pickedItem.isReplacing(it) } ?: false,
                    isMultiBatch = isShoppingMultiDeliveries,
                    pickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE,
                ),
                orderItem = orderItem,
                pickedItem = pickedItem,
                suppressCustomerNotificationCopy = !customerHasNotificationsEnabled,
                customerHasNotificationsEnabled = customerHasNotificationsEnabled,
                userFirstName = customerFirstName,
                batchRank = batchRank,
            ),
        )
}
