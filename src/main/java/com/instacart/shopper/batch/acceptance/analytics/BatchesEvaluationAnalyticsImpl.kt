package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.location.LocationClient

/**
 * Takes the same analytics and location inputs as the single-batch tracker.
 */
class BatchesEvaluationAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
    internal val locationClient: LocationClient
) {

    internal var eventName: String = ""

}
