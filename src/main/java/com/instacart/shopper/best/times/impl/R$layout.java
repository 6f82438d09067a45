package com.instacart.shopper.best.times.impl;

/**
 * These are layout resource handles for inflation; each value selects one layout file.
 */
public final class R$layout {
  public static int is_activity_best_times = 0x7f0d01ff;

  public static int is_activity_best_times_zones = 0x7f0d0200;

  public static int is_item_best_day_time_title = 0x7f0d0222;

  public static int is_item_best_days = 0x7f0d0223;

  public static int is_item_best_time_header = 0x7f0d0224;

  /**
   * This is a separate handle from is_item_best_time_header with its own value, so choosing
   * between them decides which layout is inflated.
   */
  public static int is_item_best_time_header_empty = 0x7f0d0225;

  public static int is_item_best_times = 0x7f0d0226;

  public static int is_item_static_screen_divider = 0x7f0d0227;

  public static int is_item_static_screen_space = 0x7f0d0228;

  public static int is_item_static_screen_title = 0x7f0d0229;

  public static int is_item_zone_selection_available = 0x7f0d022a;

  public static int is_item_zone_selection_header = 0x7f0d022b;

  public static int is_item_zone_selection_unavailable = 0x7f0d022c;

  public static int is_item_zone_selection_unavailable_text = 0x7f0d022d;

  private R$layout() {
  }
}
