/*
 * Builds the item_search picking route. Ids and the manual-entry flag go as string params, and the
 * search intent and return mode go as extras beside an always-null is_barcode entry. Both hashCode
 * and toString are hand-written and include that null slot.
 */
package com.instacart.shopper.picking.item.search

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

data class ItemSearchRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val searchIntent: Parcelable?,
    val returnMode: ItemSearchReturnMode?,
    val allowDeliveryManualEntry: Boolean
) : Route.PickingRoute(
    "item_search",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "allow_delivery_manual_entry" to allowDeliveryManualEntry.toString()
    ),
    mapOf(
        "is_barcode" to null,
        "search_intent" to searchIntent,
        "return_mode" to returnMode,
    )
) {
    /**
     * Folds each property in declaration order with a multiplier of 31. The generated equals
     * compares the six fields, so equal routes get equal hashes.
     */
    override fun hashCode(): Int {
        var result = batchId.hashCode()
        result = result * 31 + deliveryId.hashCode()
        result = result * 31 + orderItemId.hashCode()
        // slot of the always-null barcode parcelable
        result = result * 31
        // Null properties add 0, so a null searchIntent hashes the same as a missing one.
        result = result * 31 + (searchIntent?.hashCode() ?: 0)
        result = result * 31 + (returnMode?.hashCode() ?: 0)
        result = result * 31 + allowDeliveryManualEntry.hashCode()
        return result
    }

    /**
     * Prints barcodeParcelable=null so the text lists the same seven slots that hashCode folds.
     */
    override fun toString(): String =
        "ItemSearchRoute(batchId=$batchId, deliveryId=$deliveryId, orderItemId=$orderItemId, " +
            "barcodeParcelable=null, searchIntent=$searchIntent, returnMode=$returnMode, " +
            "allowDeliveryManualEntry=$allowDeliveryManualEntry)"
}
