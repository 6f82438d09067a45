/*
 * Identifies the delivery intro destination, passing batchId as the batch_id query parameter under
 * delivery/intro.
 */
package com.instacart.shopper.delivering.intro

import com.instacart.shopper.navigation.Route

data class DeliveryIntroRoute(
    val batchId: Long
) : Route(
    path = "delivery",
    subPath = "intro",
    queryParams = listOf("batch_id" to batchId.toString())
) {
    override fun toString(): String = "DeliveryIntroRoute(batchId=$batchId)"
}
