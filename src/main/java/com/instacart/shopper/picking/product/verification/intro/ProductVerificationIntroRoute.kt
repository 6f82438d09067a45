/*
 * Describes how to navigate to the verification intro screen. The three ids travel as string query
 * parameters, and flow type and flow source travel as Parcelable extras. Equality, hashing and
 * text output are written by hand over all five constructor properties.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import android.os.Parcelable
import com.instacart.shopper.navigation.Route

class ProductVerificationIntroRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val flowSource: FlowSource?,
    val flowType: FlowType?
) : Route(
    path = "picking",
    subPath = "force_mark_verify_intro",
    queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString(), "order_item_id" to orderItemId.toString()),
    extras = buildMap<String, Parcelable?> {
        /**
         * A null flow value leaves its key out of the extras map instead of storing a null entry,
         * so the receiver sees the key as absent.
         */
        flowType?.let { put("flow_type", it) }
        flowSource?.let { put("flow_source", it) }
    }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductVerificationIntroRoute) return false
        if (batchId != other.batchId) return false
        if (deliveryId != other.deliveryId) return false
        if (orderItemId != other.orderItemId) return false
        if (flowType != other.flowType) return false
        if (flowSource != other.flowSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields in the same order as equals, combined with the usual 31 multiplier,
        // so equal routes hash alike. A null flow value contributes 0.
        var result = batchId.hashCode()
        result = result * 31 + deliveryId.hashCode()
        result = result * 31 + orderItemId.hashCode()
        result = result * 31 + (flowType?.hashCode() ?: 0)
        result = result * 31 + (flowSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProductVerificationIntroRoute(batchId=$batchId, deliveryId=$deliveryId, orderItemId=$orderItemId, flowType=$flowType, flowSource=$flowSource)"
}
