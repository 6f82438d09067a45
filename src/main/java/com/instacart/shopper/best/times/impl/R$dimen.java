package com.instacart.shopper.best.times.impl;

/**
 * These are dimension resource handles, not pixel sizes; resolve them through Resources before
 * using them for layout.
 */
public final class R$dimen {
  public static int is_best_day_bar_height = 0x7f070205;

  public static int is_best_day_bar_width = 0x7f070206;

  public static int is_best_days_chart_height = 0x7f070207;

  public static int is_best_times_chart_height = 0x7f070208;

  private R$dimen() {
  }
}
