/*
 * Lists the inputs the view model accepts from the screen: loading with a decline case, text
 * edits, closing, dismissing an error, and submitting the decline reason.
 */
package com.instacart.shopper.returns.decline

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent

sealed class ReturnsDeclineEvent : MviEvent() {
    data class ScreenLoad(val case: ReturnsDeclineRoute.Case) : ReturnsDeclineEvent()
    data class UpdateInputText(val text: TextFieldValue) : ReturnsDeclineEvent()
    class CloseScreen : ReturnsDeclineEvent()
    class DismissError : ReturnsDeclineEvent()
    class SubmitDeclineReason: ReturnsDeclineEvent()
}
