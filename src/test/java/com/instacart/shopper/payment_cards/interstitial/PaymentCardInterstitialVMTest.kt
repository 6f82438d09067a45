package com.instacart.shopper.payment_cards.interstitial

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment card interstitial's buttons: after a virtual card is set up the action button leads
 * to activation before reordering, the description button checks reordering first, and the
 * activation intro opens the card setup.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardInterstitialVMTest {

  private fun routesFor(
    type: PaymentCardInterstitialType,
    activateCard: Boolean,
    reorderCard: Boolean,
    event: Event,
  ): List<String> {
    val vm = PaymentCardInterstitialVM(type, activateCard, reorderCard)
    val effects = vm.viewEffects.test()
    vm.processInput(event)
    return effects.values().map { (it as NavigationEffect).route.routeUri }
  }

  @Test
  fun buttonsLeadWhereTheFlagsAndTypeSay() {
    assertEquals(
      listOf("telvaren://payment_card_interstitial/ACTIVATE_INTRO"),
      routesFor(PaymentCardInterstitialType.VIRTUAL_COMPLETE, activateCard = true, reorderCard = true, ActionOnClickEvent())
    )
    assertEquals(
      listOf("telvaren://payment_card_interstitial/REORDER_INTRO"),
      routesFor(PaymentCardInterstitialType.VIRTUAL_COMPLETE, activateCard = false, reorderCard = true, ActionOnClickEvent())
    )
    assertEquals(
      listOf("telvaren://payment_card_interstitial/ACTIVATE_INTRO"),
      routesFor(PaymentCardInterstitialType.VIRTUAL_COMPLETE, activateCard = true, reorderCard = true, DescriptionActionOnClickEvent())
    )
    assertEquals(
      listOf("telvaren://marqeta_setup"),
      routesFor(PaymentCardInterstitialType.ACTIVATE_INTRO, activateCard = false, reorderCard = false, ActionOnClickEvent())
    )
  }
}
