package com.instacart.telvaren.v2

import com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialType
import com.instacart.shopper.payment_cards.interstitial.PaymentCardInterstitialVM

import dagger.internal.Provider

/**
 * Only type and the two flags reach the VM, and either flag may be null.
 */
class PaymentCardInterstitialComponentImpl(
  iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  val type: PaymentCardInterstitialType,
  val reorderCard: Boolean?,
  val activateCard: Boolean?
) {
  val paymentCardInterstitialVMProvider: SwitchingProvider<PaymentCardInterstitialVM> =
      SwitchingProvider(this)

  class SwitchingProvider<T : Any>(
    val paymentCardInterstitialComponentImpl: PaymentCardInterstitialComponentImpl
  ) : Provider<T> {
    // Named arguments keep the flags matched even though activateCard and reorderCard come in the
    // opposite order to the constructor.
    override fun `get`(): T = PaymentCardInterstitialVM(
        type = this.paymentCardInterstitialComponentImpl.type,
        activateCard = this.paymentCardInterstitialComponentImpl.activateCard,
        reorderCard = this.paymentCardInterstitialComponentImpl.reorderCard
        ) as T
  }
}
