/*
 * Holds the analytics event name that travels with loaded screen content.
 */
package com.instacart.shopper.picking.multiple.option.replacement

data class AnalyticsData(val analyticsEventName: String)
