/*
 * Sealed set of one-shot effects for the current-break screen; Error carries the throwable behind
 * it, and the other four carry no data.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.mvi.MviEffect

sealed class PartnerPickCurrentBreakEffect : MviEffect() {
    class ScreenLoadError: PartnerPickCurrentBreakEffect()
    class Finish : PartnerPickCurrentBreakEffect()
    class ResumeShoppingSwipe : PartnerPickCurrentBreakEffect()
    class ResetSlider: PartnerPickCurrentBreakEffect()
    data class Error(val throwable: Throwable) : PartnerPickCurrentBreakEffect()
}
