/*
 * Lists the schedule overview tabs. Each tab has a string id, a title string resource and a
 * builder that adds one Epoxy model to a controller. Each builder passes its own tab's id to the
 * model, so Schedule adds ScheduleWeekEpoxyModel("schedule").
 */
package com.instacart.shopper.schedule.overview

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.instacart.shopper.schedule.impl.R

enum class ScheduleOverviewTab(
    val id: String,
    @StringRes val title: Int,
    val buildEpoxyModel: (controller: EpoxyController) -> Unit
) {
    Schedule("schedule", title = R.string.shifts, { controller ->
        controller.add(ScheduleWeekEpoxyModel(Schedule.id))
    }),
    Availability("availability", title = R.string.my_availability, { controller ->
        controller.add(ReadAvailabilityEpoxyModel(Availability.id))
    }),
    TimeOff("timeoff", title = R.string.time_off, { controller ->
        controller.add(TimeOffEpoxyModel(TimeOff.id))
    }),
    Attendance("attendance", title = R.string.attendance, { controller ->
        controller.add(AttendanceEpoxyModel(Attendance.id))
    }),
}
