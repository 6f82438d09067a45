/*
 * Immutable screen state whose defaults mean not loading, no adjustment data and the first tab, at
 * index 0.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import com.instacart.shopper.earnings.endpoint.models.EarningsWeeklyAdjustment

data class WeeklyAdjustmentState(
    val loading: Boolean = false,
    val weeklyAdjustment: EarningsWeeklyAdjustment? = null,
    val selectedTab: Int = 0
)
