/*
 * Maps the batch and delivery ids to checkout/payment_bypass query params, so deliveryId 7 becomes
 * order_delivery_id=7.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.navigation.Route

data class CheckoutPaymentBypassRoute(
    val batchId: Long,
    val deliveryId: Long,
) : Route(
    path = "checkout",
    subPath = "payment_bypass",
    queryParams = listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
    )
)
