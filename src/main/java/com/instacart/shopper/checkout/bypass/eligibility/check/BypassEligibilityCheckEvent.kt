/*
 * Screen inputs; the scaffold sends DismissError from the error view's primary action.
 */
package com.instacart.shopper.checkout.bypass.eligibility.check

import com.instacart.shopper.mvi.MviEvent

sealed class BypassEligibilityCheckEvent : MviEvent() {
    class ScreenLoad : BypassEligibilityCheckEvent()
    class DismissError : BypassEligibilityCheckEvent()
}
