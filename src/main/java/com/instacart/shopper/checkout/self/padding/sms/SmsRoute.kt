/*
 * Pairs a resolved route with nullable batch and order delivery ids sent as analytics properties.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.navigation.Route

data class SmsRoute(
    val route: Route,
    val batchId: Long?,
    val orderDeliveryId: Long?
)
