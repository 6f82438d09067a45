package com.instacart.shopper.marqeta.impl;

/**
 * One menu ID, 0x7f0f0010; the class holds no instances.
 */
public final class R$menu {
  public static int quick_help = 0x7f0f0010;

  private R$menu() {
  }
}
