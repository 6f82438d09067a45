/*
 * Extension helpers that read the checkout screen protobuf models. They check whether any delivery
 * needs dynamic pins or weighted multiscan, decide whether an item is sold by weight, and turn an
 * item into an image badge spec for display. Each helper reads nullable nested fields and treats a
 * missing value as false or empty.
 */
package com.instacart.shopper.checkout.state.rpc

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits
import instacart.fulfillment.public_apis.omega.screens.shared.v1.RequestUnits

internal fun GetScreenDetailsResponse.hasDynamicPins(): Boolean {
    if (checkout_order_deliveries.isEmpty()) {
        return false
    } else {
        // Returns true at the first delivery whose options flag dynamic pins. A null options
        // object counts as no pins, so an empty list gives false.
        for (delivery in checkout_order_deliveries) {
            if (delivery.checkout_options?.has_dynamic_pins == true) {
                return true
            }
        }
    }
    return false
}

internal fun CheckoutOrderDelivery.hasWeightedMultiscan(): Boolean = checkout_options?.multiscan_options?.weighted == true

internal val CheckoutOrderItem.isVariableWeight: Boolean
    get() {
        val finalItem = final_item
        // The item is variable weight only when its final item is costed per pound or kilogram and
        // requested by package or each. A null final item gives false.
        val isWeighed = finalItem?.cost_unit == CostUnits.COST_UNITS_LB || finalItem?.cost_unit == CostUnits.COST_UNITS_KG
        val isPackage = finalItem?.request_unit == RequestUnits.REQUEST_UNITS_PACKAGE && isWeighed
        val isEach = finalItem?.request_unit == RequestUnits.REQUEST_UNITS_EACH && isWeighed
        return isPackage || isEach
    }

internal fun CheckoutOrderItem.toImageBadgeSpec(): ImageBadgeSpec {
    val imageUrl = final_item?.primary_image_url
    val formatArgs = ResourceTextWithFormatArgs(
        R.string.cd_order_items,
        listOf(
            final_item?.display_name.orEmpty(),
            delivered_quantity?.toInt()?.toString().orEmpty(),
        ),
    )
    // The badge shows a quantity only above one. For example, a quantity of 3 shows badge 3, while
    // 1 or null shows no badge.
    val itemQuantity = delivered_quantity
        ?.takeIf { it > 1 }
        ?.toInt()

    return ImageBadgeSpec(
        url = imageUrl,
        contentDescription = formatArgs,
        badge = itemQuantity,
        key = order_item_id.toString(),
    )
}
