/*
 * Screen state, which starts as loading with no data and no error.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

data class CustomerFeedbackStatsState(
    val isLoading: Boolean = true,
    val data: CustomerFeedbackStats? = null,
    val showError: Boolean = false
)
