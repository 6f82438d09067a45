/*
 * Holds the stats service API and a coroutine dispatcher; the view model reads both fields
 * directly to run its request.
 */
package com.instacart.shopper.metrics.customer_feedback_stats

import instacart.fulfillment.public_apis.shopper_metrics.customer_feedback_stats.v1.CustomerFeedbackStatsServiceApi

import kotlinx.coroutines.CoroutineDispatcher

class CustomerFeedbackStatsRepoImpl(
    val api: CustomerFeedbackStatsServiceApi,
    val ioCoroutineDispatcher: CoroutineDispatcher
)
