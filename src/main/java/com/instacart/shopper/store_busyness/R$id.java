package com.instacart.shopper.store_busyness;

/**
 * View IDs inside the store busyness info window layout. A lookup with an ID that is absent from
 * the inflated layout returns null.
 */
public final class R$id {
  public static int address;

  public static int demand_container;

  public static int demand_redesign_container;

  public static int demand_text;

  public static int demand_wait_time_layout;

  public static int demands_container;

  public static int nav_button;

  public static int promo_labels;

  public static int promo_labels_container;

  public static int service_hours;

  public static int store_info_card;

  public static int store_info_window_constraint_layout;

  public static int store_name;

  public static int store_parking_info;

  public static int store_promo;

  static {
    store_info_card = 2131364890;
    nav_button = 2131364121;
    store_name = 2131364892;
    store_promo = 2131364894;
    store_parking_info = 2131364893;
    service_hours = 2131364729;
    address = 2131361949;
    // demand_container and demand_redesign_container are distinct IDs, so each must be looked up
    // on its own.
    demand_container = 2131362671;
    demand_redesign_container = 2131362672;
    demand_text = 2131362673;
    demands_container = 2131362675;
    demand_wait_time_layout = 2131362674;
    promo_labels_container = 2131364403;
    promo_labels = 2131364402;
    store_info_window_constraint_layout = 2131364891;
  }

  private R$id() {
  }
}
