/*
 * Route to the cancel_order_success picking path; customer_name is passed unchanged, and a null
 * message becomes an empty query value.
 */
package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.navigation.Route

data class CancelOrderSuccessRoute(
    val customerName: String,
    val message: String?
) : Route.PickingRoute(
    subPath = "cancel_order_success",
    queryParams = listOf(
        "customer_name" to customerName,
        "message" to (message ?: "")
    )
)
