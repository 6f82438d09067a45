/*
 * One-off effects that the summaries view model emits: the activity finishes, starts the route's
 * intent, or shows a network error alert.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class HistoricalSummariesEffect : MviEffect() {
    class CloseEffect : HistoricalSummariesEffect()
    data class RouteEffect(val route: Route) : HistoricalSummariesEffect()
    class ErrorEffect : HistoricalSummariesEffect()
}
