/*
 * Carries a single analytics event name as an immutable value.
 */
package com.instacart.shopper.picking.recommended.replacements

data class AnalyticsData(val analyticsEventName: String)
