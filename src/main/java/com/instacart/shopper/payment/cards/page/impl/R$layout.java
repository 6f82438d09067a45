package com.instacart.shopper.payment.cards.page.impl;

/**
 * The private constructor keeps this holder from being instantiated.
 */
public final class R$layout {
  public static int activity_cards_page = 2131558448;

  private R$layout() {}
}
