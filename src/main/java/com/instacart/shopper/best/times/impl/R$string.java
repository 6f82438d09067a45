package com.instacart.shopper.best.times.impl;

/**
 * These are string resource handles; the int is a lookup key, so pass it to getString rather than
 * displaying it.
 */
public final class R$string {
  public static int is_best_times_error = 0x7f1306f2;

  public static int is_best_times_title = 0x7f1306f3;

  public static int is_best_times_zones_error = 0x7f1306f4;

  private R$string() {
  }
}
