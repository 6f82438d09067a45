/*
 * Builds the same CustomItem and PickingSummary protobuf messages as the map-based builder, but
 * from typed ItemInfo and PickingSummaryData fields, so no key lookup or cast can fail. Enum-like
 * fields are unwrapped through their value property before the toHydra* converters. Picked
 * preferences use the same toProtoType conversion.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ItemInfo
import com.instacart.shopper.data.orderitem.PickingSummaryData
import com.instacart.shopper.data.rpc.toHydraBarcodeType
import com.instacart.shopper.data.rpc.toHydraCostUnit
import com.instacart.shopper.data.rpc.toHydraPickedVia
import com.instacart.shopper.data.rpc.toHydraProductType
import com.instacart.shopper.data.rpc.toHydraRequestUnit
import com.instacart.shopper.data.rpc.toProtoType

import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan

/**
 * Type-safe builder for protobuf AddItemRequest and UpdateItemRequest
 *
 * This builder works directly with the type-safe data classes without requiring
 * Moshi JSON marshalling or Map intermediates.
 */
object AddUpdateTypeSafeItemRequestBuilder {

    @JvmStatic
    fun buildCustomAddItemFromTypeSafe(item: ItemInfo.ShopperAddedItem): CustomItem {
        // The upc is trimmed and a null or blank one is dropped, so " 0123 " becomes "0123" and "
        // " becomes null.
        return CustomItem(
            display_name = item.displayName,
            is_alcoholic = item.isAlcoholic,
            cost_price_per_unit = item.costPricePerUnit,
            cost_unit = item.costUnit.value.toHydraCostUnit(),
            request_unit = item.requestUnit.value.toHydraRequestUnit(),
            upc = item.upc.let { upc -> if (upc.isNullOrBlank()) null else upc.trim() },
            product_type = item.productType.value.toHydraProductType()
        )
    }

    @JvmStatic
    fun buildPickingSummaryFromTypeSafe(summary: PickingSummaryData): instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary {
        // A scan with no type is sent as BARCODE_TYPE_UNKNOWN rather than null.
        val scans = summary.scans.map { scan ->
            OrderItemScan(
                barcode = scan.scannedString,
                barcode_type = scan.scannedStringType?.toHydraBarcodeType()
                    ?: BarcodeType.BARCODE_TYPE_UNKNOWN
            )
        }

        val binAssignment = summary.binAssignment?.let { binAssignment ->
            instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignment(
                bin_id = binAssignment.binId,
                cart_position = binAssignment.cartPosition
            )
        }

        val pickedPreferences = summary.pickedPreferences.map { it.toProtoType() }

        // Unlike the map-based builder, picked_at comes from the summary itself rather than a
        // clock read at build time, and quantity gets no default.
        return instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary(
            delivered_quantity = summary.deliveredQuantity,
            delivered_weight = summary.deliveredWeight,
            picked_at = summary.pickedAt,
            picked_via = summary.pickedVia.value.toHydraPickedVia(),
            item_scans = scans,
            picked_preferences = pickedPreferences,
            bin_assignment = binAssignment
        )
    }
}
