package com.instacart.shopper.best.times.impl;

/**
 * These are view ID handles for view lookups. changeZoneBtn and change_zone_btn hold different
 * values, so each finds only views tagged with that exact ID.
 */
public final class R$id {
  public static int best_day_time_title = 0x7f0a0144;

  public static int best_day_times = 0x7f0a0145;

  public static int best_days_chart = 0x7f0a0146;

  public static int best_times_chart = 0x7f0a0147;

  public static int best_times_title = 0x7f0a0148;

  public static int best_times_to_shop_title = 0x7f0a0149;

  public static int best_times_zones = 0x7f0a014a;

  public static int changeZoneBtn = 0x7f0a0244;

  public static int change_zone_btn = 0x7f0a0247;

  public static int empty_text = 0x7f0a0427;

  public static int error_text = 0x7f0a044d;

  public static int is_bttsChart_divider = 0x7f0a0688;

  public static int is_bttsChart_space = 0x7f0a0689;

  public static int loader = 0x7f0a0869;

  public static int subtitle = 0x7f0a0c3d;

  public static int title = 0x7f0a0ccd;

  public static int unavailable_zone_name = 0x7f0a0d65;

  public static int zone_name = 0x7f0a0e25;

  public static int zone_name_divider = 0x7f0a0e26;

  public static int zone_unavailable_text = 0x7f0a0e29;

  private R$id() {
  }
}
