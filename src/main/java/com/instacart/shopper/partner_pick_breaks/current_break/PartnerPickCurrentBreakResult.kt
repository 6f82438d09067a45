/*
 * Sealed set of current-break results: loading, a loaded break, a countdown tick in seconds, an
 * error, and Effect, which wraps a one-shot effect so it travels with the other results.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.partner_pick_breaks.PartnerPickCurrentBreak

sealed class PartnerPickCurrentBreakResult : MviResult() {
    data class Timer(val secondsRemaining: Int) : PartnerPickCurrentBreakResult()
    class Loading : PartnerPickCurrentBreakResult()
    data class CurrentBreakLoad(val currentBreak: PartnerPickCurrentBreak) :
        PartnerPickCurrentBreakResult()
    data class Error(val throwable: Throwable) : PartnerPickCurrentBreakResult()
    data class Effect(val effect: PartnerPickCurrentBreakEffect) : PartnerPickCurrentBreakResult()
}
