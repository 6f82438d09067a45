/*
 * Holds a single analytics event name as an immutable value with value-based equality.
 */
package com.instacart.shopper.picking.specific.replacement

data class AnalyticsData(val analyticsEventName: String)
