package com.instacart.telvaren.v2;

/**
 * Color ID; non-final, so read at runtime.
 */
public final class R$color {
  public static int ds_button_secondary_background = 0x7f0600d3;

  private R$color() {
  }
}
