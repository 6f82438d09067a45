/*
 * Describes navigation to the item-scan picking screen. The batch, delivery and order item ids
 * become string query parameters, and the flow source and type travel as extras.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

/**
 * For batchId 42 the query list holds "batch_id" to "42", while deliveryId and shopperOrderItemId
 * go out under order_delivery_id and order_item_id.
 */
class ItemScanRoute(
    val batchId: Long,
    val deliveryId: Long,
    val shopperOrderItemId: Long,
    val flowSource: FlowSource,
    val flowType: FlowType,
) : Route.PickingRoute(
    subPath = "item_scan",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to shopperOrderItemId.toString()
    ),
    extras = mapOf(
        "flow_source" to flowSource,
        "flow_type" to flowType
    )
) {
    /**
     * Compares only the five constructor values; the query parameters and extras given to the
     * superclass are derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemScanRoute) return false

        if (batchId != other.batchId) return false
        if (deliveryId != other.deliveryId) return false
        if (shopperOrderItemId != other.shopperOrderItemId) return false
        if (flowSource != other.flowSource) return false
        if (flowType != other.flowType) return false

        return true
    }

    /**
     * Folds the five values in constructor order, multiplying by 31 before adding each hash.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + shopperOrderItemId.hashCode()
        result = 31 * result + flowSource.hashCode()
        result = 31 * result + flowType.hashCode()
        return result
    }

    override fun toString(): String =
        "ItemScanRoute(batchId=$batchId, deliveryId=$deliveryId, shopperOrderItemId=$shopperOrderItemId, " +
            "flowSource=$flowSource, flowType=$flowType)"
}
