/*
 * Sends a new ScreenLoad event to the consumer on each invocation.
 */
package com.instacart.shopper.delivering.intro

private class ErrorContentLambda(
    private val eventConsumer: (DeliveryIntroEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(DeliveryIntroEvent.ScreenLoad())
    }
}
