/*
 * Wraps the close step as a no-argument callback; invoking it sends one HideModalSheet event to
 * the consumer.
 */
package com.instacart.shopper.automate.staging.screen

import com.instacart.shopper.automate.staging.StageBagsEvent

/**
 * Hides the modal sheet.
 */
internal class ConfirmationCloseAction(
    private val eventConsumer: (StageBagsEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventConsumer(StageBagsEvent.HideModalSheet())
    }
}
