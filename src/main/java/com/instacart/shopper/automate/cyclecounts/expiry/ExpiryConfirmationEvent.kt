/*
 * Screen events. The controller sends AddExpiration and ToggleChecked, whose position is the
 * tapped row's index in the expiration list.
 */
package com.instacart.shopper.automate.cyclecounts.expiry

import com.instacart.shopper.mvi.MviEvent

sealed class ExpiryConfirmationEvent : MviEvent() {
    class Submit: ExpiryConfirmationEvent()
    class AddExpiration: ExpiryConfirmationEvent()
    data class ExpirationSubmitted(val date: String): ExpiryConfirmationEvent()
    data class ToggleChecked(val position: Int) : ExpiryConfirmationEvent()
}
