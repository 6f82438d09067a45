/*
 * Lists the inputs the screen's view model accepts: screen load and alert removal, edits to the
 * store-name and details fields as TextFieldValue, and a submit that carries both texts as plain
 * strings.
 */
package com.instacart.shopper.returns.not_accepted_reason

import androidx.compose.ui.text.input.TextFieldValue

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad() : Event()

    class RemoveAlert() : Event()

    data class UpdateStoreName(
        val name: TextFieldValue,
    ) : Event()

    data class UpdateDetails(
        val details: TextFieldValue,
    ) : Event()

    data class SubmitClicked(
        val storeName: String,
        val details: String
    ) : Event()
}
