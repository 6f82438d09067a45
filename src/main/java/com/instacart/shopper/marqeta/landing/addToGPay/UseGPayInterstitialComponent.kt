/*
 * Declares the contract the interstitial activity's inject uses to obtain its component.
 */
package com.instacart.shopper.marqeta.landing.addToGPay

import com.instacart.shopper.checkout.state.rpc.CheckoutStateRpcRouletteImpl

interface UseGPayInterstitialComponent {
  interface Parent {
    fun useGPayInterstitialComponent(): CheckoutStateRpcRouletteImpl
  }
}
