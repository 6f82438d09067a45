package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.analytics.AnalyticsApi

class ComplianceTunnelsAndBridgesAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
) {
    var previousRoutePreferences: LinkedHashMap<*, *>? = null
    var hasTrackedViewAppear = false
}
