/*
 * Holds the event name and package list that the multi-scan analytics event reports.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.shopper.analytics.structured.StructuredMultiScanPackage

data class CachedAnalyticsState(
    val eventName: String = "",
    val packages: List<StructuredMultiScanPackage> = emptyList(),
)
