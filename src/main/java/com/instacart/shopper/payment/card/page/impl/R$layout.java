package com.instacart.shopper.payment.card.page.impl;

/**
 * The private constructor keeps this holder from being instantiated.
 */
public final class R$layout {
  public static int activity_card_page = 2131558447;

  private R$layout() {}
}
