/*
 * Holds the report-item counters and whether that list is shown expanded.
 */
package com.instacart.shopper.automate.stow.details

data class ReportItems(
    val isExpanded: Boolean,
    val contents: List<QuantityCounter.ReportItem>,
)
