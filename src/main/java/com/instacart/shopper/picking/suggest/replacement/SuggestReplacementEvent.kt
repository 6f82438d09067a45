/*
 * Inputs to the replacement screen: its load and taps on the message, refund and share-photo
 * buttons, none of which carries data.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.shopper.mvi.MviEvent

sealed class SuggestReplacementEvent : MviEvent() {
    class ScreenLoad() : SuggestReplacementEvent()
    class MessageCustomerButtonClick() : SuggestReplacementEvent()
    class RefundButtonClick(): SuggestReplacementEvent()
    class SharePhotoButtonClick(): SuggestReplacementEvent()
}
