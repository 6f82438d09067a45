/*
 * Holds mutable counters and a timer for inbox summary analytics; the total and loaded counts stay
 * null until assigned.
 */
package com.instacart.telvaren.inbox.summary

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.util.TimeInterval

class InboxSummaryAnalyticsImpl(internal val analyticsApi: AnalyticsApi) {

    internal val elapsedTime: TimeInterval = TimeInterval()
    var totalCount: Long? = null
    var loadedCount: Long? = null
    var readClickCount: Long = 0
    var unreadClickCount: Long = 0

}
