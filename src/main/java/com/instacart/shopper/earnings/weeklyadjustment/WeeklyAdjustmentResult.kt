/*
 * Possible outcomes for the screen: loaded adjustment data that may be null, a tab index, a route
 * to navigate to, or going back.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import com.instacart.shopper.earnings.endpoint.models.EarningsWeeklyAdjustment
import com.instacart.shopper.navigation.Route

sealed class WeeklyAdjustmentResult {
    class Back : WeeklyAdjustmentResult()
    data class ScreenLoad(val weeklyAdjustment: EarningsWeeklyAdjustment?) : WeeklyAdjustmentResult()
    data class SelectTab(val selectedTab: Int) : WeeklyAdjustmentResult()
    data class Navigate(val route: Route) : WeeklyAdjustmentResult()

    /**
     * Class-only equality mainly governs Back, which has no fields; the data subclasses still
     * compare their fields.
     */
    override fun equals(other: Any?)= javaClass == other?.javaClass
    override fun hashCode() = javaClass.hashCode()
}
