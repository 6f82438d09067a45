/*
 * Inputs that the instruction screen's view model accepts. The activity sends ScreenLoad on
 * creation, and none of these events carry data.
 */
package com.instacart.shopper.checkout.bypass.completion.instructions

import com.instacart.shopper.mvi.MviEvent

sealed class BypassCheckoutCompletionInstructionEvent : MviEvent() {
    class ScreenLoad : BypassCheckoutCompletionInstructionEvent()
    class DismissAlert : BypassCheckoutCompletionInstructionEvent()
    class DismissSheet : BypassCheckoutCompletionInstructionEvent()
    class OptionClicked : BypassCheckoutCompletionInstructionEvent()
    class NextClicked : BypassCheckoutCompletionInstructionEvent()
}
