/*
 * The primary action is either a timed button carrying time-to-accept data or a plain button.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.text.RichTextSpec

sealed class PrimaryActionData {
    data class TimerActionData(
        val text: RichTextSpec,
        val isEnabled: Boolean,
        val timeToAcceptModel: TimeToAcceptData,
        val onClick: (() -> Unit)?
    ) : PrimaryActionData()

    data class ButtonActionData(
        val text: RichTextSpec,
        val isEnabled: Boolean,
        val onClick: (() -> Unit)?
    ): PrimaryActionData()
}
