/*
 * Sealed set of one-off effects for the start-break screen, each carrying only what its handler
 * needs, such as the clicked preset, a thrown error or the current-break route.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset

sealed class PartnerPickStartBreakEffect : MviEffect() {
    data class StartBreakClick(val preset: PartnerPickBreakPreset) : PartnerPickStartBreakEffect()
    /**
     * Plain classes rather than data classes, so two instances never compare equal.
     */
    class ScreenLoadError : PartnerPickStartBreakEffect()
    class SignIn : PartnerPickStartBreakEffect()
    data class Error(val throwable: Throwable) : PartnerPickStartBreakEffect()
    data class StartActivity(val route: Route.PartnerPick.Associate.CurrentBreak) : PartnerPickStartBreakEffect()
    class Finish : PartnerPickStartBreakEffect()
}
