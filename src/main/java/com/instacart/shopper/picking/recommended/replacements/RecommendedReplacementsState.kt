/*
 * Holds the UI state and optional analytics data; a default instance starts in the loading state.
 */
package com.instacart.shopper.picking.recommended.replacements

data class RecommendedReplacementsState(
    val uiState: RecommendedReplacementsUiState = RecommendedReplacementsUiState(),
    val analyticsData: AnalyticsData? = null
)
