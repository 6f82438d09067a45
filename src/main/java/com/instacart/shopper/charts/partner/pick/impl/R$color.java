package com.instacart.shopper.charts.partner.pick.impl;

/**
 * This is a colour resource handle, not a colour value; resolve it through a Context.
 */
public final class R$color {
  public static int bar_shadow_color = 0x7f060023;

  private R$color() {
  }
}
