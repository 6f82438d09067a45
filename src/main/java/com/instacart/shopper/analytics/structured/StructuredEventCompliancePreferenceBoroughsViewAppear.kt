package com.instacart.shopper.analytics.structured

/**
 * The event fired when the screen where the shopper can set their preference for which boroughs they wish to shop in loads.
 */
data class StructuredEventCompliancePreferenceBoroughsViewAppear(
    /**
     * Whether the shopper is online.
     */
    val isOnline: Boolean,
) : StructuredEvent
