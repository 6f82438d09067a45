/*
 * Turns bag-staging RPC messages into this module's models and display specs. Delayed-effect
 * sheets and location types map straight from their wire types. Order items take two steps:
 * toOrderItems copies wire OrderItem into BagStagingOrderItem, and toBagStagingOrderItemSpecs
 * turns those into display specs.
 */
package com.instacart.shopper.bag.staging.core

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.rpc.RpcValidationException
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.DelayedEffectSheet
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.LocationType
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.OrderItem

/**
 * Missing sheet fields become an empty title and description and a null image and label. The
 * button always gets false and an empty click lambda, whatever the input.
 */
fun DelayedEffectSheet.toBagStagingDelayedEffectSheetSpec(): BagStagingDelayedEffectSheetSpec {
    return BagStagingDelayedEffectSheetSpec(
        delayInSeconds = delay_in_seconds,
        title = sheet?.title ?: "",
        description = sheet?.description ?: "",
        image = sheet?.image_url,
        button = BagStagingSheetButton(
            sheet?.button_label?.toTextSpec(),
            false,
            {},
        )
    )
}

/**
 * UNKNOWN throws RpcValidationException with scope "bag_staging". Every other value maps to the
 * constant of the same name, and since there is no else branch, a new wire value must be added
 * here.
 */
internal fun LocationType.toBagStagingLocationType(): BagStagingLocationType {
    return when (this) {
        LocationType.LOCATION_TYPE_UNKNOWN -> throw RpcValidationException("bag_staging", "Location type cannot be UNKNOWN")
        LocationType.LOCATION_TYPE_SHELF -> BagStagingLocationType.LOCATION_TYPE_SHELF
        LocationType.LOCATION_TYPE_FRIDGE -> BagStagingLocationType.LOCATION_TYPE_FRIDGE
        LocationType.LOCATION_TYPE_FREEZER -> BagStagingLocationType.LOCATION_TYPE_FREEZER
        LocationType.LOCATION_TYPE_HOT -> BagStagingLocationType.LOCATION_TYPE_HOT
    }
}

/**
 * Keeps input order and size in a presized list. A null image gives no badge, and a null name
 * gives null text and content description. For example, ("Milk", "u", 2) gives badge 2 with url
 * and key "u".
 */
internal fun List<BagStagingOrderItem>.toBagStagingOrderItemSpecs(): ArrayList<BagStagingOrderItemSpecs> = mapTo(ArrayList(size)) {
    BagStagingOrderItemSpecs(
        name = it.name?.let { name -> ValueText(name) },
        quantity = it.quantity,
        image = it.image?.let { imageUrl ->
            ImageBadgeSpec(
                url = imageUrl,
                contentDescription = it.name?.let { name -> ValueText(name) },
                badge = it.quantity,
                key = imageUrl,
            )
        }
    )
}

/**
 * Copies name and quantity one to one and puts icon into image, with no validation.
 */
internal fun List<OrderItem>.toOrderItems(): ArrayList<BagStagingOrderItem> = mapTo(ArrayList(size)) {
    BagStagingOrderItem(
        name = it.name,
        image = it.icon,
        quantity = it.quantity,
    )
}
