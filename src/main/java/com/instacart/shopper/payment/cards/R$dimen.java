package com.instacart.shopper.payment.cards;

/**
 * These fields are not final, so callers read the values at run time instead of inlining them.
 */
public final class R$dimen {
  public static int ic_card_avatar_height = 2131165655;

  public static int ic_card_avatar_width = 2131165656;

  private R$dimen() {}
}
