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
 * Absent nested proto messages map to null fields.
 */
fun toCycleCountItem(item: ProtoCycleCountItem) =
    CycleCountItem(
        itemId = item.id,
        product = item.product?.let {
            ProductDetails(
                name = it.display_name,
                size = it.display_size,
                imageUrl = it.primary_image_url.ifBlank { it.large_image_url }
            )
        },
        location = item.location?.run {
            ProductLocation(
                code = location_code,
                colorCode = color_value?.toIntColor() ?: -1,
                displayCode = location_code,
            )
        },
        inventoryItem = item.inventory_item?.run {
            InventoryItem(
                retailerItemId = retailer_id,
                upc = sku,
            )
        },
        quantity = item.item_quantity,
        expirationDates = item.item_expiration_dates.map { it.toDate() },
        auditReason = AuditReason.values()[item.audit_reason.value],
    )

fun toCycleCountSession(session: ProtoCycleCountSession, itemLocationValidationState: ItemLocationValidationState) =
    CycleCountSession(
        cycleCountSessionID = session.cycle_count_session_id,
        cycleCountItem = session.cycle_count_item?.let { toCycleCountItem(it) },
        count = session.quantity?.toDouble() ?: 0.0,
        removedItems = session.removed_items.map {
            RemovedItem(
                reason = RemovalReason.values()[it.reason.value],
                name = "",
                quantity = it.quantity,
                comment = it.comment
            )
        },
        expirationDates = session.expiration_dates.map { it.toDate() },
        itemLocationValidationState = itemLocationValidationState
    )
