package com.instacart.shopper.checkout.bypass.failure.impl;

public final class R$dimen {
  /**
   * This field is not final, so it is not a constant expression. Read it at runtime rather than in
   * a switch label.
   */
  public static int is_divider = 0x7f070228;

  private R$dimen() {
  }
}
