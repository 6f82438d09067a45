/*
 * Bundles a tracking card, warehouse ids and payment method; every field is nullable, so any may
 * be absent.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.ISTrackingCard

data class AnalyticsData(
        val trackingCard: ISTrackingCard?,
        val warehouseId: Long?,
        val warehouseLocationId: Long?,
        val paymentMethod: String?
)
