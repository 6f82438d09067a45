package com.instacart.shopper.payment.cards;

/**
 * The private constructor means only the static field is ever read.
 */
public final class R$drawable {
  public static int ic_physical_card_logo = 2131232024;

  private R$drawable() {}
}
