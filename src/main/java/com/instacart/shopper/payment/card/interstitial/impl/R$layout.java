package com.instacart.shopper.payment.card.interstitial.impl;

/**
 * Fields are static but not final, so they cannot be used as switch constants.
 */
public final class R$layout {
  public static int activity_payment_card_interstitial = 2131558516;

  public static int activity_virtual_card_orientation = 2131558561;

  private R$layout() {
  }
}
