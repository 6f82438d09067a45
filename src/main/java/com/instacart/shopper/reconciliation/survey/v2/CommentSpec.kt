/*
 * Holds what one comment field needs: a key, hint text, current text value, a callback for each
 * edit and a bound action for done.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.utils.internal.BoundFunction

data class CommentSpec(
    val key: String,
    val hint: ValueText,
    val comment: TextFieldValue,
    val onInputChanged: (TextFieldValue) -> Unit,
    val onDoneAction: BoundFunction<ReconciliationSurveyEvent, Unit>
)
