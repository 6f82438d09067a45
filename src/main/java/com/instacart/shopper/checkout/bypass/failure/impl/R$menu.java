package com.instacart.shopper.checkout.bypass.failure.impl;

public final class R$menu {
  /**
   * A menu id that is static but not final, so it cannot serve as a switch case label.
   */
  public static int quick_help = 0x7f0f0010;

  private R$menu() {
  }
}
