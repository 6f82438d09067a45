/*
 * Converts cycle-count protobuf messages into app models: an item maps its nested product,
 * location and inventory item, and a session reuses the item mapping while taking its
 * location-validation state from the caller.
 */
package com.instacart.shopper.automate.cyclecounts.api

import com.instacart.shopper.automate.extensions.toDate
import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.instacart.shopper.data.wms.cycle_count.AuditReason
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.CycleCountSession
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.data.wms.cycle_count.RemovalReason
import com.instacart.shopper.data.wms.cycle_count.RemovedItem
import com.instacart.shopper.rpc.toIntColor
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem as ProtoCycleCountItem
import instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountSession as ProtoCycleCountSession

/**
 * Absent nested messages become null fields; the audit reason is looked up by array index, so its
 * wire value must equal the ordinal of the matching AuditReason constant, and a larger value
 * throws.
 */
fun ProtoCycleCountItem.toCycleCountItem() =
    CycleCountItem(
        id = id,
        product = product?.let {
            // Falls back to the large image when the primary URL is empty or whitespace, so a
            // primary URL of " " yields large_image_url.
            ProductDetails(
                displayName = it.display_name,
                displaySize = it.display_size,
                imageUrl = it.primary_image_url.ifBlank { it.large_image_url }
            )
        },
        location = location?.run {
            // The location code fills both code and name; a missing color value becomes -1.
            ProductLocation(
                code = location_code,
                color = color_value?.toIntColor() ?: -1,
                name = location_code,
            )
        },
        inventoryItem = inventory_item?.run {
            InventoryItem(
                retailerId = retailer_id,
                sku = sku,
            )
        },
        quantity = item_quantity,
        expirationDates = item_expiration_dates.map { it.toDate() },
        auditReason = AuditReason.values()[audit_reason.value],
    )

/**
 * A missing quantity becomes 0.0, and removal reasons are mapped by index in the same way as audit
 * reasons.
 */
fun ProtoCycleCountSession.toCycleCountSession(itemLocationValidationState: ItemLocationValidationState) =
    CycleCountSession(
        id = cycle_count_session_id,
        cycleCountItem = cycle_count_item?.toCycleCountItem(),
        quantity = quantity?.toDouble() ?: 0.0,
        removedItems = removed_items.map {
            // The title is always empty here; only reason, quantity and comment come from the
            // message.
            RemovedItem(
                reason = RemovalReason.values()[it.reason.value],
                title = "",
                quantity = it.quantity,
                comment = it.comment
            )
        },
        expirationDates = expiration_dates.map { it.toDate() },
        itemLocationValidationState = itemLocationValidationState
    )
