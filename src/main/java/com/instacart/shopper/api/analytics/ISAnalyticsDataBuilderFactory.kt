/*
 * Creates an analytics data builder for the given action string.
 */
package com.instacart.shopper.api.analytics

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder

interface ISAnalyticsDataBuilderFactory {
    fun forTracking(action: String): ISAnalyticsDataBuilder
}
