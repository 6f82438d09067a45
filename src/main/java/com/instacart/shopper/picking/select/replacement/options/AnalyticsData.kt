/*
 * Carries the name of one analytics event as a plain string.
 */
package com.instacart.shopper.picking.select.replacement.options

data class AnalyticsData(
    val analyticsEventName: String
)
