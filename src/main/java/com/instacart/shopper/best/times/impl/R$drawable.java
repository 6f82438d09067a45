package com.instacart.shopper.best.times.impl;

/**
 * This is a drawable resource handle, not a drawable; load it through a Context or Resources.
 */
public final class R$drawable {
  public static int is_bg_rounded_top_pepper_10 = 0x7f080577;

  private R$drawable() {
  }
}
