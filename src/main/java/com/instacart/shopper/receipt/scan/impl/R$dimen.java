package com.instacart.shopper.receipt.scan.impl;

/**
 * This value is a resource id, not a size. Resolve it through Resources, for example
 * getDimensionPixelSize, before using it as a height.
 */
public final class R$dimen {
  public static int is_btn_height_large = 2131165710;

  private R$dimen() {
  }
}
