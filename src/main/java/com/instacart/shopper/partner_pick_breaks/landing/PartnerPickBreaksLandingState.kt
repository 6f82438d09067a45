/*
 * Holds the landing screen's loading flag and loaded presets, and builds the list rows from them.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets

data class PartnerPickBreaksLandingState(
  val loading: Boolean = false,
  val presets: PartnerPickBreakPresets? = null
) {
  /**
   * Computed once when the state is created and not a constructor property, so equals and copy
   * ignore it. For example, two breaks give Header, Toggle, Break, Break, and null presets give no
   * rows.
   */
  val rows: List<PartnerPickBreaksLandingRow> = if (presets != null) {
    listOf(
      PartnerPickBreaksLandingRow.Header(),
      PartnerPickBreaksLandingRow.Toggle(presets.handoffsEnabled)
    ) + presets.breaks.map {
      PartnerPickBreaksLandingRow.Break(it)
    }
  } else {
    emptyList()
  }
}
