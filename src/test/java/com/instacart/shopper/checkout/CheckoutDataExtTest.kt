/*
 * Checks list extensions over checkout tracking cards in both forms, the app's ISTrackingCard and
 * the RPC CheckoutTrackingCard. They find the payment bypass card and keep the cards that need
 * confirmation. The three shared cards differ in type and in whether confirmationRequired is true,
 * null or false.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutDataExtTest {

  private val loyalty = ISTrackingCard(position = 0, cardType = TrackingCardType.CUSTOMER_LOYALTY, confirmationRequired = true)
  private val bypass = ISTrackingCard(position = 1, cardType = TrackingCardType.PAYMENT_BYPASS, confirmationRequired = null)
  private val secondBypass = ISTrackingCard(position = 2, cardType = TrackingCardType.PAYMENT_BYPASS, confirmationRequired = false)

  @Test
  fun theFirstPaymentBypassCardIsFoundInBothCardForms() {
    // Two bypass cards are present; assertSame shows that the first, at position 1, is returned as
    // the same instance.
    assertSame(bypass, listOf(loyalty, bypass, secondBypass).paymentBypassCard())
    assertTrue(listOf(loyalty, bypass).hasPaymentBypassCard())
    assertFalse(listOf(loyalty).hasPaymentBypassCard())
    assertNull(listOf(loyalty).paymentBypassCard())

    val rpcBypass = CheckoutTrackingCard(type = CheckoutTrackingCard.Type.TYPE_PAYMENT_BYPASS)
    // A default CheckoutTrackingCard is skipped, so its default type is not the bypass type.
    assertSame(rpcBypass, listOf(CheckoutTrackingCard(), rpcBypass).paymentBypassCard())
  }

  @Test
  fun onlyCardsThatRequireConfirmationAreKeptInOrder() {
    val required = ISTrackingCard(position = 3, cardType = TrackingCardType.PAYMENT_BYPASS, confirmationRequired = true)
    val cards = arrayListOf(loyalty, bypass, secondBypass, required)

    // Only confirmationRequired == true passes; null and false both drop out, whatever the card
    // type.
    assertEquals(listOf(loyalty, required), cards.filterConfirmationRequiredCardsAnyState())
    // The filter returns a new list and leaves the source ArrayList with all four cards.
    assertEquals(4, cards.size)
  }
}
