package com.instacart.shopper.batch.evaluation.impl;

public final class R$color {
  /**
   * This is a color resource ID, not a color value, so resolve it before painting with it.
   */
  public static int map_route_color=0x7f06036b;

  private R$color() {
  }
}
