package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.location.LocationClient

/**
 * Takes the same analytics and location inputs as the single-batch tracker.
 */
class BatchesEvaluationAnalyticsImpl(
    private val analyticsApi: AnalyticsApi,
    private val locationClient: LocationClient
) {

    private var eventName: String = ""

}
