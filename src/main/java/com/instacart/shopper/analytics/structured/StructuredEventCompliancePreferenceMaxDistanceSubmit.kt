package com.instacart.shopper.analytics.structured

/**
 * Event fired after the shopper has selected the maximum distance they are willing to travel to shopping assignments.
 */
data class StructuredEventCompliancePreferenceMaxDistanceSubmit(
    /**
     * Whether or not the shopper wants to enable the maximum distance filter.
     */
    val maxDistanceEnabled: Boolean,
    /**
     * The currently selected max distance value.
     */
    val maxDistanceValue: Double,
    /**
     * The previously selected max distance setting, or null if there is no previously saved value.
     */
    val maxDistancePreviousValue: Double?,
) : StructuredEvent
