/*
 * Sealed set of user and lifecycle inputs for the start-break screen; the Epoxy controller raises
 * StartBreakClick when a preset button is tapped.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreakPreset

internal sealed class PartnerPickStartBreakEvent : MviEvent() {
    /**
     * Data-free events are plain classes, so each instance compares only by identity.
     */
    class ScreenLoad : PartnerPickStartBreakEvent()
    data class StartBreakConfirm(
        val preset: PartnerPickBreakPreset,
        val signIn: Boolean
    ) : PartnerPickStartBreakEvent()
    data class StartBreakClick(
        val preset: PartnerPickBreakPreset
    ) : PartnerPickStartBreakEvent()
    class SignInComplete : PartnerPickStartBreakEvent()
    class Finish : PartnerPickStartBreakEvent()
}
