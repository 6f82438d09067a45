package com.instacart.shopper.payment.cards.page.impl;

/**
 * The field is not final, so it cannot be used as a switch case label.
 */
public final class R$drawable {
  public static int ic_payment_card_generic = 2131232021;

  private R$drawable() {}
}
