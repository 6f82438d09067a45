/*
 * Renders a card showing two availability requirements, a total-hours one and a priority-days one,
 * each as a formatted line of text plus a progress bar that gives way to a met indicator at 100.
 * The view fields are looked up by id in the layout passed to the superclass. bind reads both rows
 * and sets the text and visibility. Equality, hash and string form depend only on the two rows.
 */
package com.instacart.shopper.schedule.availability.write

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.viewById
import com.instacart.shopper.schedule.impl.R

class WriteAvailabilityRequirementEpoxyModel(
    val totalRequirementRow: TotalRequirementRow,
    val priorityRequirementRow: PriorityRequirementRow
) : EpoxyViewModel<ConstraintLayout>(R.layout.write_availability_requirements_epoxy_model) {

    private val totalRequirementsProgress: TextView by viewById(R.id.total_requirement_progress_text)
    private val totalRequirementsProgressBar: ProgressBar by viewById(R.id.total_requirement_progress_bar)
    private val totalRequirementsMet: View by viewById(R.id.total_requirements_met)

    private val priorityRequirementsProgress: TextView by viewById(R.id.priority_requirement_progress_text)
    private val priorityRequirementsProgressBar: ProgressBar by viewById(R.id.priority_requirement_progress_bar)
    private val priorityRequirementsMet: View by viewById(R.id.priority_requirements_met)

    @SuppressLint("StringFormatInvalid")
    override fun bind() {
        // The hour requirement is the only format argument of the total string.
        totalRequirementsProgress.text = view.context.resources.getString(R.string.total_min_availability_requirement, totalRequirementRow.hourRequirement)
        val progress = totalRequirementRow.progress
        totalRequirementsProgressBar.run {
            this.progress = progress
            // Only exactly 100 counts as met. INVISIBLE keeps the bar's space in the layout while
            // the met view shows, and any other value, including one above 100, shows the bar and
            // removes the met view with GONE.
            if (progress == 100) {
                visibility = View.INVISIBLE
                totalRequirementsMet.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                totalRequirementsMet.visibility = View.GONE
                this.progress = progress
            }
        }

        // Each priority day is a string resource id, resolved here so it can be spread into the
        // format arguments.
        val dayStrings: Array<String> = priorityRequirementRow.priorityDays
                .map { view.context.resources.getString(it) }
                .toTypedArray()

        // The day count picks the plural form, and the arguments are the hour requirement followed
        // by each day name, so two days give (hours, day1, day2).
        priorityRequirementsProgress.text =
                view.resources.getQuantityString(R.plurals.priority_total_min_availability_requirement,
                        priorityRequirementRow.priorityDays.size,
                        priorityRequirementRow.hourRequirement,
                        *dayStrings
                )
        val priorityProgress = priorityRequirementRow.progress
        priorityRequirementsProgressBar.run {
            // Unlike the total bar, progress is set only below 100, so a met priority bar keeps
            // its earlier value while hidden.
            if (priorityProgress == 100) {
                visibility = View.INVISIBLE
                priorityRequirementsMet.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                priorityRequirementsMet.visibility = View.GONE
                this.progress = priorityProgress
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is WriteAvailabilityRequirementEpoxyModel)
            return false

        if (totalRequirementRow != other.totalRequirementRow)
            return false

        if (priorityRequirementRow != other.priorityRequirementRow)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the rows' hashes as 31 * total + priority, matching the fields equals compares.
        var result = totalRequirementRow.hashCode()
        result = 31 * result + priorityRequirementRow.hashCode()
        return result
    }

    override fun toString(): String {
        return "WriteAvailabilityRequirementEpoxyModel(totalRequirementRow=$totalRequirementRow, priorityRequirementRow=$priorityRequirementRow)"
    }
}
