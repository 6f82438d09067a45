/*
 * Route to checkout/barcode_compliance that sends the ids as string query params, e.g. deliveryId
 * 42 becomes order_delivery_id=42.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.shopper.navigation.Route

data class CheckoutBarcodeComplianceRoute(
    val batchId: Long,
    val deliveryId: Long,
    val trackingCardId: String

) : Route(
    path = "checkout",
    subPath = "barcode_compliance",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "tracking_card_id" to  trackingCardId
    )
)
