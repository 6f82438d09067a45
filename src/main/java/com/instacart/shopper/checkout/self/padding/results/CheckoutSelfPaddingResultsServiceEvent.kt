/*
 * Button-tap event for the service layer, requiring a non-null deep link.
 */
package com.instacart.shopper.checkout.self.padding.results

sealed class CheckoutSelfPaddingResultsServiceEvent {
    data class OnButtonClick(val deepLink: String) : CheckoutSelfPaddingResultsServiceEvent()
}
