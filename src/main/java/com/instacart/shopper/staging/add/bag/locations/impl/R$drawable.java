package com.instacart.shopper.staging.add.bag.locations.impl;

/**
 * Drawable id for the hot location icon; the class cannot be instantiated.
 */
public final class R$drawable {
  public static int hot_location = 0x7f08042e;

  private R$drawable() {
  }
}
