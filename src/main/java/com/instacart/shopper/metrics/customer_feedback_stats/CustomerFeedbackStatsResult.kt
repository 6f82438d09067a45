/*
 * Outcomes produced from events: a successful load carrying mapped stats, a failed load, and one
 * result per click, the deeplink one keeping its target.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.mvi.MviResult

sealed class CustomerFeedbackStatsResult : MviResult() {
    data class LoadResult(val content: CustomerFeedbackStats) : CustomerFeedbackStatsResult()
    class LoadFailed : CustomerFeedbackStatsResult()
    class HelpClickResult : CustomerFeedbackStatsResult()
    class BackClickResult : CustomerFeedbackStatsResult()
    data class DeeplinkClickResult(val deeplink: String) : CustomerFeedbackStatsResult()
}
