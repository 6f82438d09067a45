/*
 * Turns loosely typed request maps into protobuf CustomItem and PickingSummary messages. Each
 * field is looked up by key and coerced with string templates, smart casts or unchecked casts. The
 * result then goes through the toHydra* and toProtoType converters into proto enums and messages.
 * The custom-item builder is static and keeps no state. The summary builder is an instance method
 * because its picked time comes from the injected trueTime clock, not from the map.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.data.orderitem.BinAssignment
import com.instacart.shopper.data.orderitem.DeliSliceThicknessValue
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceValue
import com.instacart.shopper.data.orderitem.RipenessValue
import com.instacart.shopper.data.rpc.toHydraBarcodeType
import com.instacart.shopper.data.rpc.toHydraCostUnit
import com.instacart.shopper.data.rpc.toHydraPickedVia
import com.instacart.shopper.data.rpc.toHydraProductType
import com.instacart.shopper.data.rpc.toHydraRequestUnit
import com.instacart.shopper.data.rpc.toProtoType
import com.instacart.shopper.picking.utils.smartCastDoubleOrNull
import com.instacart.shopper.picking.utils.smartCastLongOrNull

import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomItem
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan

/**
 * Builds protobuf CustomItem and PickingSummary messages from untyped request maps.
 */
class AddUpdateItemRequestBuilder(
    val trueTime: ISTrueTimeImpl
) {

    companion object {
        @JvmStatic
        fun buildCustomAddItem(items: Map<String, Any>): CustomItem {
            return CustomItem(
                display_name = "${items["display_name"]}",
                is_alcoholic = (items["alcoholic"] as Boolean),
                cost_price_per_unit = items["cost_price_per_unit"].smartCastDoubleOrNull() ?: 0.0,
                cost_unit = "${items["cost_unit"]}".toHydraCostUnit(),
                request_unit = "${items["request_unit"]}".toHydraRequestUnit(),
                upc = items["upc"]?.toString(),
                product_type = "${items["product_type"]}".toHydraProductType()
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildPickingSummary(summary: Map<*, *>): instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary {
        // Quantity falls back to 1 when it is absent or cannot be cast to a long; weight has no
        // fallback and stays null.
        val deliveredQuantity = summary["delivered_quantity"].smartCastLongOrNull() ?: 1
        val deliveredWeight = summary["delivered_weight"].smartCastDoubleOrNull()
        // The timestamp is read when this method runs, so building the same map later gives a
        // later picked_at.
        val pickedAt = trueTime.safeNow().toInstant()
        // The safe call keeps a missing value as null instead of the text "null" that a template
        // would produce.
        val pickedVia = (summary["picked_via"]?.toString()).toHydraPickedVia()
        // The cast is unchecked: a value that is not a List gives an empty list, but each element
        // map is only checked as its keys are read.
        val scans = (summary["scans"] as? List<Map<String, Any?>>)?.map {
            val scannedStringType = "${it["scanned_string_type"]}".toHydraBarcodeType()
            OrderItemScan(
                barcode = "${it["scanned_string"]}",
                barcode_type = scannedStringType
            )
        } ?: emptyList()

        // Each preference map may hold any subset of the seven keys, and absent keys stay null.
        // Values must be Strings, and valueOf throws IllegalArgumentException for a name that is
        // not an enum constant. The data-layer preferences are then converted with toProtoType.
        val pickedPreferences = (summary["picked_preferences"] as? List<Map<String, Any?>>)?.map {
            ItemAttributePreference(
                preferenceValue = ItemAttributePreferenceValue(
                    yellowBananaRipeness = (it["yellowBananaRipeness"] as String?)?.let {
                        RipenessValue.valueOf(it)
                    },
                    avocadoRipeness = (it["avocadoRipeness"] as String?)?.let {
                        RipenessValue.valueOf(it)
                    },
                    deliTurkeyThickness = (it["deliTurkeyThickness"] as String?)?.let {
                        DeliSliceThicknessValue.valueOf(it)
                    },
                    deliHamThickness = (it["deliHamThickness"] as String?)?.let {
                        DeliSliceThicknessValue.valueOf(it)
                    },
                    deliChickenThickness = (it["deliChickenThickness"] as String?)?.let {
                        DeliSliceThicknessValue.valueOf(it)
                    },
                    deliBeefThickness = (it["deliBeefThickness"] as String?)?.let {
                        DeliSliceThicknessValue.valueOf(it)
                    },
                    deliSalamiThickness = (it["deliSalamiThickness"] as String?)?.let {
                        DeliSliceThicknessValue.valueOf(it)
                    }
                )
            )
        }?.map {
            it.toProtoType()
        } ?: listOf()

        // Only a data-layer BinAssignment object is accepted here, not a map; any other value
        // gives no bin assignment.
        val binAssignment = (summary["bin_assignment"] as? BinAssignment)?.let {
            instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignment(
                bin_id = it.binId,
                cart_position = it.cartPosition
            )
        }

        return instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary(
            delivered_quantity = deliveredQuantity,
            delivered_weight = deliveredWeight,
            picked_at = pickedAt,
            picked_via = pickedVia,
            item_scans = scans,
            picked_preferences = pickedPreferences,
            bin_assignment = binAssignment
        )
    }
}
