package com.instacart.shopper.analytics.structured

/**
 * The event fired when the screen where the shopper can set their preference for the maximum distance they are willing to travel to shopping assignments loads.
 */
data class StructuredEventCompliancePreferenceMaxDistanceViewAppear(
    /**
     * Whether the shopper is online.
     */
    val isOnline: Boolean,
) : StructuredEvent
