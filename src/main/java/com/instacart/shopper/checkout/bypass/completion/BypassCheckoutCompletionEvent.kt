/*
 * Inputs the completion screen sends to its view model. Each is a plain class, so every send is a
 * new instance without value equality.
 */
package com.instacart.shopper.checkout.bypass.completion

import com.instacart.shopper.mvi.MviEvent

sealed class BypassCheckoutCompletionEvent : MviEvent() {
    class ScreenLoad : BypassCheckoutCompletionEvent()
    class StartDropOffClicked : BypassCheckoutCompletionEvent()
    class DismissAlert : BypassCheckoutCompletionEvent()
}
