/*
 * Describes the delivery_feedback/intro destination, whose batch_id and order_delivery_id query
 * params match the extras FeedbackIntroActivity reads.
 */
package com.instacart.shopper.delivery.feedback.intro

import com.instacart.shopper.navigation.Route

data class FeedbackIntroRoute(
    val batchId: Long,
    val deliveryId: Long,
) : Route(
    path = "delivery_feedback",
    subPath = "intro",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
    ),
)
