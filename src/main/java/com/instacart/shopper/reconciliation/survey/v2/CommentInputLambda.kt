/*
 * Adapts comment text field edits into survey events: each new TextFieldValue is wrapped in
 * UpdateComment and passed to the input's event consumer.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.ui.text.input.TextFieldValue

internal class CommentInputLambda(
    private val input: ReconciliationSurveyTranslator.Input
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        input.eventConsumer(ReconciliationSurveyEvent.UpdateComment(value))
    }
}
