package com.instacart.shopper.automate.cyclecounts.impl;

/**
 * Layout IDs for the cycle count screens, each meant for an inflater or setContentView. The fields
 * are non-final, so they cannot label a switch case.
 */
public final class R$layout {
  public static int activity_cycle_count_help = 0x7f0d0036;

  public static int activity_cycle_count_items = 0x7f0d0037;

  public static int activity_cycle_count_report = 0x7f0d0038;

  public static int activity_expiry_confirmation = 0x7f0d0045;

  public static int activity_inventory_count = 0x7f0d0058;

  public static int activity_inventory_remove = 0x7f0d0059;

  public static int activity_item_location_verification = 0x7f0d005e;

  public static int cycle_count_product_item = 0x7f0d010b;

  public static int product_item = 0x7f0d0307;

  private R$layout() {
  }
}
