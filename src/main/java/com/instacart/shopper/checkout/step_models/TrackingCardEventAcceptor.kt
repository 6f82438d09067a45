/*
 * Adapts an RxJava Consumer to a Kotlin function type, forwarding each event to it unchanged.
 */
package com.instacart.shopper.checkout.step_models

import com.instacart.shopper.checkout.CheckoutEvent
import io.reactivex.rxjava3.functions.Consumer

internal class TrackingCardEventAcceptor(private val receiver: Consumer<CheckoutEvent>) : (CheckoutEvent) -> Unit {
    override fun invoke(checkoutEvent: CheckoutEvent): Unit {
        receiver.accept(checkoutEvent)
    }
}
