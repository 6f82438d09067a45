/*
 * Builds the feedback screen's navigation route, passing both ids as decimal strings in query
 * parameters.
 */
package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.navigation.Route

data class DeliveryFeedbackRoute(val batchId: Long, val deliveryId: Long) : Route(
    path = "delivery_feedback",
    subPath = "main",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString()
    )
)
