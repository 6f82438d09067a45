/*
 * Holds the analytics API along with a mutable id, which defaults to 0, and an elapsed-time
 * interval for inbox detail.
 */
package com.instacart.telvaren.inbox.detail

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.util.TimeInterval

class InboxDetailAnalytics(val analyticsApi: AnalyticsApi) {
  var id: Long = 0L
  val elapsedTime: TimeInterval = TimeInterval()
}
