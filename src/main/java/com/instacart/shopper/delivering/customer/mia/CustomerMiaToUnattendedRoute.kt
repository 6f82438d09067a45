/*
 * Builds the route to delivery/customer_mia_to_unattended, with both ids as decimal-string query
 * parameters; for example, batchId 12 becomes "batch_id" to "12".
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.navigation.Route

data class CustomerMiaToUnattendedRoute(val batchId: Long, val deliveryId: Long) : Route(
        path = "delivery",
        subPath = "customer_mia_to_unattended",
        queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString())
)
