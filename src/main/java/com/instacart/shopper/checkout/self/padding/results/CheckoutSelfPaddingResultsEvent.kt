/*
 * Defines the screen's inputs: load, dismiss an error, and button taps.
 */
package com.instacart.shopper.checkout.self.padding.results

import com.instacart.shopper.mvi.MviEvent

sealed class CheckoutSelfPaddingResultsEvent : MviEvent() {
    class ScreenLoad(): CheckoutSelfPaddingResultsEvent()

    class DismissError : CheckoutSelfPaddingResultsEvent()

    /**
     * deepLink may be null here, unlike in the service event.
     */
    class OnButtonClick(val deepLink: String?) : CheckoutSelfPaddingResultsEvent()
}
