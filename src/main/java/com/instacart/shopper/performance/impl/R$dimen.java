package com.instacart.shopper.performance.impl;

/**
 * Each field is a dimension resource id, not a pixel size. Resolve it through Resources before
 * using it for layout.
 */
public final class R$dimen {
  public static int button_corner_radius = 2131165278;

  public static int is_avatar_large = 2131165690;

  public static int is_card_corner_radius = 2131165716;

  public static int is_card_elevation = 2131165717;

  public static int is_card_elevation_max = 2131165718;

  public static int pager_indicator_dots_horizontal_margin = 2131166585;

  public static int performance_recycler_min_height = 2131166590;

  private R$dimen() {}
}
