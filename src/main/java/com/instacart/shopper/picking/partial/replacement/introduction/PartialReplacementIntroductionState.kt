/*
 * Holds the screen's UiState, which defaults to an empty one, plus optional analytics data.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

data class PartialReplacementIntroductionState(
    val uiState: UiState = UiState(),
    val analyticsData: AnalyticsData? = null
)
