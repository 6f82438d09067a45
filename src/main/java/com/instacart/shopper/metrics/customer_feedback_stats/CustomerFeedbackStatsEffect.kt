/*
 * One-shot effects from the stats VM: the activity starts the intent built for a route, or
 * finishes itself.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

internal sealed class CustomerFeedbackStatsEffect : MviEffect() {
  data class RouteEffect(val route: Route) : CustomerFeedbackStatsEffect()
  class CloseEffect : CustomerFeedbackStatsEffect()
}
