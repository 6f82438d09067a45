package com.instacart.shopper.automate.cyclecounts.impl;

/**
 * View IDs used by the cycle count layouts. Names such as audit_another_item and go_to_dashboard
 * also appear in R$string with other values. The enclosing class decides which resource is meant,
 * so findViewById needs the ones here.
 */
public final class R$id {
  public static int audit_another_item = 0x7f0a00dc;

  public static int content = 0x7f0a0311;

  public static int divider = 0x7f0a0395;

  public static int empty_state = 0x7f0a0426;

  public static int expirations_footer = 0x7f0a0472;

  public static int expirations_list = 0x7f0a0473;

  public static int expirations_loading = 0x7f0a0474;

  public static int expirations_submit_button = 0x7f0a0475;

  public static int footer = 0x7f0a04ac;

  public static int fulfillment_item_view = 0x7f0a04df;

  public static int go_to_dashboard = 0x7f0a04eb;

  public static int info_row = 0x7f0a05c2;

  public static int inventory_count_button = 0x7f0a064e;

  public static int inventory_count_footer = 0x7f0a064f;

  public static int inventory_count_input = 0x7f0a0650;

  public static int inventory_count_item = 0x7f0a0651;

  public static int inventory_loading = 0x7f0a0652;

  public static int inventory_remove_button = 0x7f0a0653;

  public static int inventory_remove_footer = 0x7f0a0654;

  public static int items_list_loading = 0x7f0a07f5;

  public static int items_list_nav = 0x7f0a07f6;

  public static int items_list_view = 0x7f0a07f7;

  public static int list_view = 0x7f0a0860;

  public static int loading = 0x7f0a086a;

  public static int location = 0x7f0a0879;

  public static int product = 0x7f0a0a1f;

  public static int remove_inventory_list = 0x7f0a0a7c;

  public static int remove_inventory_loading = 0x7f0a0a7d;

  public static int scan_item_step = 0x7f0a0b16;

  public static int scan_location_step = 0x7f0a0b19;

  public static int top_nav_bar = 0x7f0a0d07;

  private R$id() {
  }
}
