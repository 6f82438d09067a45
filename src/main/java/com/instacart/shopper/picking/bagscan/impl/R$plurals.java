package com.instacart.shopper.picking.bagscan.impl;

/**
 * Plural resource IDs. Resolve them with a quantity, for example getQuantityString, not as plain
 * strings.
 */
public final class R$plurals {
  public static int force_marks_error_bag_count = 0x7f110013;

  public static int missing_bags_count_error = 0x7f11003a;

  public static int scan_bags_num_labels = 0x7f11004c;

  public static int scan_bags_total_bag_count = 0x7f11004d;

  private R$plurals() {
  }
}
