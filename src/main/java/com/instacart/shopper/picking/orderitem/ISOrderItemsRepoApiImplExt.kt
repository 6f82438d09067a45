/*
 * Converts recorded item scans into request parameter maps, and turns a shopping-list status
 * response into shopper order item ids or an exception when the list is not ready or has failed.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.api.ext.TriggerRetryException
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.provideCanonicalValue

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Status

@JvmName("asParams")
fun List<ISOrderItemScan>.asParams(): ArrayList<Map<String, String>> {
    return map {
        // The type entry carries the canonical value of the scanned barcode.
        val canonicalValue = ISBarcode(it.scannedString, it.scannedStringType).provideCanonicalValue()
        mapOf(
            "scanned_string" to it.scannedString,
            "scanned_string_type" to canonicalValue,
        )
    } as ArrayList<Map<String, String>>
}

fun GetShoppingListStatusResponse.extractShopperOrderItemIds(): List<Long> {
    return when (status) {
        // Unknown and loading states throw a TriggerRetryException rather than the plain
        // RuntimeException used for errors, so callers can tell a list still being prepared from a
        // failed one.
        Status.STATUS_UNKNOWN, Status.STATUS_LOADING -> {
            throw TriggerRetryException("Shopping list not ready. Retrying...")
        }

        Status.STATUS_ERROR -> {
            throw RuntimeException("Error fetching Shopping List Status")
        }

        Status.STATUS_READY -> {
            shopper_order_item_ids
        }
    }
}
