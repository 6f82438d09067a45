package com.instacart.shopper.app_ratings;

/**
 * Drawable IDs for the rating prompt. The fields are non-final, so they are not compile-time
 * constants.
 */
public final class R$drawable {
  public static int rounded_bottomsheet = 0x7f0806e7;

  public static int rounded_bottomsheet_v2 = 0x7f0806e8;

  private R$drawable() {
  }
}
