/*
 * Creates a new ISAnalyticsDataBuilder on each call, so no property map is shared between events.
 */
package com.instacart.telvaren.v2.network.analytics

import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderFactory

class ISAnalyticsDataBuilderFactoryImpl : ISAnalyticsDataBuilderFactory {

  override fun forTracking(action: String) = ISAnalyticsDataBuilder(action)
}
