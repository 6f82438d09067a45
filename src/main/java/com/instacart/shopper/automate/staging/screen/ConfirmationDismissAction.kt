/*
 * Invoking this callback sends a single HideModalSheet event to the consumer, the same effect as
 * the close action.
 */
package com.instacart.shopper.automate.staging.screen

import com.instacart.shopper.automate.staging.StageBagsEvent

/**
 * Hides the modal sheet.
 */
internal class ConfirmationDismissAction(
    private val eventConsumer: (StageBagsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(StageBagsEvent.HideModalSheet())
    }
}
