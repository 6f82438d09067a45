/*
 * Navigation target for the delivery scan screen, keyed by batch and delivery ids.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.navigation.Route

/**
 * Ids are sent as decimal strings: batchId 12 and deliveryId 34 give batch_id "12" and
 * order_delivery_id "34".
 */
data class DeliveryScanRoute(val batchId: Long, val deliveryId: Long) : Route(
    path = "delivery_scan",
    queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString()),
)
