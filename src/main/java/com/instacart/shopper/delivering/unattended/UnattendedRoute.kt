/*
 * Names the navigation target for the unattended delivery screen under the delivery path and
 * UNATTENDED subpath. Its batch, delivery, support type and customer name travel as string query
 * parameters.
 */
package com.instacart.shopper.delivering.unattended

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType

data class UnattendedRoute(
    val batchId: Long,
    val deliveryId: Long,
    val batchSupportType: BatchSupportType,
    val customerNameWithLastInitial: String
) : Route(
    path = "delivery",
    subPath = "UNATTENDED",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "batch_support_type" to batchSupportType.toString(),
        "unattended_customer_name_with_last_initial" to customerNameWithLastInitial
    )
)
