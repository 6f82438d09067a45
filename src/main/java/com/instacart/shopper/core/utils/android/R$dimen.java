package com.instacart.shopper.core.utils.android;

public final class R$dimen {
  private R$dimen() {
  }

  /**
   * This is an ID, not a size. Resolve it with getDimension or getDimensionPixelSize before use.
   */
  public static int is_corner_radius_more = 0x7f07021e;
}
