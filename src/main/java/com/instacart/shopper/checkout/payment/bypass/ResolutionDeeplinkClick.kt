/*
 * Click callback for a failure resolution that sends OnDeeplinkClick with the resolution's
 * redirect deeplink through the state transformer's event consumer.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.telvaren.v2.model.FailureResolution

class ResolutionDeeplinkClick(
    private val transformer: StateTransformerImpl,
    private val resolution: FailureResolution,
) : () -> Unit {
    override fun invoke() {
        transformer.eventConsumer(CheckoutPaymentBypassEvent.OnDeeplinkClick(deeplink = resolution.redirectDeeplink))
    }
}
