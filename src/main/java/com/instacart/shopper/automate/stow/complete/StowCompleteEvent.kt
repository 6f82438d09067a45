/*
 * Inputs to the stow-complete screen: the initial load, going to the dashboard, or stowing another
 * item.
 */
package com.instacart.shopper.automate.stow.complete

import com.instacart.shopper.mvi.MviEvent

sealed class StowCompleteEvent : MviEvent() {
    class Load : StowCompleteEvent()
    class GoToDashboard : StowCompleteEvent()
    class StowAnotherItem : StowCompleteEvent()
}
