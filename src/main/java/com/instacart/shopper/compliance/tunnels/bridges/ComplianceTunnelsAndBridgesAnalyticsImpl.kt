/*
 * Holds an analytics API and two mutable fields: the last route preferences, initially null, and a
 * boolean flag.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import com.instacart.shopper.analytics.AnalyticsApi

class ComplianceTunnelsAndBridgesAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
) {
    var previousRoutePreferences: LinkedHashMap<String, Boolean>? = null
    var hasTrackedViewAppear = false
}
