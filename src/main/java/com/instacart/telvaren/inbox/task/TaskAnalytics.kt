/*
 * Holds the analytics API, a mutable task count that starts at zero, and an elapsed-time interval.
 */
package com.instacart.telvaren.inbox.task

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.util.TimeInterval

class TaskAnalytics(
  internal val analyticsApi: AnalyticsApi,
) {
  var totalTaskCount: Long = 0L
  val elapsedTime = TimeInterval()
}
