package com.instacart.shopper.analytics.structured

/**
 * Event fired after the shopper has selected which boroughs they wish to shop in.
 */
data class StructuredEventCompliancePreferenceBoroughsSubmit(
    /**
     * The IDs of the selected boroughs the shopper is choosing to shop in.
     */
    val selectedBoroughIds: List<String>,
    /**
     * The IDs of the previously selected boroughs.
     */
    val previousSelectedBoroughIds: List<String>?,
) : StructuredEvent
