/*
 * One-off overview outputs; Error carries a throwable to display.
 */
package com.instacart.shopper.schedule.overview

import com.instacart.shopper.mvi.MviEffect

sealed class ScheduleOverviewEffect : MviEffect() {
    data class Error(val error: Throwable) : ScheduleOverviewEffect()
}
