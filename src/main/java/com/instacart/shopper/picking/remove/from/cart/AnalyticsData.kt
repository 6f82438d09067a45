/*
 * Wraps a single analytics event name in a data class, so instances compare equal by that name.
 */
package com.instacart.shopper.picking.remove.from.cart

data class AnalyticsData(@JvmField val analyticsEventName: String)
