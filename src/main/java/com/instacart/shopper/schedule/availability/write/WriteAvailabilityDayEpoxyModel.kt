/*
 * Binds one AvailabilityDayRow to a weekday item with two rows. The title row shows the day name,
 * and the schedule row shows either an add-hours prompt or the blocks text with an hour count.
 * Tapping anywhere on the item passes the bound row to the clicks callback.
 */
package com.instacart.shopper.schedule.availability.write

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.R as DesignR
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.extensions.setImageDrawableWithTint

data class WriteAvailabilityDayEpoxyModel(val availabilityDayRow: AvailabilityDayRow) :
  EpoxyViewModel<ConstraintLayout>(R.layout.write_availability_day_epoxy_model) {

  /**
   * The owner of this model assigns it. It is read only when a tap happens, so it throws if it is
   * still unassigned at that point.
   */
  lateinit var clicks: (AvailabilityDayRow) -> Unit
  private val dayOfWeekTitleRow by bindView<TMRow>(R.id.day_of_week_title)
  private val dayOfWeekScheduleRow by bindView<TMRow>(R.id.day_of_week_schedule)

  override fun bind(view: ConstraintLayout) {
    super.bind(view)

    ViewUtils.setOnClick(view) {
      clicks.invoke(availabilityDayRow)
    }
    dayOfWeekTitleRow.startLabel1.apply {
      setText(availabilityDayRow.dayOfWeekStringRes)
    }

    val totalHours = availabilityDayRow.totalHours
    val endIconRes = availabilityDayRow.endIcon

    // Zero hours means nothing is scheduled, so the row shows the add-hours prompt, an empty end
    // label and the icon in the primary brand tint.
    if (totalHours == 0) {
      dayOfWeekScheduleRow.startLabel1.setText(R.string.add_hours)
      dayOfWeekScheduleRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1_secondary)
      dayOfWeekScheduleRow.endLabel1.setText(null)
      dayOfWeekScheduleRow.endImage1.setImageDrawableWithTint(
        endIconRes,
        DesignR.color.ds_brand_primary_regular
      )
    } else {
      // Each branch sets the text, style and tint on every view, so a view bound earlier to the
      // other case keeps none of its old look.
      dayOfWeekScheduleRow.startLabel1.text = availabilityDayRow.availabilityBlocks
      dayOfWeekScheduleRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1)
      // The count selects the plural form and is also the format argument, so a totalHours of 3
      // gives the plural string filled in with 3.
      dayOfWeekScheduleRow.endLabel1.text = dayOfWeekScheduleRow.resources.getQuantityString(
        R.plurals.hours,
        totalHours,
        totalHours
      )
      dayOfWeekScheduleRow.endLabel1.setTextAppearance(DesignR.style.ds_body_large_1_secondary)
      dayOfWeekScheduleRow.endImage1.setImageDrawableWithTint(
        endIconRes,
        DesignR.color.ds_brand_secondary_regular
      )
    }
  }
}
