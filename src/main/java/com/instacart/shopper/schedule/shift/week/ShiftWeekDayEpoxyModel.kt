/*
 * Renders one week-day row into a ConstraintLayout inflated from a layout resource, filling a
 * title row and a shift-details row. bind writes the title, attaches a tap handler only when the
 * row is clickable, then styles the details as either an empty day or a scheduled shift. The
 * lateinit clicks callback must be assigned before a clickable row is tapped. unbind resets both
 * rows so reused views carry no stale content.
 */
package com.instacart.shopper.schedule.shift.week

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.design.R.style
import com.instacart.design.icon.R.drawable
import com.instacart.design.view.setOnClick
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.schedule.impl.R
import com.instacart.shopper.schedule.shift.week.DayRow.ShiftWeekDayRow
import com.instacart.trailmix.TMRow

data class ShiftWeekDayEpoxyModel(
    val shiftWeekDayRow: ShiftWeekDayRow
): EpoxyViewModel<ConstraintLayout>(R.layout.shift_week_day_epoxy_model) {

    private val titleRow by bindView<TMRow>(R.id.day_of_week_title)
    private val shiftDataRow by bindView<TMRow>(R.id.day_of_week_schedule)

    lateinit var clicks: (ShiftWeekDayRow) -> Unit

    override fun bind() {
        titleRow.startLabel1.text = shiftWeekDayRow.title
        if (shiftWeekDayRow.clickable) {
            view.setOnClick {
                clicks.invoke(shiftWeekDayRow)
            }
        }

        // Binding shiftData to a local lets the else branch use it as non-null.
        when (val shiftData = shiftWeekDayRow.shiftData) {
            null -> {
                shiftDataRow.startLabel1.setTextAppearance(style.ds_body_large_2_secondary)
                shiftDataRow.startLabel1.setText(R.string.no_shift_scheduled)

                // With no shift, open hours choose between an add-hours prompt and a no-hours
                // message.
                if (!shiftWeekDayRow.hasOpenHours) {
                    shiftDataRow.startLabel2.setTextAppearance(style.ds_body_medium_2_secondary)
                    shiftDataRow.startLabel2.setText(R.string.no_hours_available)
                } else {
                    shiftDataRow.startLabel2.setTextAppearance(style.ds_body_medium_1_interactive_primary)
                    shiftDataRow.startLabel2.setText(R.string.add_hours)
                }
            }
            else -> {
                shiftDataRow.startLabel1.setTextAppearance(style.ds_body_large_2)
                shiftDataRow.startLabel1.text = shiftData.formattedTimeBlocks
                shiftDataRow.startLabel2.text = shiftData.warehouseLocation

                // The chevron appears only on clickable scheduled days; otherwise any earlier
                // image is cleared.
                if (shiftWeekDayRow.clickable) {
                    shiftDataRow.endImage1.setImageResource(drawable.ds_chevron_right)
                } else {
                    shiftDataRow.endImage1.setImageDrawable(null)
                }
            }
        }
    }

    override fun unbind() {
        titleRow.reset()
        shiftDataRow.reset()
    }
}
