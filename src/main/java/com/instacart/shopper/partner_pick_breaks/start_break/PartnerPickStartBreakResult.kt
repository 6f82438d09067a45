/*
 * Intermediate outcomes of the start-break screen's MVI flow, each carrying the data its step
 * produced, such as loaded presets, a thrown error, the preset awaiting sign-in or the
 * current-break route.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPresets

internal sealed class PartnerPickStartBreakResult : MviResult() {
    class Loading : PartnerPickStartBreakResult()
    data class PresetsLoad(val presets: PartnerPickBreakPresets) : PartnerPickStartBreakResult()
    /**
     * Wraps one PartnerPickStartBreakEffect so that an effect can travel as a result.
     */
    data class Effect(val effect: PartnerPickStartBreakEffect) : PartnerPickStartBreakResult()
    data class Error(val throwable: Throwable) : PartnerPickStartBreakResult()
    data class SignIn(val preset: PartnerPickBreakPreset) : PartnerPickStartBreakResult()
    data class StartActivity(val route: Route.PartnerPick.Associate.CurrentBreak) : PartnerPickStartBreakResult()
}
