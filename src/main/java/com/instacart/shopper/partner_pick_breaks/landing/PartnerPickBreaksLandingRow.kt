/*
 * Row kinds for the landing list: one header, the handoff toggle, and one row per break preset.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset

sealed class PartnerPickBreaksLandingRow {
  class Header : PartnerPickBreaksLandingRow()
  data class Toggle(val enabled: Boolean): PartnerPickBreaksLandingRow()
  data class Break(val preset: PartnerPickBreakPreset): PartnerPickBreaksLandingRow()

  /**
   * Equality goes by class alone, so any two Header instances are equal, while the data subclasses
   * generate their own field-based equals.
   */
  override fun equals(other: Any?) = javaClass == other?.javaClass
  override fun hashCode() = javaClass.name.hashCode()
}
