/*
 * Outcomes of processing overview events: Load carries the tabs, EffectResult wraps an Error
 * effect.
 */
package com.instacart.shopper.schedule.overview

import com.instacart.shopper.mvi.MviResult

sealed class ScheduleOverviewResult : MviResult() {
    data class Load(
        val tabs: List<ScheduleOverviewTab>
    ) : ScheduleOverviewResult()

    data class EffectResult(val effect: ScheduleOverviewEffect.Error) : ScheduleOverviewResult()
}
