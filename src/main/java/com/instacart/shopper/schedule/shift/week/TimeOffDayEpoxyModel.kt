/*
 * Epoxy model for one time-off day: bind fills the title row with the day's title and the date row
 * with its formatted time blocks placed into the approved-time-off string resource.
 */
package com.instacart.shopper.schedule.shift.week

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.extensions.getString

data class TimeOffDayEpoxyModel(val timeOffDayRow: DayRow.TimeOffDayRow) :
    EpoxyViewModel<ConstraintLayout>(R.layout.time_off_day_epoxy_model) {

    private val titleRow by bindView<TMRow>(R.id.day_of_week_title)
    private val timeOffDateRow by bindView<TMRow>(R.id.time_off_date)

    override fun bind() {
        titleRow.apply {
            startLabel1.text = timeOffDayRow.title
        }

        timeOffDateRow.apply {
            startLabel1.text =
                timeOffDateRow.getString(R.string.approved_time_off_dates, timeOffDayRow.formattedTimeBlocks)
        }
    }

    /**
     * Clears both rows so a recycled view carries no text from an earlier day.
     */
    override fun unbind() {
        titleRow.reset()
        timeOffDateRow.reset()
    }
}
