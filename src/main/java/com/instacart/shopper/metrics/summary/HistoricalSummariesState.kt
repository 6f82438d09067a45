/*
 * Screen state that starts out loading, with an empty title and no content.
 */
package com.instacart.shopper.metrics.summary

data class HistoricalSummariesState(
    val title: String = "",
    val isLoading: Boolean = true,
    val content: List<SummariesContent> = emptyList()
)
