/*
 * Inputs the screen and activity send to the view model, covering load, help, PIN typing, the
 * alert and the sheet.
 */
package com.instacart.shopper.delivery.confirm.handoff.pin.entry

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent

sealed class ConfirmHandoffEvent: MviEvent() {
    class ScreenLoad: ConfirmHandoffEvent()
    class OpenHelpCenter: ConfirmHandoffEvent()
    /**
     * Carries the whole TextFieldValue, so the entry's text and selection travel together.
     */
    data class OnPinEntered(val currentlyEnteredPin: TextFieldValue): ConfirmHandoffEvent()
    class CantGetCodeClicked: ConfirmHandoffEvent()
    class DismissAlert: ConfirmHandoffEvent()
    class CloseSheet: ConfirmHandoffEvent()
    class NavigateToHelpCenterScreen: ConfirmHandoffEvent()

}
