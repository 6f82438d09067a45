/*
 * Route to the delivery refund_alcohol screen, handing the refund data over as the
 * alcohol_refund_data extra.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.shopper.navigation.Route

data class AlcoholRefundRoute(
    val alcoholRefundData: AlcoholRefundData
) : Route(
    path = "delivery",
    subPath = "refund_alcohol",
    extras = mapOf("alcohol_refund_data" to alcoholRefundData)
)
