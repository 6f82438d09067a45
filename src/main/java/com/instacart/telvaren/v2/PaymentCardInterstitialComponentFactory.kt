package com.instacart.telvaren.v2

/**
 * Keeps the app component that PaymentCardInterstitial components are built against.
 */
class PaymentCardInterstitialComponentFactory(
  val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
)
