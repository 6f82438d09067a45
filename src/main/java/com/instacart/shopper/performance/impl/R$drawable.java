package com.instacart.shopper.performance.impl;

/**
 * Values are drawable resource ids, not images. Load each one through a Context before drawing.
 */
public final class R$drawable {
  public static int bg_grey_divider = 2131230928;

  public static int blue_circle = 2131230940;

  public static int button_green_rounded_normal = 2131230970;

  public static int ic_keyboard_arrow_right_24dp = 2131231978;

  public static int is_perfmetrics_leaderboard_separator = 2131232174;

  public static int metrics_star_tile = 2131232328;

  private R$drawable() {}
}
