/*
 * Describes navigation to the multi-scan quantify screen. Unlike the add-packages route, a null
 * order item id or prefill weight is left out of the query pairs rather than sent empty, and the
 * barcode is typed as an ISBarcode in the parcelable map. equals, hashCode and toString give the
 * route value semantics over all eight fields.
 */
package com.instacart.shopper.picking.multi.scan

import android.os.Parcelable
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.scan.ISBarcode

class MultiScanQuantifyRoute(
    val deliveryId: Long,
    val batchId: Long,
    val orderItemId: Long?,
    val replacementQuantity: Double?,
    val via: Int,
    val barcodeParcelable: ISBarcode?,
    val replacementItem: Parcelable?,
    val prefillWeight: Double?,
) : Route.PickingRoute(
    "multi_scan_quantify",
    buildList {
        /**
         * Example: deliveryId 5, batchId 7, orderItemId and prefillWeight null,
         * replacementQuantity 2.0 and via 1 yield batch_id=7, order_delivery_id=5,
         * replacement_item_quantity=2.0, via=1.
         */
        add("batch_id" to batchId.toString())
        add("order_delivery_id" to deliveryId.toString())
        if (orderItemId != null) {
            add("order_item_id" to orderItemId.toString())
        }
        /**
         * Although the parameter is nullable, a null replacementQuantity throws
         * NullPointerException here, so the route cannot be built without it.
         */
        add("replacement_item_quantity" to replacementQuantity!!.toString())
        add("via" to via.toString())
        if (prefillWeight != null) {
            add("prefill_weight" to prefillWeight.toString())
        }
    },
    mapOf(
        "is_barcode" to barcodeParcelable,
        "replacement_item" to replacementItem,
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiScanQuantifyRoute) return false

        // Casting to Any? makes the Double fields compare with equals, so NaN matches NaN and 0.0
        // differs from -0.0, agreeing with hashCode.
        return deliveryId == other.deliveryId &&
            batchId == other.batchId &&
            orderItemId == other.orderItemId &&
            (replacementQuantity as Any?) == other.replacementQuantity &&
            via == other.via &&
            barcodeParcelable == other.barcodeParcelable &&
            replacementItem == other.replacementItem &&
            (prefillWeight as Any?) == other.prefillWeight
    }

    override fun hashCode(): Int {
        var result = deliveryId.hashCode()
        result = 31 * result + batchId.hashCode()
        result = 31 * result + (orderItemId?.hashCode() ?: 0)
        result = 31 * result + (replacementQuantity?.hashCode() ?: 0)
        result = 31 * result + via
        result = 31 * result + (barcodeParcelable?.hashCode() ?: 0)
        result = 31 * result + (replacementItem?.hashCode() ?: 0)
        result = 31 * result + (prefillWeight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MultiScanQuantifyRoute(" +
            "deliveryId=$deliveryId, " +
            "batchId=$batchId, " +
            "orderItemId=$orderItemId, " +
            "replacementQuantity=$replacementQuantity, " +
            "via=$via, barcodeParcelable=$barcodeParcelable, " +
            "replacementItem=$replacementItem, " +
            "prefillWeight=$prefillWeight" +
            ")"
    }
}
