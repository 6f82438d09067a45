/*
 * Describes navigation to the product verification screen at picking/product_verification. The
 * three ids go into string query parameters. Flow type and source travel as Parcelable extras and
 * are added only when they are non-null. equals, hashCode and toString are written by hand over
 * the same five fields, so two routes built from equal arguments compare equal.
 */
package com.instacart.shopper.picking.product.verification

import android.os.Parcelable
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.Route

class ProductVerificationRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val flowSource: FlowSource?,
    val flowType: FlowType?
) : Route(
    path = "picking",
    subPath = "product_verification",
    queryParams = routePairs(batchId, deliveryId, orderItemId),
    extras = routeParams(flowType, flowSource)
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductVerificationRoute) return false
        if (batchId != other.batchId) return false
        if (deliveryId != other.deliveryId) return false
        if (orderItemId != other.orderItemId) return false
        if (flowType != other.flowType) return false
        if (flowSource != other.flowSource) return false
        return true
    }

    /**
     * This is the usual multiply-by-31 fold. A null flowType or flowSource adds 0, which keeps the
     * hash consistent with equals over the same fields.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = result * 31 + deliveryId.hashCode()
        result = result * 31 + orderItemId.hashCode()
        result = result * 31 + (flowType?.hashCode() ?: 0)
        result = result * 31 + (flowSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProductVerificationRoute(batchId=$batchId, deliveryId=$deliveryId, orderItemId=$orderItemId, " +
            "flowType=$flowType, flowSource=$flowSource)"

    companion object {
        /**
         * The keys are the query names the route exposes, and deliveryId goes under
         * order_delivery_id; deliveryId 42 gives "order_delivery_id" to "42".
         */
        private fun routePairs(batchId: Long, deliveryId: Long, orderItemId: Long) = listOf(
            "batch_id" to batchId.toString(),
            "order_delivery_id" to deliveryId.toString(),
            "order_item_id" to orderItemId.toString()
        )

        /**
         * Builds a map of zero to two entries, so when both values are null the extras map is
         * empty.
         */
        private fun routeParams(flowType: FlowType?, flowSource: FlowSource?) = buildMap<String, Parcelable> {
            flowType?.let { put("flow_type", it) }
            flowSource?.let { put("flow_source", it) }
        }
    }
}
