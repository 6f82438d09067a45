/*
 * Keyboard Done handler for the comment field: it ignores the action scope and forwards the press
 * to the spec's onDoneAction.
 */
package com.instacart.shopper.reconciliation.survey.v2

import androidx.compose.foundation.text.KeyboardActionScope

internal class CommentDoneAction(
    private val spec: CommentSpec,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        spec.onDoneAction()
    }
}
