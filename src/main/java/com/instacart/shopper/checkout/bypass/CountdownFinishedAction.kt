/*
 * Wraps a countdown's end as a no-argument callback that reports CountdownFinished with its
 * instruction index.
 */
package com.instacart.shopper.checkout.bypass

internal class CountdownFinishedAction(
    private val eventConsumer: (BypassCheckoutEvent) -> Unit,
    private val instructionIndex: Int
) : Function0<Unit> {

    override fun invoke(): Unit = eventConsumer(BypassCheckoutEvent.CountdownFinished(instructionIndex))
}
