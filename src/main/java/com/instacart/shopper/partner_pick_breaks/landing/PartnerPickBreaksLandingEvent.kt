/*
 * Defines the events the landing screen can emit. Field-less subclasses are plain classes that
 * compare by identity, so every emitted instance is distinct. The data classes carry the minutes,
 * preset or switch value that a handler needs.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset

sealed class PartnerPickBreaksLandingEvent: MviEvent() {
  class ScreenLoad : PartnerPickBreaksLandingEvent()
  class Finish : PartnerPickBreaksLandingEvent()
  class AddPreset : PartnerPickBreaksLandingEvent()
  /**
   * Holds only the minutes, unlike the preset-based delete events.
   */
  data class CreatePreset(val minutes: Int) : PartnerPickBreaksLandingEvent()
  data class DeletePreset(val preset: PartnerPickBreakPreset) : PartnerPickBreaksLandingEvent()
  data class DeletePresetConfirmed(val preset: PartnerPickBreakPreset) : PartnerPickBreaksLandingEvent()
  data class HandoffToggleChanged(val enabled: Boolean) : PartnerPickBreaksLandingEvent()
}
