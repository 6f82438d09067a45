/*
 * Defines the one-off MVI effects for the landing screen: an error carrying its throwable, adding
 * presets, confirming deletion of one preset, finishing, and a screen-load failure.
 */
package com.instacart.shopper.partner_pick_breaks.landing

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets

sealed class PartnerPickBreaksLandingEffect : MviEffect() {
    data class Error(val throwable: Throwable) : PartnerPickBreaksLandingEffect()
    data class AddPreset(val presets: PartnerPickBreakPresets) : PartnerPickBreaksLandingEffect()
    data class DeletePresetConfirm(val preset: PartnerPickBreakPreset) : PartnerPickBreaksLandingEffect()
    /**
     * Finish and ScreenLoadError are plain classes rather than data classes, so two separate
     * instances never compare equal.
     */
    class Finish : PartnerPickBreaksLandingEffect()
    class ScreenLoadError : PartnerPickBreaksLandingEffect()
}
