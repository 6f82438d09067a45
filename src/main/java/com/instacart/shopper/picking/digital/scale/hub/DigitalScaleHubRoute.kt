/*
 * Describes navigation to the digital_scale_hub path, turning the delivery id, item id and entered
 * quantity into string query parameters.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.navigation.Route
import kotlin.Pair

/**
 * The analytics pairs are appended after the three fixed parameters.
 */
data class DigitalScaleHubRoute(
    val deliveryId: Long,
    val orderItemId: Long,
    val digitalScaleQuantityEntered: Int,
    val screenDetailsAnalyticsProperties: ArrayList<Pair<String, String>>
) : Route(
    path = "digital_scale_hub",
    queryParams = listOf(
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "digital_scale_quantity_entered" to digitalScaleQuantityEntered.toString()
    ).plus(screenDetailsAnalyticsProperties)
)
