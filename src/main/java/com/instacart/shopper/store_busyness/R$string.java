package com.instacart.shopper.store_busyness;

/**
 * String resource IDs for the store info window text, bullet separators and distance labels.
 */
public final class R$string {
  public static int distance_in_km;

  public static int distance_in_miles;

  public static int legacy_bullet_separator;

  public static int redesign_bullet_separator;

  public static int store_busyness_info_window_distance_format;

  public static int store_info_window_address;

  public static int store_info_window_go_to_store;

  public static int store_info_window_title;

  static {
    store_busyness_info_window_distance_format = 2131955801;
    store_info_window_title = 2131955804;
    store_info_window_address = 2131955802;
    store_info_window_go_to_store = 2131955803;
    redesign_bullet_separator = 2131955207;
    legacy_bullet_separator = 2131954305;
    // The mile and kilometre labels are separate resources, one per distance unit.
    distance_in_miles = 2131952506;
    distance_in_km = 2131952505;
  }

  private R$string() {
  }
}
