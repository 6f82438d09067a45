/*
 * Holds an analytics client and a launch-source string injected under the name launch_source.
 */
package com.instacart.shopper.report.incident.usecase

import com.instacart.shopper.analytics.AnalyticsApi
import javax.inject.Named

class ReportIncidentAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
    @Named("launch_source") val launchedSource: String
)
