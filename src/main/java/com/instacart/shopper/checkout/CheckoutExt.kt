/*
 * Decides, from a CheckoutDelivery and the checkout meta state, whether skip-payment or bypass
 * checkout has failed. Both checks end with the same three tests, which apply only to a finalized
 * checkout process: it has no tracking card, it was rejected outside Kroger Connect, or its status
 * is CANCELED. They differ in the gate before those tests, and isCheckoutBypass supplies the gate
 * for hasBypassFailed.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.shopper.omega.state.OmegaStateCheckout

fun hasSkipPayFailed(delivery: CheckoutDelivery, checkout: OmegaStateCheckout.MetaCheckout): Boolean {
  return when {
    // Checked before the enabled gate, so with a bypass card and skipPaymentFallback the result is
    // true even when skip pay and Kroger Connect are both off.
    delivery.trackingCards.hasPaymentBypassCard() && delivery.clientSettings.skipPaymentFallback -> true
    (!delivery.isSkipPayEnabled && !delivery.isKrogerConnect) -> false
    checkout.isBypassFallback || delivery.clientSettings.skipPaymentFallback -> true
    // A null checkoutProcess gives null, which is not true, so it falls through to false.
    delivery.checkoutProcess?.finalized == true && delivery.checkoutProcess?.trackingCard == null -> true
    delivery.checkoutProcess?.finalized == true && delivery.checkoutProcess?.rejected == true && !delivery.isKrogerConnect -> true
    delivery.checkoutProcess?.finalized == true && delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.CANCELED -> true
    else -> false
  }
}

fun isCheckoutBypass(delivery: CheckoutDelivery): Boolean {
  val isBypassCheckoutCheck = delivery.isBypassCheckoutEnabled || delivery.isKrogerConnect
  // A payment-bypass card already among the tracking cards turns bypass off, even when it is
  // enabled.
  return isBypassCheckoutCheck && !delivery.trackingCards.hasPaymentBypassCard()
}

fun hasBypassFailed(delivery: CheckoutDelivery, checkout: OmegaStateCheckout.MetaCheckout): Boolean {
  return when {
    !isCheckoutBypass(delivery) -> false // require that bypass checkout is enabled
    checkout.isBypassFallback || delivery.clientSettings.skipPaymentFallback -> true
    delivery.checkoutProcess?.finalized == true && delivery.checkoutProcess?.trackingCard == null -> true
    // A rejection counts only outside Kroger Connect; a rejected Kroger Connect process goes on to
    // the cancel test.
    delivery.checkoutProcess?.finalized == true && delivery.checkoutProcess?.rejected == true && !delivery.isKrogerConnect -> true
    delivery.checkoutProcess?.finalized == true
        && delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.CANCELED -> {
      true
    }
    else -> false
  }
}
