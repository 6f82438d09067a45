/*
 * Inputs to the view model: the activity sends ScreenLoad, while InputChanged and BottomBtnClicked
 * carry the current text with them.
 */
package com.instacart.shopper.delivery.scan.feedback

import com.instacart.shopper.mvi.MviEvent

sealed class ScanFeedbackEvent : MviEvent() {
    class ScreenLoad() : ScanFeedbackEvent()
    class RemoveAlert() : ScanFeedbackEvent()
    class CloseOnThanks() : ScanFeedbackEvent()
    class InputChanged(val text: String) : ScanFeedbackEvent()
    data class BottomBtnClicked(val text: String) : ScanFeedbackEvent()
}
