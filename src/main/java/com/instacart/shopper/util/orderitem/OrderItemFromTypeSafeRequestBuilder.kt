/*
 * Builds a locally created ISOrderItem with FOUND status for the given order from an
 * AddItemRequest. The item is the supplied catalogItem when one is passed. A catalog request fails
 * without it, while a shopper-added request falls back to an ISItem built from its own fields.
 * Delivered quantity and weight come from the request's picking summary.
 */
@file:JvmName("OrderItemFromTypeSafeRequestBuilder")

package com.instacart.shopper.util.orderitem

import com.instacart.shopper.data.orderitem.AddItemRequest
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ItemInfo
import kotlin.random.Random

fun buildAddItemRequestOrderItemTypeSafe(
    orderId: Long,
    request: AddItemRequest,
    catalogItem: ISItem?,
): ISOrderItem {
    // The id below draws from 1..Int.MAX_VALUE and negates it, so it lies in -2147483647..-1 and
    // is never 0.
    val status = ISOrderItem.OrderItemStatus.FOUND
    // Temporary negative id for a locally created item
    val newItemId = -(Random.nextInt(Int.MAX_VALUE) + 1).toLong()

    val pickedVia = request.pickingSummary.pickedVia
    val item = when (val itemInfo = request.item) {
        is ItemInfo.CatalogItem -> {
            catalogItem
                ?: throw IllegalStateException("CatalogItem requires caller to pass ISItem into buildOrderItemFromTypeSafeRequest")
        }
        else -> {
            // Every ItemInfo that is not CatalogItem is treated as ShopperAddedItem, and the cast
            // throws for any other subtype.
            itemInfo as ItemInfo.ShopperAddedItem
            catalogItem ?: run {
                val displayName = itemInfo.displayName
                // A blank product type, e.g. "  ", is stored as null.
                val productType = itemInfo.productType.value.takeIf { it.isNotBlank() }
                // Id 0L and isShopperAdded mark an item that has no catalog entry.
                ISItem(
                    id = 0L,
                    displayName = displayName,
                    costPricePerUnit = itemInfo.costPricePerUnit,
                    costUnit = itemInfo.costUnit,
                    productType = productType,
                    isShopperAdded = true,
                )
            }
        }
    }
    // The same negative value fills both id and orderItemId.
    val builtPickingSummary = request.pickingSummary
    // requested is always 1 and a missing weight becomes 0.0.
    return ISOrderItem(
        id = newItemId,
        orderDeliveryId = orderId,
        orderedQuantity = 1.0,
        item = item,
        deliveredWeight = builtPickingSummary.deliveredWeight ?: 0.0,
        deliveredQuantity = builtPickingSummary.deliveredQuantity.toDouble(),
        status = status,
        pickedVia = pickedVia,
        orderItemId = newItemId,
    )
}
