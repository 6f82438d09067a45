package com.instacart.shopper.picking.bagstaging.impl;

public final class R$drawable {
  /**
   * These fields are not final, so they cannot be used as constant expressions.
   */
  public static int ic_bag_check_instructions_grouping=0x7f08049f;
  public static int ic_bag_check_instructions_place_labels=0x7f0804a0;
  public static int ic_bag_check_instructions_print_labels=0x7f0804a1;

  private R$drawable() {
  }
}
