package com.instacart.shopper.picking.utils;

/**
 * Color resource IDs, not ARGB values. Resolve them with ContextCompat.getColor before drawing.
 */
public final class R$color {
  private R$color() {
  }

  public static int lemon_40 = 2131100085;

  public static int mint_50 = 2131100746;
}
