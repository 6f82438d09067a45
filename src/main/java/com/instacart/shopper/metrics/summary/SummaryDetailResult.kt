package com.instacart.shopper.metrics.summary

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route

/**
 * Outcomes the view model emits: loaded content, an error whose content may be null, or a help
 * center route to open.
 */
sealed class SummaryDetailResult : MviResult() {
    data class LoadResult(val summary: SummaryDetailContent) : SummaryDetailResult()
    data class Error(val errorContent: ErrorContentSpec?) : SummaryDetailResult()
    data class Navigate(
        val route: Route.HelpCenter.Screen,
    ) : SummaryDetailResult()
}
