package com.instacart.shopper.staging.add.bag.locations.impl;

/**
 * String ids for the add bag locations screen and the hot items sheet.
 */
public final class R$string {
  public static int add_bag_locations_progress = 0x7f130076;

  public static int add_bag_locations_subtitle = 0x7f130077;

  public static int add_bag_locations_title = 0x7f130078;

  public static int hot_items_sheet_description = 0x7f130550;

  public static int hot_items_sheet_title = 0x7f130551;

  private R$string() {
  }
}
