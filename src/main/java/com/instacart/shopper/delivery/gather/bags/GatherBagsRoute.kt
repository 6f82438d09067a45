/*
 * Describes navigation to the delivery gather-bags screen, encoding both ids as string query
 * params under the keys the activity reads back.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.navigation.Route

data class GatherBagsRoute(
    val batchId: Long,
    val deliveryId: Long,
) : Route(path = "delivery", subPath = "gather_bags", queryParams = listOf(
    "batch_id" to "$batchId",
    "order_delivery_id" to "$deliveryId",
))
