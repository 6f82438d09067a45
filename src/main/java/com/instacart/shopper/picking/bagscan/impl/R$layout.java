package com.instacart.shopper.picking.bagscan.impl;

/**
 * Layout IDs for bag scan. They share the 0x7f0d prefix and are not final constants.
 */
public final class R$layout {
  public static int activity_bag_scan_intro = 0x7f0d0028;

  public static int activity_find_bags = 0x7f0d0046;

  public static int activity_force_mark_bags = 0x7f0d0048;

  public static int activity_report_missing_bags = 0x7f0d007f;

  public static int header_image_row = 0x7f0d01ba;

  public static int header_lottie_row = 0x7f0d01bb;

  public static int pickup_instructions_model = 0x7f0d02f4;

  public static int report_missing_bags_action_row = 0x7f0d0313;

  private R$layout() {
  }
}
