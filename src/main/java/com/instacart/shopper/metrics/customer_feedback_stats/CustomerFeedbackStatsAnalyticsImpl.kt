/*
 * Holds an AnalyticsApi that other code in this module can reach.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.analytics.AnalyticsApi

class CustomerFeedbackStatsAnalyticsImpl(internal val analyticsApi: AnalyticsApi)
