/*
 * Binds a ReadAvailabilityHeader to the header layout. The totals row gets pluralized day and
 * weekly-hour counts, and the message row gets the header text. The editable flag chooses the
 * update row's text, style and click handling. On an editable header a click calls updateClicks,
 * so it must be assigned before that click happens.
 */
package com.instacart.shopper.schedule.availability.read

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.instacart.design.R as DesignR
import com.instacart.design.view.setOnClick

internal data class ReadAvailabilityHeaderEpoxyModel(val header: ReadAvailabilityHeader) :
  EpoxyViewModel<ConstraintLayout>(R.layout.read_availability_header_epoxy_model) {

  /**
   * Each access calls findViewById, so every row resolves against the view currently bound.
   */
  private val messageRow: TMRow get() = view.findViewById(R.id.read_availability_template_message)
  private val totalsRow: TMRow get() = view.findViewById(R.id.read_availability_totals)
  private val updateRow: TMRow get() = view.findViewById(R.id.read_availability_update)
  lateinit var updateClicks: () -> Unit

  override fun bind() {
    val resources = view.resources

    totalsRow.startLabel1.text = resources
        .getQuantityString(R.plurals.days, header.totalAvailableDays, header.totalAvailableDays)

    totalsRow.endLabel1.text = resources
        .getQuantityString(R.plurals.hours_weekly, header.totalAvailableHours, header.totalAvailableHours)

    messageRow.startLabel1.text = header.message

    if (header.editable) {
      updateRow.startLabel1.setText(R.string.update)
      updateRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1_interactive_primary)
      updateRow.setOnClick { updateClicks() }
    } else {
      // Clearing the listener removes any click set by an earlier editable bind of this view.
      updateRow.setOnClick(null)
      updateRow.startLabel1.setText(R.string.cannot_update_availabilities_yet)
      updateRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1)
    }
  }
}
