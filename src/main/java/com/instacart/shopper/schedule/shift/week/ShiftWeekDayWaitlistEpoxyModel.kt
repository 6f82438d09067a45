/*
 * Renders one day of a shift week as a waitlist-style list item: the day title, the scheduled
 * shift or a placeholder, a waitlisted-hours count and an open-hours preview. bind reads the
 * immutable shiftWeekDayRow and writes into three child views. Taps on clickable rows are passed
 * to the clicks callback. If waitlist data is missing, bind logs an error and stops after setting
 * the title and the click listener. unbind resets the two TMRows.
 */
package com.instacart.shopper.schedule.shift.week

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.instacart.design.R.style
import com.instacart.design.icon.R.drawable
import com.instacart.design.view.setOnClick
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow

internal data class ShiftWeekDayWaitlistEpoxyModel(
    private val shiftWeekDayRow: DayRow.ShiftWeekDayRow
) : EpoxyViewModel<ConstraintLayout>(R.layout.shift_week_day_waitlist_epoxy_model) {
    /**
     * Must be assigned before a clickable row is tapped; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clicks: (DayRow.ShiftWeekDayRow) -> Unit

    private val titleRow: TMRow by bindView(R.id.day_of_week_title)
    private val shiftDataRow: TMRow by bindView(R.id.day_of_week_schedule)
    private val previewDayTextView: TextView by bindView(R.id.shift_week_hours_preview)

    override fun bind() {
        titleRow.startLabel1.setText(shiftWeekDayRow.title)

        val clickDate = shiftWeekDayRow.clickable
        if (clickDate) {
            // Only clickable rows get a listener; nothing in this class removes it.
            view.setOnClick {
                clicks(shiftWeekDayRow)
            }
        }

        val waitlistData = shiftWeekDayRow.waitlistRowData
        // Without waitlist data the item shows only its title, and the rest of bind is skipped.
        if (waitlistData == null) {
            // Report to the owning team's logger, or the default one if no owner is set
            val team: Team? = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // The !! throws if teamTimberLoggers has no entry for this team.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.a(
                IllegalStateException("$shiftWeekDayRow has null waitlist data"),
                null
            )
            return
        }

        shiftDataRow.run {
            val shiftData = shiftWeekDayRow.shiftData

            // A day with no shift gets the secondary text style and placeholder text, and its
            // location line is cleared.
            if (shiftData == null) {
                startLabel1.setTextAppearance(style.ds_body_large_2_secondary)
                startLabel1.setText(R.string.no_shift_scheduled)
                startLabel3.text = null
            } else {
                startLabel1.setTextAppearance(style.ds_body_large_2)

                startLabel1.text = shiftData.formattedTimeBlocks

                startLabel3.text = shiftData.warehouseLocation

                // The chevron appears only on clickable rows, matching the listener set above.
                if (shiftWeekDayRow.clickable) {
                    endImage1.setImageResource(drawable.ds_chevron_right)
                } else {
                    endImage1.setImageDrawable(null)
                }
            }

            // takeIf turns zero or negative counts into null, which clears the label. A positive
            // count chooses the plural form and is also the format argument; for example, 3
            // becomes getQuantityString(id, 3, 3). Rows waitlisted in multiple locations use a
            // separate plural resource.
            startLabel2.text = waitlistData.numWaitlistedHours.takeIf { it > 0 }?.let { numHours ->
                if (waitlistData.waitlistedMultipleLocations) {
                    context.resources.getQuantityString(R.plurals.waitlisted_hours_multi_whl,
                        numHours,
                        numHours)
                } else {
                    context.resources.getQuantityString(R.plurals.waitlisted_hours, numHours,
                        numHours)
                }
            }
        }

        with(previewDayTextView) {
            isVisible = true
            val sourcePreviewHours = waitlistData.numOpenHours
            // For example, numOpenHours of 5 gives the open_hours plural with 5, while 0 gives the
            // fixed waitlist_hours string.
            text = if (sourcePreviewHours > 0) {
                context.resources.getQuantityString(R.plurals.open_hours, sourcePreviewHours, sourcePreviewHours)
            } else {
                context.getString(R.string.waitlist_hours)
            }
        }
    }

    override fun unbind() {
        // Only the two TMRows are reset here; the preview text is overwritten on the next bind.
        titleRow.reset()
        shiftDataRow.reset()
    }
}
