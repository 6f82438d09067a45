/*
 * Bundles the analytics API and location client into one dependency.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.location.LocationClient

class LfwAnalytics(
    val analytics: AnalyticsApi,
    val locationClient: LocationClient,
)
