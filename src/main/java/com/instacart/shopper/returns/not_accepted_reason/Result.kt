/*
 * Lists the outcomes the view model reduces into state: text edits, a submit failure, alert
 * removal, screen load and submit success, of which only success also triggers an effect.
 */
package com.instacart.shopper.returns.not_accepted_reason

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
    class ScreenLoad : Result()

    data class UpdateStoreName(val name: TextFieldValue) : Result()

    data class UpdateDetails(val details: TextFieldValue) : Result()

    data class Error(val throwable: Throwable) : Result()

    class RemoveAlert : Result()

    class SubmitSuccess : Result()
}
