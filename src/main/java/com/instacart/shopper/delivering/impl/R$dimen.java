package com.instacart.shopper.delivering.impl;

public final class R$dimen {
  /**
   * Not final, so readers take the value at run time instead of inlining it.
   */
  public static int map_meta_add_padding = 0x7f07041d;

  private R$dimen() {
  }
}
