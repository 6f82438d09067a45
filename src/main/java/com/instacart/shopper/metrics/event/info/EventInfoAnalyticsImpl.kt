/*
 * Holds the AnalyticsApi that the event-info screen gets at injection.
 */
package com.instacart.shopper.metrics.event.info

import com.instacart.shopper.analytics.AnalyticsApi
import javax.inject.Inject

class EventInfoAnalyticsImpl @Inject constructor(val analytics: AnalyticsApi)
