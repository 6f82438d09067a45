package com.instacart.shopper.automate.cyclecounts.impl;

/**
 * Drawable IDs for the cycle count item backgrounds. The fields are non-final, so they are read at
 * run time.
 */
public final class R$drawable {
  public static int cycle_count_item_bg = 0x7f0802d5;

  public static int cycle_count_item_middle_bg = 0x7f0802d6;

  public static int cycle_count_location_collapsed_bg = 0x7f0802d7;

  private R$drawable() {
  }
}
