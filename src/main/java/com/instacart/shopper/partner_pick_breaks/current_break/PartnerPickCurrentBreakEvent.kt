/*
 * Sealed set of user and lifecycle events for the current-break screen; the Epoxy controller is
 * handed a relay of this type.
 */
package com.instacart.shopper.partner_pick_breaks.current_break

import com.instacart.shopper.mvi.MviEvent

sealed class PartnerPickCurrentBreakEvent : MviEvent() {
    class ScreenLoad : PartnerPickCurrentBreakEvent()
    class ResumeShoppingConfirm: PartnerPickCurrentBreakEvent()
    class ResumeShoppingCancel: PartnerPickCurrentBreakEvent()
    class ResumeShoppingSwipe: PartnerPickCurrentBreakEvent()
    class Finish: PartnerPickCurrentBreakEvent()
}
