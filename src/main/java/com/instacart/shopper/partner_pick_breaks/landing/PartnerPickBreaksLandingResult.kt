/*
 * Lists the outcomes the landing screen's MVI flow can report: loading, a failure with its
 * throwable, a one-off effect, a handoff toggle change, a preset deletion, and a screen load with
 * all presets.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets

sealed class PartnerPickBreaksLandingResult : MviResult() {
  /**
   * Not a data class and has no fields, so each instance equals only itself.
   */
  class Loading() : PartnerPickBreaksLandingResult()
  data class Error(val throwable: Throwable) : PartnerPickBreaksLandingResult()
  data class Effect(val effect: PartnerPickBreaksLandingEffect) : PartnerPickBreaksLandingResult()
  data class HandoffToggleChanged(val enabled: Boolean) : PartnerPickBreaksLandingResult()
  data class DeletePreset(val preset: PartnerPickBreakPreset) : PartnerPickBreaksLandingResult()
  data class ScreenLoad(val presets: PartnerPickBreakPresets) : PartnerPickBreaksLandingResult()
}
