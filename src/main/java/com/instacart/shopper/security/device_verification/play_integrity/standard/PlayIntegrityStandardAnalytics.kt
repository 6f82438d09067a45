/*
 * Holds the analytics client that PlayIntegrityInterceptor uses to track assertion events.
 */
package com.instacart.shopper.security.device_verification.play_integrity.standard

import com.instacart.shopper.analytics.AnalyticsApi

internal class PlayIntegrityStandardAnalytics(
    val analyticsApi: AnalyticsApi,
)
