package com.instacart.shopper.earnings.day

import com.instacart.shopper.navigation.Route

/**
 * Clicks on the day screen. Each carries the route the screen opens for it; a tooltip opens none.
 */
sealed class ISEarningsDayBaseEvent {
    abstract val route: Route?

    data class ISEarningsDayBatchEvent(
        val id: Long,
        val paymentWeekForDelayedEarning: String?
    ) : ISEarningsDayBaseEvent() {
        override val route: Route
            get() = Route.Earnings.BatchSummary(id.toString(), paymentWeekForDelayedEarning)
    }

    data class LaunchDeepLink(val url: String) : ISEarningsDayBaseEvent() {
        override val route: Route
            get() = Route.DeepLink(url)
    }

    data class LaunchTooltip(val title: String) : ISEarningsDayBaseEvent() {
        override val route: Route?
            get() = null
    }
}
