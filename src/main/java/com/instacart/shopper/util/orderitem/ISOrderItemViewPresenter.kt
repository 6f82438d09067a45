/*
 * Presents an order item as an ISDisplayable based on its ordered units, and decides which change
 * records to keep after the item's status changes. computeOrderItemChangesForNewStatus takes the
 * pending request from ISOrderItemViewModel and sets the last change to FULFILLED or
 * NOT_FULFILLED. When the user's request is not met, it adds a PENDING change made by the driver.
 * The companion helpers read the nested "shopper_order_item" map from params.
 */
package com.instacart.shopper.util.orderitem

import android.content.res.Resources
import com.instacart.shopper.data.legacy.ISDisplayable
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.data.orderitem.toCostUnit
import com.instacart.shopper.picking.utils.formattedDisplayName
import com.instacart.shopper.picking.utils.qtyString
import com.instacart.shopper.util.item.ISItemViewModel
import java.util.Date

class ISOrderItemViewPresenter(val orderItem: ISOrderItem, val resources: Resources) : ISDisplayable {
    private val orderItemVM = ISOrderItemViewModel(orderItem)
    override val item: ISItem
        get() = orderItem.item

    override val formattedDisplayName: CharSequence by lazy {
        orderItem.formattedDisplayName(resources)
    }

    override val displayQuantity: String = orderItem.item.qtyString(orderItem.orderedUnits)

    override val quantity: Double = orderItem.orderedUnits

    /**
     * Builds a new ISItemViewModel on each read.
     */
    override val imageUrl: String
        get() = ISItemViewModel(item).imageUrl

    fun computeOrderItemChangesForNewStatus(): List<ISOrderItemChange> {
        val orderItemChangeRequest: ISOrderItemChange.Request? =
                orderItemVM.changeRequest
        val lastOrderItemChange = orderItem.lastOrderItemChange
        val orderItemStatus = orderItem.status
        // Loose-weight items are compared by delivered weight and all other items by delivered
        // count.
        val finalQuantity =
                if (orderItem.item.isLooseWeight()) orderItem.deliveredWeightSafe else orderItem.deliveredQuantitySafe
        
        // If the user just marked an order item as found, we don't need to worry about adding to the order item changes
        if (orderItemStatus == ISOrderItem.OrderItemStatus.FOUND) {
            // Returns before the last change's response is touched, so that response keeps its
            // previous value.
            return emptyList()
        }

        // A requested replacement is fulfilled when the substitute is the requested item and the
        // delivered quantity is within 25% of the requested quantity
        var isOrderItemChangeFulfilled = false
        if (orderItemStatus == ISOrderItem.OrderItemStatus.REPLACED &&
            orderItemChangeRequest == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER &&
            lastOrderItemChange != null
        ) {
            // Example: requested 4.0 and delivered 3.5 give a diff of 0.5 and a ratio of 0.125,
            // which is fulfilled. Delivered 3.0 gives exactly 0.25, which is not below the limit,
            // so it is not fulfilled.
            val quantityDiff = Math.abs(lastOrderItemChange.quantity - finalQuantity)
            val quantityRatio = quantityDiff / lastOrderItemChange.quantity

            if (orderItem.substitute?.id == lastOrderItemChange.item.id && quantityRatio < 0.25) {
                isOrderItemChangeFulfilled = true
            }
        }

        // A user refund request is met by the TO_REFUND status alone, with no quantity check.
        if (orderItemStatus == ISOrderItem.OrderItemStatus.TO_REFUND &&
            orderItemChangeRequest == ISOrderItemChange.Request.REFUND_REQUEST_BY_USER
        ) {
            isOrderItemChangeFulfilled = true
        }

        // Record whether the last requested change was fulfilled
        if (lastOrderItemChange != null) {
            val responseType =
                    if (isOrderItemChangeFulfilled) ISOrderItemChange.Response.FULFILLED else ISOrderItemChange.Response.NOT_FULFILLED
            // Sets the response on the existing change object in place rather than on a copy.
            lastOrderItemChange.response = responseType
        }

        // If we've changed the status of the order item beyond what the user had consented to,
        // we need to add information to the changes requested to reflect this
        if (!isOrderItemChangeFulfilled) {
            // Every status except TO_REFUND, REPLACED included, records a driver replacement
            // request.
            val driverChangeRequestType =
                if (orderItemStatus == ISOrderItem.OrderItemStatus.TO_REFUND) ISOrderItemChange.Request.REFUND_REQUEST_BY_DRIVER else ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_DRIVER

            val driverOrderItemChange = ISOrderItemChange(
                item = orderItem.finalItem,
                quantity = finalQuantity,
                createdAt = Date(),
                request = driverChangeRequestType,
                createdByType = ISOrderItemChange.CreatedBy.Driver,
                response = ISOrderItemChange.Response.PENDING
            )
            // Builds a new list so orderItem.orderItemChanges is not altered. sortedBy is stable,
            // so changes with equal createdAt keep their order.
            val newOrderItemChanges = ArrayList<ISOrderItemChange>(orderItem.orderItemChanges.size + 1)
            newOrderItemChanges.addAll(orderItem.orderItemChanges)
            newOrderItemChanges.add(driverOrderItemChange)

            return newOrderItemChanges.sortedBy {
                it.createdAt
            }
        }

        // When the change is fulfilled, the existing list is returned, with only the response set
        // above changed.
        return orderItem.orderItemChanges
    }

    fun getReplacementItem(): ISItem? {
        return orderItem.substitute
    }

    companion object {
        /**
         * Throws if the key is missing or holds something other than a map.
         */
        fun extractOrderItemParams(params: Map<String, Any>): Map<String, Any> = params["shopper_order_item"] as Map<String, Any>

        fun extractQuantity(key: String, params: Map<String, Any>): Double {
            val orderItemParams: Map<String, Any> = extractOrderItemParams(params)
            // A missing key gives 0.0. A value whose text is not a number throws
            // NumberFormatException.
            return orderItemParams[key]?.toString()?.toDouble() ?: 0.0
        }

        fun buildItemFromParams(params: Map<String, Any>): ISItem {
            val orderItemParams: Map<String, Any> = extractOrderItemParams(params)
            val newItemParams = orderItemParams["new_item"] as Map<*, *>

            // item_id falls back to 0 unless it is a Long, so an Int value also gives 0. Absent
            // display_name or product_type become the text "null". cost_price_per_unit must be a
            // Double, or the cast throws.
            return ISItem(
                id = newItemParams["item_id"] as? Long ?: 0,
                displayName = newItemParams["display_name"].toString(),
                productType = newItemParams["product_type"].toString(),
                costPricePerUnit = newItemParams["cost_price_per_unit"] as Double,
                costUnit = newItemParams["cost_unit"].toString().toCostUnit(),
                isShopperAdded = true
            )
        }
    }
}
