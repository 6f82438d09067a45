package com.instacart.shopper.onboarding.comeback.promotion.impl;

/**
 * Drawable IDs for the promotion banner. The fields are not compile-time constants.
 */
public final class R$drawable {
  public static int background_rounded_card = 2131230913;

  public static int promotion_banner = 2131232468;

  private R$drawable() {
  }
}
