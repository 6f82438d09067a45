/*
 * Turns a fixed navigation event into a no-argument callback that passes it to the event sink.
 */
package com.instacart.shopper.picking.multiple.option.replacement

class FooterButtonClickAction(
    private val events: (MultipleOptionReplacementEvent) -> Unit,
    private val clickEvent: MultipleOptionReplacementEvent.Navigate
) : () -> Unit {
    override fun invoke() {
        events.invoke(clickEvent)
    }
}
