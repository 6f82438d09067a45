/*
 * Screen state for the schedule overview: loading flag and visible tabs.
 */
package com.instacart.shopper.schedule.overview

data class ScheduleOverviewState(
    val isLoading: Boolean = true,
    val tabs: List<ScheduleOverviewTab> = emptyList(),
)
