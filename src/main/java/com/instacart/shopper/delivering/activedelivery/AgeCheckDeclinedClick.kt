/*
 * Click handler that sends an age-check click event with the flag false.
 */
package com.instacart.shopper.delivering.activedelivery

internal class AgeCheckDeclinedClick(
    private val eventConsumer: EventConsumer
) : () -> Unit {
    override fun invoke() {
        eventConsumer(Event.AgeCheckClick(false))
    }
}
