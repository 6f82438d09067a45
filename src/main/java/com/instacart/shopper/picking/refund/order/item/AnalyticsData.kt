/*
 * Holds one analytics event name as an immutable value with value-based equality.
 */
package com.instacart.shopper.picking.refund.order.item

data class AnalyticsData(
    val analyticsEventName: String
)
