package com.instacart.shopper.edge.to.edge.impl;

/**
 * Android style resource ID; refer to it by name, never by number.
 */
public final class R$style {
  public static int ShopperEdgeToEdge = 0x7f14039b;

  private R$style() {
  }
}
