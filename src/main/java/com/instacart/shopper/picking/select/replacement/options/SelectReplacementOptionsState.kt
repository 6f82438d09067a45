/*
 * Every field has a default, so SelectReplacementOptionsState() gives a starting state with
 * original-item scanning not blocked and a fallback analytics event name.
 */
package com.instacart.shopper.picking.select.replacement.options

data class SelectReplacementOptionsState(
    val uiState: SelectReplacementOptionsUiState = SelectReplacementOptionsUiState(),
    val screenConfiguration: ScreenConfiguration = ScreenConfiguration(shouldBlockScanningOriginalItem = false),
    val analyticsData: AnalyticsData = AnalyticsData(analyticsEventName = "select_replacement_options_fallback"),
)
