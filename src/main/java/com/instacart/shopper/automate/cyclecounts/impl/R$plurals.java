package com.instacart.shopper.automate.cyclecounts.impl;

/**
 * Quantity-dependent text, resolved through Resources.getQuantityString together with a count. The
 * fields are non-final, so they are not compile-time constants.
 */
public final class R$plurals {
  public static int plural_cycle_count_items = 0x7f110043;

  public static int plural_cycle_count_units = 0x7f110044;

  public static int plural_cycle_count_units_confirm = 0x7f110045;

  private R$plurals() {
  }
}
