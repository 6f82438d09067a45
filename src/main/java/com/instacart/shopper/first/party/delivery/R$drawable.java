package com.instacart.shopper.first.party.delivery;

/**
 * Drawable resource ID; the private constructor prevents creating instances.
 */
public final class R$drawable {
  public static int get_help = 2131231771;

  private R$drawable() {
  }
}
