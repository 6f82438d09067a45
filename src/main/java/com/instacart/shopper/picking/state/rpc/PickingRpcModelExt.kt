/*
 * Extension functions that turn picking screen-details RPC models into app values: a multiscan
 * configuration, an analytics property map, a badge icon and a cancelable flag. Each function is a
 * standalone mapping over the RPC type it extends, holds no state and needs no other call first.
 */
package com.instacart.shopper.picking.state.rpc

import com.instacart.design.icon.IconResource
import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.picking.utils.BadgeUtils
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions.DigitalScalesExperience
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import java.util.LinkedHashMap
import kotlin.math.max

/**
 * The five option flags are passed by position, so their order must match the parameter order of
 * the MultiscanConfiguration constructor.
 */
fun PickingOptions.MultiscanOptions.toMultiscanConfiguration(): MultiscanConfiguration {
    return with(this) {
        MultiscanConfiguration(
                normal_item_gs1databarexpanded_unique,
                normal_item,
                weighted,
                weighted_gs1_requires_variable_scan,
                skip_price_input
        )
    }
}

fun GetScreenDetailsResponse.analyticsProperties(orderDeliveryId: Long): Map<String, Any?> {
    // Takes the first delivery whose id matches. If none matches, pickingOptions is null, so the
    // two scale values below become false and null.
    val pickingOptions = picking_order_deliveries.firstOrNull { it.order_delivery_id == orderDeliveryId }?.picking_options
    // True only for a known experience: UNKNOWN counts as false, the same as missing options.
    val canUseDigitalScales = pickingOptions?.digital_scales_experience != null &&
            pickingOptions.digital_scales_experience != DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN
    // Maps the experience to a lowercase label. Missing options give null rather than "unknown".
    val digitalScaleExperience: String? = when (pickingOptions?.digital_scales_experience) {
        DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_UNKNOWN -> "unknown"
        DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_LEGACY -> "legacy"
        DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_2024_REDESIGN -> "redesign"
        DigitalScalesExperience.DIGITAL_SCALES_EXPERIENCE_CONDENSED_REDESIGN -> "condensed_redesign"
        null -> null
    }

    // Nullable values are kept, so missing warehouse data yields keys mapped to null rather than
    // dropped keys. delivery_count counts every delivery in the response, not only the matched
    // one.
    return buildMap {
        put("batch_id", batch_id)
        put("zone_id", zone_id)
        put("warehouse_location_id", warehouse_data?.warehouse_location_id)
        put("warehouse_id", warehouse_data?.warehouse_id)
        put("zip_code", warehouse_data?.zip_code)
        put("inventory_area_id", warehouse_data?.inventory_area_id)
        put("delivery_count", picking_order_deliveries.size)
        put("show_digital_scales_experience", canUseDigitalScales)
        put("digital_scale_experience", digitalScaleExperience)
    }
}

fun PickingOrderDelivery.badgeIcon(): IconResource {
    // batch_rank is treated as one-based: rank 1 gives index 0, and rank 3 gives index 2.
    val badgeIndex = batch_rank.toInt() - 1
    // A rank of 0 or below gives an index under 0, which is clamped to 0.
    return BadgeUtils.identifierIcons[max(0, badgeIndex)]
}

/**
 * True only when cancel options exist, the delivery has at least one item and every item is
 * TO_REFUND. For example, two TO_REFUND items give true, while adding one item with another status
 * gives false.
 */
fun PickingOrderDelivery.isDeliveryCancelable(deliveryItemsById: LinkedHashMap<Long, List<ISOrderItem>>): Boolean {
    // An id absent from the map yields an empty list, which makes the result false.
    val orderItems = deliveryItemsById[order_delivery_id] ?: emptyList()
    return picking_options?.cancel_delivery_options != null && orderItems.isNotEmpty() && orderItems.any { item ->
        item.status != ISOrderItem.OrderItemStatus.TO_REFUND
    }.not()
}
