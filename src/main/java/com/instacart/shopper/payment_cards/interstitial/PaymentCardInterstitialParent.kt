/*
 * Implemented by the host that supplies PaymentCardInterstitialActivity's component factory, which
 * inject receives as parent.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.telvaren.v2.DaggerISAppComponent.PaymentCardInterstitialComponentFactory

interface PaymentCardInterstitialParent {
    fun paymentCardInterstitialComponent(): PaymentCardInterstitialComponentFactory
}
