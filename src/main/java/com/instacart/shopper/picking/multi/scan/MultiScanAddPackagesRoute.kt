/*
 * Describes navigation to the multi-scan add-packages screen. The constructor flattens the ids,
 * the replacement quantity and via into ordered string pairs for the picking route, and puts the
 * two parcelables in a keyed map. equals, hashCode and toString give the route value semantics
 * over all seven fields.
 */
package com.instacart.shopper.picking.multi.scan

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

/**
 * order_item_id is always sent, as an empty string when orderItemId is null.
 */
class MultiScanAddPackagesRoute(
    val deliveryId: Long,
    val batchId: Long,
    val orderItemId: Long?,
    val replacementQuantity: Double,
    val via: Int,
    val barcodeParcelable: Parcelable?,
    val replacementItem: Parcelable?
) : Route.PickingRoute(
    "multi_scan_packages",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to (orderItemId?.toString() ?: ""),
        "replacement_item_quantity" to replacementQuantity.toString(),
        "via" to via.toString()
    ),
    mapOf(
        "is_barcode" to barcodeParcelable,
        "replacement_item" to replacementItem,
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiScanAddPackagesRoute) return false
        if (deliveryId != other.deliveryId) return false
        if (batchId != other.batchId) return false
        if (orderItemId != other.orderItemId) return false
        // compareTo uses Double's total order, so NaN matches NaN and 0.0 differs from -0.0, which
        // keeps equal routes at equal hash codes.
        if (replacementQuantity.compareTo(other.replacementQuantity) != 0) return false
        if (via != other.via) return false
        if (barcodeParcelable != other.barcodeParcelable) return false
        if (replacementItem != other.replacementItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deliveryId.hashCode()
        result = 31 * result + batchId.hashCode()
        result = 31 * result + (orderItemId?.hashCode() ?: 0)
        result = 31 * result + replacementQuantity.hashCode()
        result = 31 * result + via
        // hashCode on a nullable receiver gives 0 for null, so absent parcelables do not throw.
        result = 31 * result + (barcodeParcelable.hashCode())
        result = 31 * result + (replacementItem.hashCode())
        return result
    }

    override fun toString(): String {
        return "MultiScanAddPackagesRoute(deliveryId=$deliveryId, batchId=$batchId, orderItemId=$orderItemId, replacementQuantity=$replacementQuantity, via=$via, barcodeParcelable=$barcodeParcelable, replacementItem=$replacementItem)"
    }
}
