/*
 * Drives the footer's clear row from FooterRow.clearEnabled. When it is enabled, the row gets the
 * interactive style and a click handler that calls clearClicks. Otherwise, the row gets the
 * secondary style and is disabled. The saveEnabled flag is not read in this model.
 */
package com.instacart.shopper.schedule.availability.write

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.R as DesignR
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.epoxy.bindView
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow

data class WriteAvailabilityFooterEpoxyModel(val footerRow: FooterRow) :
  EpoxyViewModel<ConstraintLayout>(R.layout.write_availability_footer_epoxy_model) {

  /**
   * Must be assigned before the clear row is tapped, and it is wired up only in the enabled
   * branch.
   */
  lateinit var clearClicks: () -> Unit

  private val clearRow by bindView<TMRow>(R.id.write_availability_clear_availability)

  /**
   * Overrides the no-argument bind, so the views come from the bindView delegate and not from a
   * passed-in view.
   */
  override fun bind() {
    when (footerRow.clearEnabled) {
      true -> {
        clearRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1_interactive_primary)
        clearRow.isEnabled = true
        ViewUtils.setOnClick(clearRow) {
          clearClicks.invoke()
        }
      }
      false -> {
        clearRow.startLabel1.setTextAppearance(DesignR.style.ds_body_large_1_secondary)
        clearRow.isEnabled = false
      }
    }
  }
}
