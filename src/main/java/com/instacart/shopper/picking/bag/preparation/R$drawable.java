package com.instacart.shopper.picking.bag.preparation;

/**
 * Drawable IDs for bag preparation. The private constructor prevents instantiation.
 */
public final class R$drawable {
  public static int hot_labels = 0x7f08042d;

  private R$drawable() {
  }
}
