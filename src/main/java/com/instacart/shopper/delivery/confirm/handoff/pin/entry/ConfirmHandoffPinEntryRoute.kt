/*
 * Navigation target for PIN entry, carrying the delivery and batch ids as string query parameters
 * on the "confirm_handoff_pin_entry" path.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import com.instacart.shopper.navigation.Route

data class ConfirmHandoffPinEntryRoute(
    val deliveryId: Long,
    val batchId: Long
) : Route(
    path = "confirm_handoff_pin_entry",
    queryParams = listOf(
            "batch_id" to batchId.toString(),
            "order_delivery_id" to deliveryId.toString()
    )
)
