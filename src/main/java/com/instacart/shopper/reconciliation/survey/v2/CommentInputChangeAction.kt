/*
 * Change handler for the comment field: it stores each new value in the shared state the field
 * reads, then reports the same value to the spec.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class CommentInputChangeAction(
    private val comment: MutableState<TextFieldValue>,
    private val spec: CommentSpec,
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        comment.value = value
        spec.onInputChanged(value)
    }
}
