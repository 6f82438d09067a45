package com.instacart.shopper.checkout.bypass.failure.impl;

/**
 * Holds one drawable id. The private constructor blocks instantiation from outside the class.
 */
public final class R$drawable {
  public static int divider_horizontal_1px = 0x7f0802e8;

  private R$drawable() {
  }
}
