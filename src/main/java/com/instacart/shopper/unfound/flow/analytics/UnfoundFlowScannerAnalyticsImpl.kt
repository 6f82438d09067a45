/*
 * Holds an AnalyticsApi reference and declares no other members.
 */
package com.instacart.shopper.unfound.flow.analytics

import com.instacart.shopper.analytics.AnalyticsApi

class UnfoundFlowScannerAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
) {
}
