/*
 * Inputs to the overview view model; the observer sends Load.
 */
package com.instacart.shopper.schedule.overview

import com.instacart.shopper.mvi.MviEvent

sealed class ScheduleOverviewEvent : MviEvent() {
    class Load : ScheduleOverviewEvent()
}
