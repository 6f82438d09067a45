/*
 * Navigation target for the missing-item screen, which carries its four constructor values as
 * string query parameters.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.navigation.Route

/**
 * The deliveryId value is sent under the key order_delivery_id, not delivery_id.
 */
data class DeliveryScanItemMissingRoute(
    val batchId: Long,
    val deliveryId: Long,
    val reason: Reason,
    val orderItemId: Long,
) : Route(
    path = "delivery_scan_item_missing",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "reason" to reason.name
    )
) {
    /**
     * The reason is sent by its enum name, such as ITEM_MISSING, so renaming a constant changes
     * the query value.
     */
    enum class Reason {
        ITEM_MISSING, BARCODE_NOT_WORKING
    }
}
