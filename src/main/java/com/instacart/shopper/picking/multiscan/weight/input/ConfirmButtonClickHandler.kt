/*
 * Adapts a no-argument click callback into a ConfirmButtonClick event sent to the given event
 * sink.
 */
package com.instacart.shopper.picking.multiscan.weight.input

internal class ConfirmButtonClickHandler(private val events: (MultiScanWeightInputEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        events(MultiScanWeightInputEvent.ConfirmButtonClick)
    }
}
