package com.instacart.shopper.checkout.bypass.impl;

public final class R$layout {
  /**
   * Not final, so switch labels cannot use it. The private constructor blocks instantiation.
   */
  public static int activity_bypass_checkout = 0x7f0d002c;

  private R$layout() {
  }
}
